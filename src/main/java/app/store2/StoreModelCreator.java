/*
 * Parcelable creator that rebuilds a StoreModel through StoreModel's Parcel constructor, and makes
 * StoreModel arrays of a requested length.
 */
package app.store2;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrenex.inorbit.model.stores.StoreModel;

public final class StoreModelCreator implements Parcelable.Creator<StoreModel> {
    @Override
    public StoreModel createFromParcel(Parcel in)
    {
        return new StoreModel(in);
    }

    @Override
    public StoreModel[] newArray(int size) {
        // Slots of the new array start null.
        return new StoreModel[size];
    }
}
