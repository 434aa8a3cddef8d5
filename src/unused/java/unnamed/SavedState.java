/*
 * Parcelable state that saves a selected index and an expanded flag after the superclass state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends o0 {
    public static final Parcelable.Creator<SavedState> CREATOR = new sc3(2);
    public int selectedIndex;
    public boolean expanded;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Read order must match writeToParcel: superclass state, then the index, then the flag as
        // an int where any nonzero value means true.
        this.selectedIndex = parcel.readInt();
        this.expanded = parcel.readInt() != 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.selectedIndex);
        parcel.writeInt(this.expanded ? 1 : 0);
    }

    /**
     * Fields keep their defaults, 0 and false, until set.
     */
    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
