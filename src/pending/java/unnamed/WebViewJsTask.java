package unnamed;

import android.content.Context;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Variant 1 of WebViewJsTask, waiting here until its job brings it in; the class and variant 0
 * (pack scripts) are in src/main/java/unnamed/WebViewJsTask.java.
 */
public final class WebViewJsTask extends qg4 implements SuspendFunction22 {
   @Override
   public final Object t(Object result) {
      try {
         switch (this.variant) {
            default: {
               CoroutineScope coroutineScope = (CoroutineScope)this.scope;
               ResultKt.throwOnFailure(result);
               Context context = this.context;
               String input = this.input;
               try {
                  // Any failure is swallowed, so this variant always returns unit.
                  bh0.w(context, input);
               } catch (Throwable e) {
               }

               return Unit.INSTANCE;
            }
         }
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }
}
