/*
 * Wraps one LayoutWeightElement built from a weight and a fill flag, and forwards every fold and
 * query of the Modifier interface to it, so inside a modifier chain it acts as that single
 * element.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** A row or column child's weight modifier (weight, fill), as the Java code builds it. */
public class ze2 implements Modifier {
    private final Modifier element;

    public ze2(float weight, boolean fill) {
        this.element = new LayoutWeightElement(weight, fill);
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return element.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return element.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        return element.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        return element.all(predicate);
    }

    @Override
    public boolean equals(Object other) {
        // Only another ze2 can be equal, matched through the wrapped elements, so a bare
        // LayoutWeightElement with the same values is never equal to a ze2, though it has the same
        // hash.
        return other instanceof ze2 && ((ze2) other).element.equals(element);
    }

    @Override
    public int hashCode() {
        return element.hashCode();
    }
}
