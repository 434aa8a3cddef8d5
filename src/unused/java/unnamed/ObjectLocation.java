/*
 * Immutable value pair of an int group and a nullable Integer index, with equality, hashing and
 * text form all built from both fields.
 */
package unnamed;

public final class ObjectLocation {
    public final int group;
    public final Integer index;

    public ObjectLocation(int i, Integer num) {
        this.group = i;
        this.index = num;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ObjectLocation)) {
            return false;
        }
        ObjectLocation objectLocation = (ObjectLocation) other;
        if (this.group != objectLocation.group) {
            return false;
        }
        return Equality.areEqual(this.index, objectLocation.index);
    }

    @Override
    public final int hashCode() {
        // Hash is group * 31 plus the index hash, or 0 for a null index; group 2 with index 5
        // gives 62 + 5 = 67.
        int iHashCode = Integer.hashCode(this.group) * 31;
        Integer num = this.index;
        return iHashCode + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        int i = this.group;
        Integer num = this.index;
        StringBuilder sb = new StringBuilder("ObjectLocation(group=");
        sb.append(i);
        // The index is printed under the label dataOffset, so group 2 with no index prints
        // ObjectLocation(group=2, dataOffset=null).
        sb.append(", dataOffset=");
        sb.append(num);
        sb.append(")");
        return sb.toString();
    }
}
