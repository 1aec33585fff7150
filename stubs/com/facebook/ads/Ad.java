// Stand-in for an ad of the Facebook Audience Network SDK (com.facebook.ads), which the registry
// does not serve and this build does not rebuild.
package com.facebook.ads;

public interface Ad {
}
