/*
 * Encodes primary and, when present, secondary as a sequence value: two items if secondary is set,
 * one if it is null.
 */
package unnamed;

public final class ViewModelHolder extends EncodableBase {

    public ObjectIdentifierValue primary;
    public EncodableItem secondary;

    @Override
    public final PrimitiveValue toPrimitive() {
        // Capacity 2 fits both possible entries.
        ItemVector items = new ItemVector(2);
        items.add(this.primary);
        EncodableItem second = this.secondary;
        if(second != null) {
            items.add(second);
        }

        SequenceValue suggestionsMenu = new SequenceValue(items, 0);
        suggestionsMenu.cachedLength = -1;
        return suggestionsMenu;
    }

}
