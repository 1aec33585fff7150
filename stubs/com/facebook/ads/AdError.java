// Stand-in for AdError of the Facebook Audience Network SDK (com.facebook.ads), which the registry
// does not serve: why no ad was loaded.
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    /**
     * Carries no error code, unlike the SDK's.
     */
    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
