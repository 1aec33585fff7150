// Stand-in for Drive of Google Play services (com.google.android.gms), which the registry does not
// serve: the API and scope the dashboard builds its client with for saved games.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class Drive {
    public static final Api API = new Api();
    public static final Scope SCOPE_APPFOLDER = new Scope();
}
