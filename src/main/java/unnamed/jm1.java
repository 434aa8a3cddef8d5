package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

import kotlin.jvm.functions.Function0;

/**
 * The composer the Java code is handed (every other name of it is a superclass), with the short
 * member names most files call. wrap() gives the composer a library hands over in this form.
 */
public final class jm1 extends ComposerHost {
    private jm1(androidx.compose.runtime.Composer real) {
        super(real);
    }

    /** The composer in this form; anything else, a composer already wrapped included, unchanged. */
    public static Object wrap(Object value) {
        if (value instanceof androidx.compose.runtime.Composer && !(value instanceof jm1)) {
            return new jm1(value instanceof Composer ? ((Composer) value).real : (androidx.compose.runtime.Composer) value);
        }
        return value;
    }

    public boolean S(int skipBit, boolean parametersChanged) {
        return shouldExecute(parametersChanged, skipBit);
    }

    public void V() {
        skipToGroupEnd();
    }

    /** rememberedValue, with dm0.a for a slot that holds nothing yet. */
    public Object P() {
        Object value = rememberedValue();
        return value == androidx.compose.runtime.Composer.Companion.getEmpty() ? dm0.a : value;
    }

    public void k0(Object value) {
        updateRememberedValue(value);
    }

    public boolean f(Object value) {
        return changed(value);
    }

    public boolean g(boolean value) {
        return changed(value);
    }

    public boolean d(int value) {
        return changed(value);
    }

    public boolean e(long value) {
        return changed(value);
    }

    public boolean h(Object value) {
        return changedInstance(value);
    }

    public Object j(CompositionLocal local) {
        return consume(local);
    }

    public void a0(int key) {
        startReplaceGroup(key);
    }

    public jm1 b0(int key) {
        return startRestartGroup(key);
    }

    public zo3 t() {
        return endRestartGroup();
    }

    /** A movable group keyed by objectKey (the callers' group kind is always 0 and data null). */
    public void W(int key, int kind, Object objectKey, Object data) {
        startMovableGroup(key, objectKey);
    }

    /** Ends a node (true) or a group (false). */
    public void p(boolean node) {
        endGroup(node);
    }

    public void d0() {
        startReusableNode();
    }

    public void k(Function0 factory) {
        createNode(factory);
    }

    public void n0() {
        useNode();
    }

    public CompositionLocalMap l() {
        return getCurrentCompositionLocalMap();
    }
}
