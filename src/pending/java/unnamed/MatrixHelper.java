/*
 * Allocates an android.graphics.Matrix when the class loads and another for each constructed
 * instance, and keeps neither.
 */
package unnamed;

import android.graphics.Matrix;

public abstract class MatrixHelper {
    static {
        new Matrix();
    }

    public MatrixHelper() {
        new Matrix();
    }
}
