/*
 * Evaluates a JavaScript string in the WebView-backed JavaScript sandbox service and returns the
 * result as a string. It can run as a coroutine body through h, q and t, or in place through
 * evaluate(). The connection to the sandbox service is opened on first use and then kept in
 * JarvisScriptRunner.engine. Each run creates a new isolate, adds console messaging when the
 * engine lists that feature, waits at most five seconds for the script's result, and always closes
 * the isolate. In t, only variant 0 has a body.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;

import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class WebViewJsTask extends qg4 implements SuspendFunction22 {
   /**
    * q copies this value into each instance it creates, so h, q and t on one chain all take the
    * same branch.
    */
   public final int variant;
   public final String input;
   public final Context context;
   /**
    * Set by q to the receiver it was given; t reads it back as a CoroutineScope.
    */
   public Object scope;

   public WebViewJsTask(Context context, String input, Continuation completion, int variant) {
      super(2, completion);
      this.variant = variant;
      this.context = context;
      this.input = input;
   }

   /** Variant 0 for a caller that runs it in place: see evaluate(). */
   public WebViewJsTask(Context context, String input) {
      this(context, input, null, 0);
   }

   /** Runs the script now, on the calling thread, and returns what it evaluates to. */
   public final String evaluate() {
      // Passes Unit as the resume value, which throwOnFailure accepts. Any exception raised inside
      // t reaches the caller unchanged through sneakyThrow.
      return (String)this.t(Unit.INSTANCE);
   }

   @Override
   public final Object h(Object receiver, Object completion) {
      Unit unit = Unit.INSTANCE;
      CoroutineScope coroutineScope = (CoroutineScope)receiver;
      Continuation continuation = (Continuation)completion;
      WebViewJsTask task;
      switch (this.variant) {
         case 0:
            // h first binds a new instance to the continuation and scope through q and then runs
            // it: variant 0 returns t's string, while other variants call t and return Unit.
            task = (WebViewJsTask)this.q(continuation, coroutineScope);
            return task.t(unit);
         default:
            task = (WebViewJsTask)this.q(continuation, coroutineScope);
            task.t(unit);
            return unit;
      }
   }

   @Override
   public final Continuation q(Continuation completion, Object receiver) {
      String input = this.input;
      Context context = this.context;
      WebViewJsTask task;
      switch (this.variant) {
         case 0:
            task = new WebViewJsTask(context, input, completion, 0);
            task.scope = receiver;
            return task;
         default:
            task = new WebViewJsTask(context, input, completion, 1);
            task.scope = receiver;
            return task;
      }
   }

   @Override
   public final Object t(Object result) {
      try {
         switch (this.variant) {
            case 0: {
               CoroutineScope coroutineScope = (CoroutineScope)this.scope;
               // A failed Kotlin Result is rethrown here, so a failed resume stops before any
               // sandbox work starts.
               ResultKt.throwOnFailure(result);
               // When ScriptEngine.j() returns false, no engine is touched: Check.s is called with
               // the message and output stays null.
               boolean supported = ScriptEngine.j();
               String output = null;
               if (supported) {
                  ScriptEngine engine = JarvisScriptRunner.engine;
                  // Only the first run, or a run after the cached engine was dropped, opens a
                  // connection. Later runs reuse the stored engine.
                  if (engine == null) {
                     Context context = this.context;
                     Objects.requireNonNull(context);
                     PackageInfo webViewPackage = WebView.getCurrentWebViewPackage();
                     // The check is repeated together with the WebView provider lookup; if there
                     // is no provider package, or the check fails, sj0 is thrown and nothing is
                     // cached.
                     if (webViewPackage == null || !ScriptEngine.j()) {
                        throw new sj0("The system does not support JavaScriptSandbox");
                     }

                     // Targets the sandbox service class inside the package of the current WebView
                     // provider.
                     ComponentName serviceName = new ComponentName(webViewPackage.packageName, "org.chromium.android_webview.js_sandbox.service.JsSandboxService0");
                     Intent intent = new Intent();
                     intent.setComponent(serviceName);
                     j10 connection = mn5.e(new u30(7, context, intent));
                     // The engine is taken from connection.V with a 10-second limit and is stored
                     // before use, so later runs skip this step.
                     engine = (ScriptEngine)connection.V.get(10L, TimeUnit.SECONDS);
                     JarvisScriptRunner.engine = engine;
                  }

                  q42 parameters = new q42();
                  // The heap-size value stays 0 unless the engine lists the max-heap feature, in
                  // which case it is 16777216 bytes (16 × 1024 × 1024).
                  parameters.a = 0L;
                  if (engine.c0.contains("JS_FEATURE_ISOLATE_MAX_HEAP_SIZE")) {
                     parameters.a = 16777216L;
                  }

                  q82 isolate;
                  try {
                     // If the isolate cannot be created, the engine is closed, any error from
                     // close is ignored so it cannot hide the first error, and that first error is
                     // rethrown.
                     isolate = engine.c(parameters);
                  } catch (Throwable e) {
                     // drop the cached engine so the next run connects again
                     try {
                        engine.close();
                     } catch (Throwable closeError) {
                     }

                     JarvisScriptRunner.engine = null;
                     throw e;
                  }

                  try {
                     // The console callback is registered only when the engine lists that feature.
                     // Both this call and the evaluation hold the isolate's U lock.
                     if (engine.c0.contains("JS_FEATURE_CONSOLE_MESSAGING")) {
                        y72 callback = new y72(0);
                        Errors executor = new Errors(1);
                        Object lock = isolate.U;
                        synchronized (lock) {
                           isolate.X.h(callback, executor);
                        }
                     }

                     String script = this.input;
                     Objects.requireNonNull(script);
                     Future future;
                     synchronized (isolate.U) {
                        future = isolate.X.k(script);
                     }

                     // Waits at most 5000 ms for the result. If the wait or the script fails, get
                     // throws, and finally still closes the isolate, while the engine stays
                     // cached.
                     output = (String)future.get(5000L, TimeUnit.MILLISECONDS);
                  } finally {
                     isolate.close();
                  }
               } else {
                  Check.s("no JS engine on this phone");
               }

               return output;
            }
            default:
               // Variant 1 waits in src/pending/java/unnamed/WebViewJsTask.java for the job that runs it.
               throw new IllegalStateException("variant " + this.variant);
         }
      } catch (Throwable error) {
         // Every throwable, checked or not, is rethrown as it is, because t cannot declare checked
         // exceptions.
         throw sneakyThrow(error);
      }
   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
      // RuntimeException return type only lets callers write throw.
      throw (T)thrown;
   }
}
