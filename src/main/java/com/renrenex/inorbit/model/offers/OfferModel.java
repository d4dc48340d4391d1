package com.renrenex.inorbit.model.offers;

import android.os.Parcel;

/**
 * Rebuilt by app.offer.model.OfferModelCreator, its only user, which names no field.
 */
public class OfferModel
{
    public OfferModel(Parcel in)
    {
    }
}
