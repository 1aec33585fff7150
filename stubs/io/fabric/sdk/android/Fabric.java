// Stand-in for Fabric (io.fabric.sdk.android), the crash-reporting host, which the registry does
// not serve and this build does not rebuild: starting it with kits does nothing, no report is sent.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    /**
     * Unlike Fabric's with, which returns the Fabric instance, this returns nothing.
     */
    public static void with(Context context, Kit... kits) {
    }
}
