package unnamed;

/** Kind 5: the gateway form's button, which closes the session's connection. */
public final class ViewModelLambda implements qk1 {
    public final VoiceModeViewModel viewModel;
    public final int kind;

    public ViewModelLambda(VoiceModeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        ((NodeViewModel) this.viewModel).ensureSession().disconnect();
        return zw4.a;
    }
}
