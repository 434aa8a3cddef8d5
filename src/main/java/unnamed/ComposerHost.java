package unnamed;

/** The composer under the name NotificationForwardingUi gives it, with that file's member names. */
public abstract class ComposerHost extends UiComposer {
    ComposerHost(androidx.compose.runtime.Composer real) {
        super(real);
    }

    /** Ends a node (true) or a group (false). */
    public final void end(boolean node) {
        endGroup(node);
    }

    public final LocalMap currentLocals() {
        return Wrap.of(LocalMap.class, getCurrentCompositionLocalMap());
    }
}
