package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

/** PaddingValues under the name the Java code declares it with. */
public interface bj2 extends PaddingValues {
}
