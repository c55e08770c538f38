/*
 * Rebuilds a ModuleInstallStatusUpdate from a SafeParcel-encoded Parcel. It reads three int fields
 * (ids 1, 2 and 5) and two boxed long fields (ids 3 and 4), and skips any other id. Missing ints
 * stay 0 and missing longs stay null.
 */
package app.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ModuleInstallStatusUpdateCreator
    implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validate = SafeParcelReader.validateObjectHeader(parcel);
    // The longs are boxed, so an absent field stays distinguishable as null rather than 0.
    Long l = null;
    Long l2 = null;
    int i = 0;
    int i2 = 0;
    int i3 = 0;
    while (parcel.dataPosition() < validate) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          i = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          i3 = SafeParcelReader.readInt(parcel, header);
          break;
        case 3:
          l2 = SafeParcelReader.readLongObject(parcel, header);
          break;
        case 4:
          l = SafeParcelReader.readLongObject(parcel, header);
          break;
        case 5:
          i2 = SafeParcelReader.readInt(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, validate);
    // Arguments are passed in field id order 1 to 5. For example, a parcel carrying only fields 1
    // and 4 yields that int, 0, null, that long and 0.
    return new ModuleInstallStatusUpdate(i, i3, l2, l, i2);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ModuleInstallStatusUpdate[size];
  }
}
