/*
 * Parcelable response whose writeToParcel lays out extras, an item array, a version number and an
 * extra object as numbered fields inside one object header.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResponseParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResponseParcel> CREATOR = new ResponseParcelCreator(4);
    public Bundle extras;
    public ParcelableItem[] parcelableArray;
    public int version;
    public ParcelableExtra extra;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // start marks where the header begins, and finishObjectHeader closes it at the end, so
        // every field write must stay between the two calls. Field ids 1 to 4 fix the layout.
        // version is written as a header call for field 3, followed by its raw int.
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.j(parcel, 1, this.extras);
        SafeParcelWriter.m(parcel, 2, this.parcelableArray, flags);
        int versionValue = this.version;
        SafeParcelWriter.o(parcel, 3, 4);
        parcel.writeInt(versionValue);
        SafeParcelWriter.k(parcel, 4, this.extra, flags);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
