/*
 * Rebuilds a ModuleAvailabilityResponse from a SafeParcel-encoded Parcel. It walks field headers
 * until the end position given by the object header: field 1 is a boolean, field 2 an int, and
 * unknown ids are skipped. Absent fields keep the defaults false and 0.
 */
package app.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ModuleAvailabilityResponseCreator
    implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validate = SafeParcelReader.validateObjectHeader(parcel);
    int n = 0;
    boolean obj = false;
    // A field id that appears twice is read twice, so the last occurrence wins.
    while (parcel.dataPosition() < validate) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          obj = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 2:
          n = SafeParcelReader.readInt(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Checks that reading stopped exactly at the object's end position before the response is
    // built.
    SafeParcelReader.ensureAtEnd(parcel, validate);
    // The constructor takes the boolean first and the int second, matching field ids 1 and 2.
    return new ModuleAvailabilityResponse(obj, n);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ModuleAvailabilityResponse[size];
  }
}
