package unnamed;

/** The angle of the slope between the given start and end positions. */
public final class SlopeAngle extends b64 {
    public final z54 origin;

    public final float targetX;

    public final float targetY;

    public SlopeAngle(z54 origin, float targetX, float targetY) {
        this.origin = origin;
        this.targetX = targetX;
        this.targetY = targetY;
    }

    /**
     * atan limits the result to -90..90 degrees. A zero x difference gives ±90, and identical
     * points give NaN.
     */
    public final float angleDegrees() {
        return (float) Math.toDegrees(
                Math.atan((origin.c - targetY) / (origin.b - targetX)));
    }
}
