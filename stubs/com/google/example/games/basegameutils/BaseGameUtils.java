// Stand-in for BaseGameUtils of the Play games samples (com.google.example.games.basegameutils),
// which the registry does not serve: with no Play services there is nothing to resolve.
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class BaseGameUtils {
    /** Returns whether a resolution was started: never here. */
    public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client,
            ConnectionResult result, int requestCode, String fallbackErrorMessage) {
        // The Play samples start the result's resolution when there is one, and otherwise show an
        // error dialog.
        return false;
    }
}
