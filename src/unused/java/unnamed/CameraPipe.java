/*
 * Tags each instance with a counter number shown by toString, returns values from a.z and a.x
 * under lock c, throwing IllegalStateException while d is set, and builds an r50 from an au0 over
 * a.c and an r02 inside a trace section.
 */
package unnamed;

import android.os.Trace;

public final class CameraPipe {
    public boolean d;
    public final bu0 a;
    public final int b;
    public final Object c;

    public CameraPipe(bu0 a) {
        this.a = a;
        ln counter = z60.a;
        // Each instance takes the next value from incrementAndGet on z60.a.
        b = ln.b.incrementAndGet(counter);
        this.c = new Object();
    }

    public final q80 a() {
        q80 result;
        synchronized (c) {
            if (d) {
                throw new IllegalStateException("Check failed.");
            }
            result = (q80) a.z.get();
        }
        return result;
    }

    public final c50 b() {
        c50 result;
        synchronized (this.c) {
            if (d) {
                throw new IllegalStateException("Check failed.");
            }
            result = (c50) a.x.get();
        }
        return result;
    }

    public final r50 c(j50 config, p50 params) {
        String sectionName = "CXCP#CameraGraph-" + c60.b(config.a);
        try {
            Trace.beginSection(sectionName);
            bu0 component = a.c;
            r02 graphConfig = new r02(config, params);
            return (r50) new au0(component, graphConfig).s.get();
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public final String toString() {
        return "CameraPipe-" + b;
    }
}
