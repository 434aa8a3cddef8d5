package unnamed;

import java.util.Objects;

public final class FlagSupplier implements MainAction {
    public final int type;
    public final GatewaySession viewModel;

    public FlagSupplier(GatewaySession gatewaySession, int i) {
        this.type = i;
        this.viewModel = gatewaySession;
    }

    @Override // unnamed.MainAction
    public final Object invoke() {
        Object valueOf;
        LocationMode locationMode = LocationMode.Off;
        boolean z = false;
        GatewaySession gatewaySession = this.viewModel;
        // Type selects what is read or built. Some types repeat others: 0/17, 2/20, 3/23, 4/24,
        // 7/19, 8/10, and 9 with the default.
        switch (this.type) {
            case 12:
                // Also a new controller on every call. requireNonNull throws before construction
                // when context is null.
                valueOf = new ChatController(Objects.requireNonNull(gatewaySession.context), gatewaySession.scope, new ChatRunStarter(gatewaySession, null), new SessionRunTask(gatewaySession, null, 0));
                break;
            // The other types serve other jobs and wait in src/pending/java/unnamed/FlagSupplier.java.
            default:
                throw new IllegalStateException("FlagSupplier type " + this.type);
        }
        return valueOf;
    }
}
