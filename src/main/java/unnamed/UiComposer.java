package unnamed;

/** The composer under the name ComposableLambdaHolder gives it, with that file's member names. */
public abstract class UiComposer extends Composer {
    UiComposer(androidx.compose.runtime.Composer real) {
        super(real);
    }

    public final boolean shouldCompose(int skipBit, boolean parametersChanged) {
        return shouldExecute(parametersChanged, skipBit);
    }

    public final void startGroup(int key) {
        startReplaceGroup(key);
    }

    public final boolean changedInt(int value) {
        return changed(value);
    }

    public final LocalValues localValues() {
        return Wrap.of(LocalValues.class, getCurrentCompositionLocalMap());
    }
}
