package unnamed;

import androidx.compose.runtime.State;

/** A derived state under the short name the location switch declares it with. */
public interface qb4 extends State {
}
