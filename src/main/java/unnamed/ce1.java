package unnamed;

import androidx.compose.ui.Modifier;

/** The fill-max-size Modifier under the name the web screen declares it with. */
public interface ce1 extends Modifier {
}
