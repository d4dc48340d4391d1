package com.renrenex.inorbit.model.stores;

import android.os.Parcel;

/**
 * Rebuilt by app.store2.StoreModelCreator, its only user, which names no field.
 */
public class StoreModel {
    public StoreModel(Parcel in) {
    }
}
