package unnamed;

import androidx.compose.material3.TextFieldColors;

/** TextFieldColors under the name the Java code declares them with. */
public final class fn4 extends Held<TextFieldColors> {
    public fn4(TextFieldColors value) {
        super(value);
    }
}
