package unnamed;

import kotlin.jvm.functions.Function2;

/** The restart scope under its short name, whose function is stored in d. */
public final class zo3 extends ScopeUpdate {
    public Function2 d;

    @Override
    Function2 target() {
        return d != null ? d : block;
    }
}
