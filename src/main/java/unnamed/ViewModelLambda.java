package unnamed;

import kotlin.Unit;

/**
 * Kind 5: the gateway form's button, which closes the session's connection. Kind 4, as a callback:
 * the camera permission's answer, which turns the camera on when granted.
 */
public final class ViewModelLambda implements qk1, Callback {
    public final VoiceModeViewModel viewModel;
    public final int kind;

    public ViewModelLambda(VoiceModeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        ((NodeViewModel) this.viewModel).ensureSession().disconnect();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object result) {
        ((NodeViewModel) this.viewModel).setCameraEnabled(Boolean.TRUE.equals(((java.util.Map) result).get("android.permission.CAMERA")));
        return kotlin.Unit.INSTANCE;
    }
}
