/*
 * Runs once a text-to-speech engine has initialised and then synthesises text into a file. It
 * reads the engine from engineHolder and shuts the engine down on a failed status. Otherwise it
 * picks a voice from the installed ones: an exact match on voiceName first, then name-based
 * candidates, and finally the UK locale. It then applies the speech rate, attaches a
 * SpeechProgressListener and starts synthesis to outputFile under utteranceId.
 */
package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class SpeechInitListener implements TextToSpeech.OnInitListener {

   public final ValueHolder engineHolder;
   public final String voiceName;
   public final float speechRate;
   public final String text;
   public final File outputFile;
   public final String utteranceId;
   public final Context context;
   public final SpeechCallback listener;

   public SpeechInitListener(ValueHolder engineHolder,
                             String voiceName,
                             float speechRate,
                             String text,
                             File outputFile,
                             String utteranceId,
                             Context context,
                             SpeechCallback listener) {
      this.engineHolder = engineHolder;
      this.voiceName = voiceName;
      this.speechRate = speechRate;
      this.text = text;
      this.outputFile = outputFile;
      this.utteranceId = utteranceId;
      this.context = context;
      this.listener = listener;
   }

   @Override
   public final void onInit(int status) {
      TextToSpeech engine = (TextToSpeech) this.engineHolder.value;
      // If the holder is still empty, the callback returns without configuring the engine or
      // shutting it down.
      if (engine == null) {
         return;
      }

      // Status 0 is TextToSpeech.SUCCESS; any other value logs a warning and shuts the engine down
      // without synthesising anything.
      if (status != 0) {
         Log.w("JarvisSay", "speech engine did not start: " + status);
         engine.shutdown();
         return;
      }

      Object voices;
      // Any Throwable from getVoices is caught; the voice set is then treated as empty, as it is
      // when the call returns null.
      try {
         voices = engine.getVoices();
      } catch (Throwable error) {
         voices = new FailureResult(error);
      }
      Set voiceSet = (Set) (voices instanceof FailureResult ? null : voices);
      Iterable allVoices = (Iterable) (voiceSet == null ? EmptySetHolder.instance : voiceSet);

      // Only voices whose data is installed on the device
      ArrayList installed = new ArrayList<>();
      for (Object candidate : allVoices) {
         // Voices whose feature set contains "notInstalled" are left out of every later choice.
         if (!((Voice) candidate).getFeatures().contains("notInstalled")) {
            installed.add(candidate);
         }
      }

      Voice preferred = null;
      for (Object candidate : installed) {
         // An exact name match counts only when voiceName is non-null and not blank; the first
         // matching installed voice is taken.
         if (this.voiceName != null && !StringUtils.isBlank(this.voiceName)
                 && Equality.areEqual(((Voice) candidate).getName(), this.voiceName)) {
            preferred = (Voice) candidate;
            break;
         }
      }

      if (preferred != null) {
         engine.setVoice(preferred);
      } else {
         ArrayList matching = new ArrayList<>();
         for (Object candidate : installed) {
            String name = ((Voice) candidate).getName();
            if (StringUtils.contains(name, "", false)) {
               matching.add(candidate);
            }
         }
         // The name-filtered candidates are ordered by ComparatorLambda(16), and the first one
         // after sorting is the preferred fallback when no exact match exists.
         List sorted = ListUtils2.sortedWith(matching, new ComparatorLambda(16));

         // A second candidate list keeps each installed voice whose name contains any of the
         // listed name parts; the break adds a voice at most once.
         ArrayList fallback = new ArrayList<>();
         for (Object candidate : installed) {
            Voice voice = (Voice) candidate;
            List nameParts = CollectionUtils2.listOfAll(new String[]{"", ""});
            for (String namePart : (List<String>) nameParts) {
               String name = voice.getName();
               if (StringUtils.contains(name, namePart, false)) {
                  fallback.add(candidate);
                  break;
               }
            }
         }

         // Priority: the first sorted candidate, then the first fallback candidate, and Locale.UK
         // as the language only when both lists are empty.
         Voice chosen = (Voice) ListUtils2.firstOrNull(sorted);
         if (chosen == null) {
            chosen = (Voice) ListUtils2.firstOrNull(fallback);
         }
         if (chosen != null) {
            engine.setVoice(chosen);
         } else {
            engine.setLanguage(Locale.UK);
         }
      }

      // Rate and progress listener are set before synthesizeToFile starts the utterance; the null
      // params argument passes no extra synthesis parameters.
      engine.setSpeechRate(this.speechRate);
      engine.setOnUtteranceProgressListener(new SpeechProgressListener(engine, this.context, this.outputFile, this.listener));
      engine.synthesizeToFile(this.text, null, this.outputFile, this.utteranceId);
   }
}
