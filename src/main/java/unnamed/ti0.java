package unnamed;

import androidx.compose.foundation.layout.ColumnScope;

/** ColumnScope under the name the Java code declares it with. */
public interface ti0 extends ColumnScope {
}
