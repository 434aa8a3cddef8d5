package unnamed;

import androidx.compose.material3.ButtonColors;

/** ButtonColors under the name the Java code declares them with. */
public final class lz extends Held<ButtonColors> {
    public lz(ButtonColors value) {
        super(value);
    }
}
