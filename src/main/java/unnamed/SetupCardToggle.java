package unnamed;

import kotlin.Unit;

/** Kind 0: the setup card's header click, which hands the toggle the opposite of open. */
public final class SetupCardToggle implements MainAction {
    public final Callback toggle;
    public final boolean open;
    public final int kind;

    public SetupCardToggle(Callback toggle, boolean open, int kind) {
        this.toggle = toggle;
        this.open = open;
        this.kind = kind;
    }

    @Override
    public final Object connect() {
        this.toggle.invoke(!this.open);
        return Unit.INSTANCE;
    }
}
