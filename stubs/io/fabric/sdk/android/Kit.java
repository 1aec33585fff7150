// Stand-in for a Fabric kit (io.fabric.sdk.android), which the registry does not serve.
package io.fabric.sdk.android;

/**
 * Fabric's Kit is generic in its result type and declares abstract methods. This one has neither.
 */
public abstract class Kit {
}
