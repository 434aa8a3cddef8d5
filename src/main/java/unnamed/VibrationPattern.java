package unnamed;

import java.util.List;

/** A buzz: its label (dash long, dot short) and its timings in ms, on and off in turn, starting on. */
public final class VibrationPattern {
    public final String label;
    public final List<Long> timings;

    public VibrationPattern(String label, List<Long> timings) {
        this.label = label;
        this.timings = timings;
    }
}
