/*
 * Android Parcelable creator that rebuilds a ComboModel from a Parcel by handing the parcel to the
 * ComboModel constructor.
 */
package app.api.deal;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrenex.inorbit.model.combos.ComboModel;

public final class ComboModelCreator implements Parcelable.Creator<ComboModel> {

  @Override
  public ComboModel createFromParcel(Parcel source) {
    return new ComboModel(source);
  }

  @Override
  public ComboModel[] newArray(int size) {
    return new ComboModel[size];
  }

}
