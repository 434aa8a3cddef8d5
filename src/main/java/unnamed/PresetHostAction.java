package unnamed;

import kotlin.Unit;

/**
 * A preset of the onboarding's manual fields, handed to their setters: PresetLambda's host as seen
 * from the Android emulator (0) or from this device (1), its port and no TLS.
 */
public final class PresetHostAction implements qk1 {
    public final sk1 onHost;
    public final sk1 onPort;
    public final sk1 onTls;
    public final int kind;

    public PresetHostAction(sk1 onHost, sk1 onPort, sk1 onTls, int kind) {
        this.onHost = onHost;
        this.onPort = onPort;
        this.onTls = onTls;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        this.onHost.j(this.kind == 0 ? "10.0.2.2" : "127.0.0.1");
        this.onPort.j("18789");
        this.onTls.j(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
