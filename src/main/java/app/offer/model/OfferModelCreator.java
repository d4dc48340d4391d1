/*
 * Parcelable.Creator that rebuilds OfferModel objects from a Parcel through OfferModel's Parcel
 * constructor. It also allocates OfferModel arrays of the requested size, with every slot null.
 */
package app.offer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrenex.inorbit.model.offers.OfferModel;

public final class OfferModelCreator implements Parcelable.Creator<OfferModel>
{

    @Override
    public OfferModel createFromParcel(Parcel source)
    {
        return new OfferModel(source);
    }

    @Override
    public OfferModel[] newArray(int size)
    {
        return new OfferModel[size];
    }

}
