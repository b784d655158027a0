// Stand-in for Play services' base client.
package com.google.android.gms.common.internal;

public class BaseGmsClient {
    public final int minVersion;

    public BaseGmsClient(int minVersion) {
        this.minVersion = minVersion;
    }

    public int getMinApkVersion() {
        return minVersion;
    }
}
