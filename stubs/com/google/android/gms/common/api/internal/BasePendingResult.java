// Stand-in for Play services' BasePendingResult: the outcome of an API call, set once.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public class BasePendingResult {
    public Status status;

    public void forceFailureUnlessReady(Status status) {
        if (this.status == null) {
            this.status = status;
        }
    }
}
