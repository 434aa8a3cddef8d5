/*
 * Retry policy for an initialization task built as a two-level chain: mode 1 wraps a base init
 * policy in a TimeoutRetryPolicy, and any other mode wraps a mode-1 policy. Mode 0 keeps retrying
 * with the default delay while the inner timeout policy allows it, and after that may still end
 * without failure.
 */
package unnamed;

public final class RetryingInitPolicy implements RetryPolicy {
   public RetryingInitPolicy(int mode, long timeoutMs) {
      this.mode = mode;
      switch (mode) {
         case 1:
            this.delegate = new TimeoutRetryPolicy(timeoutMs, new BaseInitRetryPolicy(timeoutMs));
            break;
         default:
            this.delegate = new RetryingInitPolicy(1, timeoutMs);
      }

   }

   @Override
   public final RetryConfig onRetryDecisionRequested(ExecutionInfo info) {
      RetryConfig config;
      switch (this.mode) {
         case 0:
            RetryingInitPolicy inner = (RetryingInitPolicy)this.delegate;
            // Only the inner decision's shouldRetry is kept: a retry always uses
            // DEFAULT_DELAY_RETRY, and a stop becomes NOT_RETRY unless the camera count check
            // below passes.
            if (!((TimeoutRetryPolicy)inner.delegate).onRetryDecisionRequested(info).shouldRetry) {
               Throwable cause = (Throwable)info.cause;
               if (cause instanceof CameraIdListIncorrectException) {
                  SharedUtils.logError("CameraX", "The device might underreport the amount of the cameras. Finish the initialize task since we are already reaching the maximum number of retries.");
                  // Some cameras were found, so initialization can finish without failing.
                  if (((CameraIdListIncorrectException)cause).availableCameraCount > 0) {
                     return RetryConfig.COMPLETE_WITHOUT_FAILURE;
                  }
               }
               config = RetryConfig.NOT_RETRY;
            } else {
               config = RetryConfig.DEFAULT_DELAY_RETRY;
            }
            break;
         default:
            config = ((TimeoutRetryPolicy)this.delegate).onRetryDecisionRequested(info);
      }

      return config;
   }

   @Override
   public final long getDelayMs() {
      // Both modes read timeoutMs from the same innermost TimeoutRetryPolicy, one level deeper in
      // mode 0.
      switch (this.mode) {
         case 0:
            return ((TimeoutRetryPolicy)((RetryingInitPolicy)this.delegate).delegate).timeoutMs;
         default:
            return ((TimeoutRetryPolicy)this.delegate).timeoutMs;
      }
   }

   public final int mode;
   public final RetryPolicy delegate;
}
