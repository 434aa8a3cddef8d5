package unnamed;

/**
 * Interface for objects that accept an r54 shape appearance model.
 */
public interface ShapeAppearanceAware
{
    void setShapeAppearanceModel(final r54 shapeAppearanceModel);
}
