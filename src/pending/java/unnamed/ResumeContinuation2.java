/*
 * Re-entry object for ScopeSuspension.invoke: invokeSuspend stores the resumed result, sets the
 * top bit of resultState without touching its other bits, and calls invoke again, passing itself.
 */
package unnamed;

/**
 * Continuation state for a suspended call to {@code ScopeSuspension.invoke}.
 */
public final class ResumeContinuation2 extends Continuation2 {
  public ScopeHolder job;
  public Object result;
  public int resultState;

  public ResumeContinuation2(Continuation continuation) {
    super(continuation);
}

  @Override
public final Object invokeSuspend(Object result) {
    this.result = result;
    this.resultState |= Integer.MIN_VALUE;
    return ScopeSuspension.invoke(null, this);
}
}
