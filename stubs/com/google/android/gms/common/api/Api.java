// Stand-in for an API of Google Play services (com.google.android.gms), which the registry does not
// serve: a token the client is built with.
package com.google.android.gms.common.api;

public final class Api {
}
