// Stand-in for Games of Google Play services (com.google.android.gms), which the registry does not
// serve: the API and scope the dashboard builds its client with.
package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class Games {
    public static final Api API = new Api();
    public static final Scope SCOPE_GAMES = new Scope();
}
