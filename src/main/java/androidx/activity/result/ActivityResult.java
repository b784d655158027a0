/*
 * Carries an activity's result code and optional Intent through a Parcel. writeToParcel writes the
 * code, then a 1 or 0 presence flag, then the Intent only when it is present. The Parcel
 * constructor must read them back in that same order.
 */
package androidx.activity.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new a_2(0);

    public final Intent data;
    public final int resultCode;

    public ActivityResult(Parcel parcel) {
        this.resultCode = parcel.readInt();
        // A flag of 0 means no Intent bytes follow, so data stays null.
        this.data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
    }

    public final String toString() {
        String intent;
        StringBuilder sb = new StringBuilder("ActivityResult{resultCode=");
        int i = this.resultCode;
        // Codes -1 and 0 print by name; any other code, such as 5, prints as its number.
        if (i == -1) {
            intent = "RESULT_OK";
        } else {
            intent = i != 0 ? String.valueOf(i) : "RESULT_CANCELED";
        }
        sb.append(intent);
        sb.append(", data=");
        sb.append(this.data);
        sb.append('}');
        return sb.toString();
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.resultCode);
        Intent intent = this.data;
        parcel.writeInt(intent != null ? 1 : 0);
        if (intent != null) {
            intent.writeToParcel(parcel, i);
        }
    }

    public final int describeContents() {
        return 0;
    }
}
