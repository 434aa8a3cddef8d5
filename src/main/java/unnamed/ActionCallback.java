package unnamed;

/** Kind 1: a switch's change callback that runs the row's action whatever the new value. */
public final class ActionCallback implements Callback {
    public final MainAction action;
    public final int kind;

    public ActionCallback(MainAction action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object checked) {
        action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
