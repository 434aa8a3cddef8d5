/*
 * Value object whose minimized and expanded alignments are both StorageFiles.fractionStart, with
 * equality, hashing and text built from those two values.
 */
package unnamed;

public final class AttachedAlignment {
    public final Fraction1D minimizedAlignment;
    public final Fraction1D expandedAlignment;

    public AttachedAlignment() {
        Fraction1D start = StorageFiles.fractionStart;
        this.minimizedAlignment = start;
        // expandedAlignment is assigned after minimizedAlignment, so both fields refer to the same
        // object.
        this.expandedAlignment = this.minimizedAlignment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AttachedAlignment) {
                AttachedAlignment attachedAlignment = (AttachedAlignment) obj;
                if (!Equality.areEqual(this.minimizedAlignment, attachedAlignment.minimizedAlignment) || !Equality.areEqual(this.expandedAlignment, attachedAlignment.expandedAlignment)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(false) * 31 seeds the hash, matching the fixed alwaysMinimize=false
        // that toString prints even though no field holds it.
        return Float.hashCode(this.expandedAlignment.value) + MathUtils2.hash(this.minimizedAlignment.value, Boolean.hashCode(false) * 31, 31);
    }

    @Override
    public final String toString() {
        return "Attached(alwaysMinimize=false, minimizedAlignment=" + this.minimizedAlignment + ", expandedAlignment=" + this.expandedAlignment + ")";
    }
}
