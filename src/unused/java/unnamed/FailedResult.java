package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Wraps a Throwable together with a handled flag, which is stored as a volatile int so that
 * handledUpdater can change it atomically.
 */
public class FailedResult {

   @SuppressWarnings("unused")
   private volatile int _handled$volatile;
   
   public FailedResult(Throwable cause, boolean handled) {
      this.t = cause;
      this._handled$volatile = handled? 1:0;
   }

   /**
    * newUpdater finds the field by this name string, so renaming _handled$volatile or making it
    * non-volatile breaks class initialization.
    */
   public static final AtomicIntegerFieldUpdater handledUpdater = AtomicIntegerFieldUpdater.newUpdater(FailedResult.class, "_handled$volatile");
   public final Throwable t;
   
   @Override
   public final String toString() {
      // getClass gives the runtime class, so subclasses print their own simple name.
      return this.getClass().getSimpleName() + "[" + this.t + "]";
   }
}
