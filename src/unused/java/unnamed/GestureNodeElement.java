/*
 * Modifier element that creates a GestureNode from press and release callbacks and a shape, and on
 * update moves those values onto the existing node instead of creating a new one. equals holds
 * only for the same instance, while hashCode mixes both callbacks, the shape and fixed constants.
 */
package unnamed;

import android.view.View;

public final class GestureNodeElement extends AbstractModifierNode {
    public final Callback onPress;
    public final Callback onRelease;
    public final DefaultHandler shape;

    public GestureNodeElement(Callback onPress, Callback onRelease, DefaultHandler shape) {
        this.onPress = onPress;
        this.onRelease = onRelease;
        this.shape = shape;
    }

    @Override
    public final ModifierNode create() {
        return new GestureNode(this.onPress, this.onRelease, this.shape);
    }

    public final boolean equals(Object obj) {
        return this == obj;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        GestureNode gestureNode = (GestureNode) modifierNode;
        // The previous shape, view and density are captured before the node is overwritten, so the
        // checks below compare old against new.
        DefaultHandler previousShape = gestureNode.shape;
        View previousView = gestureNode.view;
        ScreenDensity previousDensity = gestureNode.density;
        gestureNode.onPress = this.onPress;
        gestureNode.onRelease = this.onRelease;
        DefaultHandler newShape = this.shape;
        gestureNode.shape = newShape;
        View newView = JsonConversions.viewOf(gestureNode);
        ScreenDensity newDensity = NodeUtils.ownerOf(gestureNode).density;
        // An active gesture is cancelled when any check fails, including a changed shape, host
        // view or density; with no active gesture no check runs.
        if (gestureNode.activeGesture != null) {
            Threshold spec = GestureDefaults.SPEC;
            if (Float.isNaN(Float.NaN)) {
                Float.isNaN(Float.NaN);
            }
            if (!FloatUtils.nearEqual(Float.NaN, Float.NaN) || !FloatUtils.nearEqual(Float.NaN, Float.NaN) || !newShape.equals(previousShape) || !newView.equals(previousView) || !Equality.equal(newDensity, previousDensity)) {
                gestureNode.cancelGesture();
            }
        }
        // commitUpdate runs in every case, after any cancellation.
        gestureNode.commitUpdate();
    }

    @Override
    public final int hashCode() {
        int currentHashCodeCopy = FormatUtils.mixHash(MathUtils2.hashFloat(Float.NaN, MathUtils2.hashFloat(Float.NaN, StringBuilders.hashLong(9205357640488583168L, FormatUtils.mixHash(MathUtils2.hashFloat(Float.NaN, this.onPress.hashCode() * 961, 31), 31, true), 31), 31), 31), 31, true);
        int layoutInitializedState = this.onRelease.hashCode() + currentHashCodeCopy;
        int finalLayoutState = 31 * layoutInitializedState;
        return this.shape.hashCode() + finalLayoutState;
    }
}
