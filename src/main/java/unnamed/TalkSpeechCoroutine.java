/*
 * Serves five small coroutine bodies chosen by kind: deliver a speech event to a sink, start two
 * state collectors, apply a requested navigation tab, write audio bytes to a cache file, and hand
 * out or create a TextToSpeech engine. Each invoke builds a fresh copy through create, which
 * carries kind, first and second over and fills L$0, then runs its body at once. No body suspends,
 * so each finishes within that single invokeSuspend call.
 */
package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.io.File;
import java.io.FileOutputStream;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class TalkSpeechCoroutine extends SuspendLambda implements Function2 {
   /**
    * Constructor for kinds 2 and 3, whose create passes the existing L$0 target on instead of the
    * invoke argument.
    */
   public TalkSpeechCoroutine(Object target, Object first, Object second, Continuation continuation, int kind) {
      super(2, continuation);
      this.kind = kind;
      this.L$0 = target;
      this.first = first;
      this.second = second;
   }

   /**
    * Constructor for kinds 0, 1 and 4; create fills L$0 with the invoke argument afterwards.
    */
   public TalkSpeechCoroutine(Object first, Object second, Continuation continuation, int kind) {
      super(2, continuation);
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      switch (kind) {
         case 0:
            ((TalkSpeechCoroutine)this.create((Continuation)continuation, value)).invokeSuspend(unit);
            return unit;
         case 1:
            return ((TalkSpeechCoroutine)this.create((Continuation)continuation, value)).invokeSuspend(unit);
         case 2:
            ((TalkSpeechCoroutine)this.create((Continuation)continuation, value)).invokeSuspend(unit);
            return unit;
         case 3:
            return ((TalkSpeechCoroutine)this.create((Continuation)continuation, value)).invokeSuspend(unit);
         default:
            return ((TalkSpeechCoroutine)this.create((Continuation)continuation, value)).invokeSuspend(unit);
      }
   }

   @Override
   public final Continuation create(Continuation continuation, Object value) {
      int kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0: {
            TalkSpeechCoroutine coroutine = new TalkSpeechCoroutine((SpeechEvent)first, (Long)second, continuation, 0);
            coroutine.L$0 = value;
            return coroutine;
         }
         case 1: {
            TalkSpeechCoroutine coroutine = new TalkSpeechCoroutine((TalkController)first, (TalkStateFlow)second, continuation, 1);
            coroutine.L$0 = value;
            return coroutine;
         }
         case 2:
            return new TalkSpeechCoroutine((NodeViewModel)this.L$0, (MutableState)first, (MutableState)second, continuation, 2);
         case 3:
            return new TalkSpeechCoroutine((String)this.L$0, (AudioHost)first, (byte[])second, continuation, 3);
         default: {
            TalkSpeechCoroutine coroutine = new TalkSpeechCoroutine((TalkModeManager)first, (ObjectRef)second, continuation, 4);
            coroutine.L$0 = value;
            return coroutine;
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         int kind = this.kind;
         Unit missing = null;
         switch (kind) {
            case 0:
               ResultKt.throwOnFailure(result);
               ((SpeechEventSink)this.L$0).onEvent((SpeechEvent)this.first, (Long)this.second);
               return Unit.INSTANCE;
            case 1: {
               ResultKt.throwOnFailure(result);
               CoroutineScope scope = (CoroutineScope)this.L$0;
               CoroutineStart start = CoroutineStart.UNDISPATCHED;
               TalkController controller = (TalkController)this.first;
               TalkStateFlow state = (TalkStateFlow)this.second;
               // UNDISPATCHED runs each collector in the calling thread up to its first suspension
               // before launch returns, so both start in this order.
               Coroutines.launch(scope, null, start, new TalkCollectLambda(controller, state, null, 1), 1);
               return Coroutines.launch(scope, null, start, new TalkCollectLambda(controller, state, null, 2), 1);
            }
            case 2: {
               Unit unit = Unit.INSTANCE;
               ResultKt.throwOnFailure(result);
               NavTarget target = (NavTarget)((MutableState)this.first).getValue();
               if (target != null) {
                  MutableState tabState = (MutableState)this.second;
                  NavTab tab;
                  // The tab is picked by the target's ordinal, so reordering NavTarget constants
                  // changes the mapping; an ordinal above 4 goes to Errors.noWhenBranchMatched and
                  // the body returns null without changing either state.
                  switch (target.ordinal()) {
                     case 0:
                        tab = NavTab.Connect;
                        break;
                     case 1:
                        tab = NavTab.Chat;
                        break;
                     case 2:
                        tab = NavTab.Voice;
                        break;
                     case 3:
                        tab = NavTab.Screen;
                        break;
                     case 4:
                        tab = NavTab.Settings;
                        break;
                     default:
                        Errors.noWhenBranchMatched();
                        return missing;
                  }

                  // The request is cleared only after the tab is set; a null target leaves both
                  // untouched.
                  tabState.setValue(tab);
                  ((NodeViewModel)this.L$0).requestedTab.set(null);
               }

               return unit;
            }
            case 3: {
               ResultKt.throwOnFailure(result);
               // The file is named with the talk-audio- prefix and L$0 as suffix in the app cache
               // directory; nothing here deletes it, so the caller owns it.
               File file = File.createTempFile("talk-audio-", (String)this.L$0, ((AudioHost)this.first).context.getCacheDir());
               byte[] bytes = (byte[])this.second;
               FileOutputStream stream = new FileOutputStream(file);
               try {
                  stream.write(bytes);
               } catch (Throwable e) {
                  try {
                     throw e;
                  } finally {
                     Closeables.closeFinally(stream, e);
                  }
               }

               stream.close();
               return file;
            }
            default: {
               CoroutineScope scope = (CoroutineScope)this.L$0;
               ResultKt.throwOnFailure(result);
               TalkModeManager manager = (TalkModeManager)this.first;
               Object lock = manager.lock;
               ObjectRef pending = (ObjectRef)this.second;
               // Under the lock, an existing engine completes the pending deferred and pendingTts
               // is cleared; the lock is released before any new engine is constructed.
               synchronized(lock) {
                  TextToSpeech speech = manager.tts;
                  if (speech != null) {
                     manager.pendingTts = null;
                     ((CompletableDeferred)pending.element).complete(speech);
                     return Unit.INSTANCE;
                  }
               }

               // No engine yet: create one and finish setup in the init listener.
               ObjectRef created = new ObjectRef();
               Context context = manager.context;
               TtsInitListener listener = new TtsInitListener(created, scope, manager, pending);
               // The listener gets the ObjectRef rather than the engine because the engine exists
               // only once this constructor returns; the ref is filled right after.
               created.element = new TextToSpeech(context, listener);
               return Unit.INSTANCE;
            }
         }
      } catch (Throwable thrown) {
         // Every throwable, checked or not, leaves unchanged.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   public final int kind;
   /**
    * Receiver of the body: the invoke argument for kinds 0, 1 and 4, or the constructor target for
    * kinds 2 and 3.
    */
   public Object L$0;
   public final Object first;
   public final Object second;
}
