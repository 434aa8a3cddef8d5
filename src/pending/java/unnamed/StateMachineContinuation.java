/*
 * Keeps suspended state for SuspendTasks.perform in slots L$0 to L$8, and resumes by calling
 * perform again.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class StateMachineContinuation extends tp0 {

   public Object L$0;
   public Object L$1;
   public Object L$2;
   public sk1 L$3;
   public Object L$4;
   public Object L$5;
   public Object L$6;
   public Object L$7;
   public Object L$8;
   public Object result;
   public int label;

   public StateMachineContinuation(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object t(Object result) {
      // The result and the top bit of label are set first; perform then gets nulls for its other
      // arguments and this object as its last.
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return SuspendTasks.perform(null, null, null, null, null, null, null, this);
   }
}
