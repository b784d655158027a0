// Stand-in for Play services' base client.
package com.google.android.gms.common.internal;

public class a_2 {
    public final int minVersion;

    public a_2(int minVersion) {
        this.minVersion = minVersion;
    }

    public int h() {
        return minVersion;
    }
}
