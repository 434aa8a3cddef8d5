package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What undoes a location fix handed to a caller that was cancelled meanwhile; DEFAULT has nothing
 * to undo.
 */
public final class LocationUpdate implements Function1<Throwable, Unit> {
    public static final LocationUpdate DEFAULT = new LocationUpdate();

    private LocationUpdate() {
    }

    @Override
    public Unit invoke(Throwable cause) {
        return Unit.INSTANCE;
    }
}
