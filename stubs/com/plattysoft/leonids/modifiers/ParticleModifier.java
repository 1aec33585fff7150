// Stand-in for the modifier type of the Leonids particle library (com.plattysoft.leonids), which
// the registry does not serve: changes a particle as its life goes on.
package com.plattysoft.leonids.modifiers;

import com.plattysoft.leonids.Particle;

public interface ParticleModifier {
    /** Changes the particle for the time since it was thrown. */
    void apply(Particle particle, long milliseconds);
}
