/*
 * A stateless operation shared through INSTANCE. Its execute ignores the draw, layout and extras
 * arguments and schedules, on the scope's target, a FlowAction built with 7, the state and the
 * scope.
 */
package unnamed;

public final class IdentityDrawStep extends Operation {
    public static final IdentityDrawStep INSTANCE = new IdentityDrawStep(0, 0, 3);

    @Override
    public final void execute(DrawContext drawContext, LayoutContext layoutContext, NodeScope scope, ScopeState state, MeasureExtras extras) {
        scope.schedule(scope.target, new FlowAction(7, state, scope));
    }

    public IdentityDrawStep(int first, int second, int third) {
        super(first, second, third);
    }
}
