// Stand-in for the licensing library's LicenseChecker, which no registry serves. It stands in for
// the licence server that cannot be reached here, so it always refuses.
package com.google.android.vending.licensing;

import android.content.Context;

public class LicenseChecker {

    public LicenseChecker(Context context, Policy policy, String encodedPublicKey) {
    }

    public void checkAccess(LicenseCheckerCallback callback) {
        callback.dontAllow(Policy.NOT_LICENSED);
    }

    /** Nothing is bound to a service here, so there is nothing to release. */
    public void onDestroy() {
    }
}
