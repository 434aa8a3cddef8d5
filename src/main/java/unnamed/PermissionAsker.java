package unnamed;

import kotlin.Unit;

/** Asks for the permissions named (an array) with the web screen's launcher (kind 1). */
public final class PermissionAsker implements sk1 {
    public final np2 launcher;
    public final int kind;

    public PermissionAsker(np2 launcher, int kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public final Object j(Object permissions) {
        this.launcher.launch(permissions);
        return Unit.INSTANCE;
    }
}
