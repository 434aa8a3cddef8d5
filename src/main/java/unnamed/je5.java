package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function3;

/** updateChangedFlags under the short name the restart lambdas call; j the scan button's content. */
public final class je5 {
    public static final Function3 j = ButtonContents.scanButtonContent;

    private je5() {
    }

    public static int f(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
