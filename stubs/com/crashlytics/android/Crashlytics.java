// Stand-in for the Crashlytics kit (com.crashlytics.android), which the registry does not serve and
// this build does not rebuild: it reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
