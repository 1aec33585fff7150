// Stand-in for ConnectionResult of Google Play services (com.google.android.gms), which the
// registry does not serve: why a connection failed.
package com.google.android.gms.common;

/**
 * Has no resolution, unlike the Play services class.
 */
public class ConnectionResult {
    private final int errorCode;
    private final String errorMessage;

    public ConnectionResult(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
