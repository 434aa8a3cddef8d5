/*
 * Runs one text-to-speech request as a resumable task. It tells the TalkModeManager that speaking
 * has begun, stops the engine and records the new utterance id under the manager's lock, then
 * applies language, rate and audio attributes before speak queues the text. When the directive is
 * absent, the engine keeps its current language and speaks at rate 1.0. Completion is reported
 * through an UtteranceListener holding the shared CompletableDeferred, not through the return
 * value of t.
 */
package unnamed;

import android.media.AudioAttributes;
import android.speech.tts.TextToSpeech;

import java.util.Locale;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CompletableDeferred;

public final class SpeakCoroutine extends qg4 implements gl1 {

   public final TalkModeManager manager;
   public final VoiceDirective directive;
   public final TextToSpeech tts;
   public final String text;
   public final String utteranceId;
   public final CompletableDeferred completion;
   public final long requestId;


   public SpeakCoroutine(TalkModeManager manager, long requestId, VoiceDirective directive, TextToSpeech tts, String text, String utteranceId, CompletableDeferred completion, Continuation continuation) {
      super(2, continuation);
      this.manager = manager;
      this.requestId = requestId;
      this.directive = directive;
      this.tts = tts;
      this.text = text;
      this.utteranceId = utteranceId;
      this.completion = completion;
   }

   @Override
   public final Object h(Object scope, Object continuation) {
      SpeakCoroutine coroutine = (SpeakCoroutine)this.q((Continuation)continuation, scope);
      Unit unit = Unit.INSTANCE;
      coroutine.t(unit);
      return unit;
   }

   @Override
   public final Continuation q(Continuation continuation, Object value) {
      // The scope value is ignored; only the continuation differs between copies.
      return new SpeakCoroutine(this.manager, this.requestId, this.directive, this.tts, this.text, this.utteranceId, this.completion, continuation);
   }

   @Override
   public final Object t(Object result) {
      // Rethrows if the resumed result carries a failure.
      ResultKt.throwOnFailure(result);
      this.manager.beginSpeaking(this.requestId);
      TalkModeManager manager = this.manager;
      Object lock = manager.lock;
      String utteranceId = this.utteranceId;
      TextToSpeech tts = this.tts;
      // The id update and the stop happen under one hold of manager.lock, so other code taking
      // that lock sees both changes or neither.
      synchronized(lock) {
         manager.activeUtteranceId = utteranceId;
         tts.stop();
      }

      VoiceDirective languageDirective = this.directive;
      String language;
      if(languageDirective != null) {
         language = languageDirective.language;
      } else {
         language = null;
      }

      // Only a two-letter lowercase code is used as a language tag.
      String tag = null;
      if(language != null) {
         String trimmed = StringsKt.trim(language).toString();
         if(trimmed != null) {
            // Locale.ROOT keeps the lowercase mapping the same whatever the device locale is; for
            // example " EN " trims and lowers to "en".
            String lower = trimmed.toLowerCase(Locale.ROOT);
            if(lower.length() == 2) {
               boolean lettersOnly = true;
               for(int i = 0; i < lower.length(); ++i) {
                  char ch = lower.charAt(i);
                  // '{' is the character right after 'z', so only a to z pass; "e1" fails here,
                  // while "eng" has already failed the length check.
                  if('a' > ch || ch >= '{') {
                     lettersOnly = false;
                     break;
                  }
               }

               if(lettersOnly) {
                  tag = lower;
               }
            }
         }
      }

      Locale locale;
      if(tag != null) {
         locale = Locale.forLanguageTag(tag);
      } else {
         locale = null;
      }

      if(locale != null) {
         int languageResult = this.tts.setLanguage(locale);
         // A language the engine reports as unsupported or missing data calls Check.fail and
         // returns null before anything is spoken; any other result goes ahead.
         if(languageResult == TextToSpeech.LANG_NOT_SUPPORTED || languageResult == TextToSpeech.LANG_MISSING_DATA) {
            Check.fail("Language unavailable on this device");
            return null;
         }
      }

      TextToSpeech speech = this.tts;
      VoiceDirective rateDirective = this.directive;
      Double speed;
      if(rateDirective != null) {
         speed = rateDirective.speed;
      } else {
         speed = null;
      }

      Integer rateWpm;
      if(rateDirective != null) {
         rateWpm = rateDirective.rateWpm;
      } else {
         rateWpm = null;
      }

      // A positive integer rate is scaled against a baseline of 175.
      if(rateWpm != null && rateWpm.intValue() > 0) {
         // Example: 210 gives 1.2 and is used, while 350 gives 2.0 and 80 gives about 0.46, both
         // rejected, leaving speed null and the rate at 1.0. A positive rateWpm always replaces
         // speed, even when its scaled value is rejected.
         double scaled = rateWpm.intValue() / 175.0D;
         if(!(scaled <= 0.5D) && !(scaled >= 2.0D)) {
            speed = scaled;
         } else {
            speed = null;
         }
      } else if(speed == null || speed <= 0.5D || speed >= 2.0D) {
         speed = null;
      }

      speech.setSpeechRate((float)(speed != null ? speed.doubleValue() : 1.0D));
      // Marks the audio as speech played through the media usage.
      this.tts.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).setUsage(AudioAttributes.USAGE_MEDIA).build());
      // The listener is installed before speak so that callbacks for this utterance reach the
      // manager and the completion.
      this.tts.setOnUtteranceProgressListener(new UtteranceListener(this.manager, this.completion));
      // QUEUE_FLUSH drops anything still queued, and the id passed here is the same one stored as
      // activeUtteranceId above.
      if(this.tts.speak(this.text, TextToSpeech.QUEUE_FLUSH, null, this.utteranceId) == TextToSpeech.SUCCESS) {
         return Unit.INSTANCE;
      }

      Check.fail("TextToSpeech start failed");
      return null;
   }
}
