/*
 * Bridges a plain Consumer to a LocationSink: accept casts each argument to Location and passes it
 * to deliver with LocationUpdate.DEFAULT.
 */
package unnamed;

import android.location.Location;

import java.util.function.Consumer;

public final class LocationConsumer implements Consumer {
    public final LocationSink listener;

    public LocationConsumer(LocationSink sink) {
        this.listener = sink;
    }

    public final void accept(Object obj) {
        Location location = (Location) obj;
        this.listener.deliver(location, LocationUpdate.DEFAULT);
    }
}
