package unnamed;

/**
 * The kinds of the pending ReaderCommandTask that other jobs reach (0 and every kind other than 1,
 * through TabDispatcher); kind 1 (the reader) is in src/main.
 */
public final class ReaderCommandTask implements MainAction {
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.commandType) {
            case 0:
                TabDispatcher.dispatch(this.context, "connect tab", this.command, this.argument);
                return unit;
            // Every commandType other than 0 and 1 ends up here.
            default:
                TabDispatcher.dispatch(this.context, "onboarding final check", this.command, this.argument);
                return unit;
        }
    }
}
