package unnamed;

/** PermissionResultHandler under the name the settings screen builds the location result handler with. */
public final class LauncherResultLambda implements Callback {
    public final PermissionResultHandler handler;

    public LauncherResultLambda(NodeViewModel viewModel, MutableState awaitingPrecise, MutableState pendingMode, int selector) {
        this.handler = new PermissionResultHandler(viewModel, awaitingPrecise, pendingMode, selector);
    }

    @Override
    public Object invoke(Object result) {
        return handler.invoke(result);
    }
}
