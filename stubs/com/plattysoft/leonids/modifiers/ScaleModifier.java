// Stand-in for ScaleModifier of the Leonids particle library (com.plattysoft.leonids), which the
// registry does not serve: grows or shrinks a particle from one size to another between two times.
package com.plattysoft.leonids.modifiers;

import com.plattysoft.leonids.Particle;

public class ScaleModifier implements ParticleModifier {
    private final float initialValue;
    private final float finalValue;
    private final long startMillis;
    private final long endMillis;

    /** Size factors (1 is the drawable's own size); times in ms since the particle was thrown. */
    public ScaleModifier(float initialValue, float finalValue, long startMillis, long endMillis) {
        this.initialValue = initialValue;
        this.finalValue = finalValue;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override
    public void apply(Particle particle, long milliseconds) {
        if (milliseconds <= startMillis) {
            particle.scale = initialValue;
        } else if (milliseconds >= endMillis) {
            particle.scale = finalValue;
        } else {
            // This is always linear. Leonids' ScaleModifier also takes an interpolator, which is
            // linear by default.
            float part = (float) (milliseconds - startMillis) / (endMillis - startMillis);
            particle.scale = initialValue + (finalValue - initialValue) * part;
        }
    }
}
