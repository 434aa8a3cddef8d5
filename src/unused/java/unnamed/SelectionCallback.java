/*
 * Adapts one SelectionController to a callback whose behaviour is picked by kind: some kinds react
 * to a selectable id, others to layout coordinates or focus, and kinds 6 and 7 forward the value
 * to a setter. Kinds 1 and 8 onwards act only when the registry's selection map holds the id. Kind
 * 3 measures against the containerCoordinates that kind 4 stores, so kind 4 must have run with
 * non-null coordinates first. Every kind returns Unit except kind 0, which returns a
 * ControllerLambda, and kind 3, which returns visible bounds or null.
 */
package unnamed;

public final class SelectionCallback implements Callback {
    public final int kind;
    public final SelectionController controller;

    public SelectionCallback(SelectionController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object arg) {
        PackedOffset offset = null;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        SelectionController controller = this.controller;
        switch (this.kind) {
            case 0: {
                // Ignores arg and builds a fresh ControllerLambda with 10 and the controller on
                // each call.
                return new ControllerLambda(10, controller);
            }
            case 1: {
                long id = (Long) arg;
                // A registered id releases the controller and then clears its selection; an
                // unregistered id does nothing.
                if (controller.registry.selectionMap().contains(id)) {
                    controller.release();
                    controller.setSelection(null);
                }
                return unit;
            }
            case 2: {
                long id = (Long) arg;
                Selection selection = controller.getSelection();
                if (selection != null) {
                    SelectionAnchor start = selection.start;
                    // Only the handle whose anchor sits on this id is cleared, so an id that holds
                    // the start but not the end clears just the start position.
                    if (start != null && id == start.selectableId) {
                        controller.startHandlePosition.setValue(null);
                    }
                }
                Selection current = controller.getSelection();
                if (current != null) {
                    SelectionAnchor end = current.end;
                    if (end != null && id == end.selectableId) {
                        controller.endHandlePosition.setValue(null);
                    }
                }
                // Handles are refreshed only for registered ids, after any stale positions above
                // were cleared.
                if (controller.registry.selectionMap().contains(id)) {
                    controller.refreshHandles();
                }
                return unit;
            }
            case 3: {
                LayoutCoords coordinates = (LayoutCoords) arg;
                ContainerLayout layout = (ContainerLayout) controller.containerState.getValue();
                // With no layout the result is null; with a layout but no stored container
                // coordinates it reports "Required value was null." and calls Check.fail.
                if (layout != null) {
                    LayoutCoords container = controller.containerCoordinates;
                    if (container != null) {
                        result = LayoutMath.visibleBounds(layout, container, coordinates);
                    } else {
                        ErrorHelper.report("Required value was null.");
                        Check.fail();
                    }
                }
                return result;
            }
            case 4: {
                LayoutCoords coordinates = (LayoutCoords) arg;
                // Stored before the focus check, so even an unfocused or null update replaces the
                // coordinates that kind 3 reads.
                controller.containerCoordinates = coordinates;
                if ((Boolean) controller.focused.getValue() && controller.getSelection() != null) {
                    if (coordinates != null) {
                        long position = coordinates.positionOf(0L);
                        offset = new PackedOffset(position);
                        result = offset;
                    }
                    // With null coordinates the result stays null, so a non-null lastPosition is
                    // reset to null and refreshed; an unchanged position skips both refreshes.
                    if (!Equality.areEqual(controller.lastPosition, result)) {
                        controller.lastPosition = offset;
                        controller.refreshPositions();
                        controller.refreshHandles();
                    }
                }
                return unit;
            }
            case 5: {
                MutableValue focused = controller.focused;
                FocusInfo focusInfo = (FocusInfo) arg;
                // The old focused value is read before it is overwritten, so release runs only on
                // a change from focused to unfocused, not on repeated losses of focus.
                if (!focusInfo.isFocused() && (Boolean) focused.getValue()) {
                    controller.release();
                }
                focused.setValue(focusInfo.isFocused());
                return unit;
            }
            case 6:
                controller.setActive((Boolean) arg);
                return unit;
            case 7:
                controller.setSelection((Selection) arg);
                return unit;
            default: {
                // Same registry test as kind 1; it writes Unit into layoutInvalidation, then
                // recomputes positions before handles.
                long id = (Long) arg;
                if (controller.registry.selectionMap().contains(id)) {
                    controller.layoutInvalidation.setValue(unit);
                    controller.refreshPositions();
                    controller.refreshHandles();
                }
                return unit;
            }
        }
    }
}
