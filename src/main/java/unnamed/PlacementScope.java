package unnamed;

/** Placeable.PlacementScope under the name MultiModeTask places with. */
public final class PlacementScope extends Held<androidx.compose.ui.layout.Placeable.PlacementScope> {
    public PlacementScope(androidx.compose.ui.layout.Placeable.PlacementScope value) {
        super(value);
    }

    public static void place(PlacementScope scope, Placeable placeable, int x, int y) {
        scope.value.place(placeable.value, x, y, 0.0F);
    }
}
