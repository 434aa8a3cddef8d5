package unnamed;

import androidx.compose.foundation.BorderStroke;

/** BorderStroke under the name the Java code declares it with. */
public final class uw extends Held<BorderStroke> {
    public uw(BorderStroke value) {
        super(value);
    }
}
