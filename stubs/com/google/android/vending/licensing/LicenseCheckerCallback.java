// Stand-in for the licensing library's callback interface, which no registry serves: only the
// members the app calls.
package com.google.android.vending.licensing;

public interface LicenseCheckerCallback {

    void allow(int reason);

    void dontAllow(int reason);

    void applicationError(int errorCode);
}
