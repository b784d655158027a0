// Stand-in for ActivityResult's Parcelable.Creator.
package androidx.activity.result;

import android.os.Parcel;
import android.os.Parcelable;

public final class a_2 implements Parcelable.Creator<ActivityResult> {
    public a_2(int kind) {
    }

    public ActivityResult createFromParcel(Parcel parcel) {
        return new ActivityResult(parcel);
    }

    public ActivityResult[] newArray(int size) {
        return new ActivityResult[size];
    }
}
