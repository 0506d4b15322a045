/*
 * Reads and writes nullable values in a Parcel: readTypedObject undoes writeTypedObject, and
 * enforceNoDataAvail checks that a parcel was read to its end.
 */
package app.inappreview;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A typed object goes into a parcel as a presence flag (0 for null, 1 otherwise) followed by the
 * object itself.
 */
public abstract class ParcelHelper {

    public static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
        // Reads must follow the same order as the writes: the flag comes first, and 0 returns null
        // without calling the creator.
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }

    public static void writeTypedObject(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // Flags 0 writes the value as plain data, not as a return value.
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        // A null interface writes a null binder, which the reader receives as null.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /**
     * Throws when the sender wrote more than the receiver read.
     */
    public static void enforceNoDataAvail(Parcel parcel) {
        int available = parcel.dataAvail();
        if (available > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + available);
        }
    }
}
