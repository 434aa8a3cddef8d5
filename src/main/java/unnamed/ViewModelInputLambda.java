package unnamed;

import kotlin.Unit;

/** Kind 3: the gateway form's token field; each change is stored as the gateway token. */
public final class ViewModelInputLambda implements sk1 {
    public final VoiceModeViewModel viewModel;
    public final int kind;

    public ViewModelInputLambda(VoiceModeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object j(Object value) {
        ((NodeViewModel) this.viewModel).settings.setGatewayToken((String) value);
        return Unit.INSTANCE;
    }
}
