package unnamed;

import kotlin.Unit;

/** Kind 7: recomposes the settings screen with the view model and flags it was first called with. */
public final class RestartLambda implements gl1 {
    public final NodeViewModel viewModel;
    public final int changed;
    public final int kind;

    public RestartLambda(NodeViewModel viewModel, int changed, int kind) {
        this.viewModel = viewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object h(Object composer, Object unused) {
        NotificationForwardingUi.ForwardingSettingsContent(viewModel, (ComposerHost) composer, je5.f(changed | 1));
        return Unit.INSTANCE;
    }
}
