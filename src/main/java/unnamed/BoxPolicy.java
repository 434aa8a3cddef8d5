package unnamed;

/** A box's MeasurePolicy under the name the buzz picker declares it with. */
public interface BoxPolicy extends MeasurePolicyRef {
}
