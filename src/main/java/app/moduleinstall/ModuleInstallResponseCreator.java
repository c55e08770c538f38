/*
 * Rebuilds a ModuleInstallResponse from a SafeParcel-encoded Parcel. Field 1 is an int and field 2
 * a boolean, the reverse of the availability creator. Unknown ids are skipped, and missing fields
 * default to 0 and false.
 */
package app.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ModuleInstallResponseCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validate = SafeParcelReader.validateObjectHeader(parcel);
    int n = 0;
    boolean obj = false;
    while (parcel.dataPosition() < validate) {
      int header = SafeParcelReader.readHeader(parcel);
      // The last occurrence of a repeated id wins, since each read overwrites the local.
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          n = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          obj = SafeParcelReader.readBoolean(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, validate);
    // Arguments follow field id order: the int from field 1, then the boolean from field 2.
    return new ModuleInstallResponse(n, obj);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ModuleInstallResponse[size];
  }
}
