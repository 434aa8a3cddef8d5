package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * A gateway form preset: the host of the machine running the gateway as seen from the Android
 * emulator (0) or from this device (1), port 18789 (the stand-in's default), no TLS, and no error.
 */
public final class PresetLambda implements qk1 {
    public final MutableState host;
    public final MutableState port;
    public final MutableState useTls;
    public final MutableState error;
    public final int kind;

    public PresetLambda(MutableState host, MutableState port, MutableState useTls, MutableState error, int kind) {
        this.host = host;
        this.port = port;
        this.useTls = useTls;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        this.host.setValue(this.kind == 0 ? "10.0.2.2" : "127.0.0.1");
        this.port.setValue("18789");
        this.useTls.setValue(Boolean.FALSE);
        this.error.setValue(null);
        return Unit.INSTANCE;
    }
}
