/*
 * Rebuilds a ModuleInstallIntentResponse from a SafeParcel-encoded Parcel. Only field id 1 is
 * read, as a PendingIntent through PendingIntent.CREATOR, and any other id is skipped. When field
 * 1 is missing, the response is built with a null intent.
 */
package app.moduleinstall;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ModuleInstallIntentResponseCreator
    implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validate = SafeParcelReader.validateObjectHeader(parcel);
    PendingIntent intent = null;
    while (parcel.dataPosition() < validate) {
      int header = SafeParcelReader.readHeader(parcel);
      // An unknown id is skipped rather than rejected, so extra fields leave parsing intact. A
      // repeated id 1 overwrites the earlier intent.
      if (SafeParcelReader.getFieldId(header) != 1) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        intent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
      }
    }
    // Fails if reading did not stop exactly at the end position from the object header.
    SafeParcelReader.ensureAtEnd(parcel, validate);
    return new ModuleInstallIntentResponse(intent);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ModuleInstallIntentResponse[size];
  }
}
