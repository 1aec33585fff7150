// Stand-in for AlphaModifier of the Leonids particle library (com.plattysoft.leonids), which the
// registry does not serve: fades a particle from one opacity to another between two times.
package com.plattysoft.leonids.modifiers;

import com.plattysoft.leonids.Particle;

public class AlphaModifier implements ParticleModifier {
    private final int initialValue;
    private final int finalValue;
    private final long startMillis;
    private final long endMillis;

    /** Opacities 0 to 255; times in ms since the particle was thrown. */
    public AlphaModifier(int initialValue, int finalValue, long startMillis, long endMillis) {
        this.initialValue = initialValue;
        this.finalValue = finalValue;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override
    public void apply(Particle particle, long milliseconds) {
        if (milliseconds <= startMillis) {
            particle.alpha = initialValue;
        } else if (milliseconds >= endMillis) {
            particle.alpha = finalValue;
        } else {
            // This is always linear. Leonids' AlphaModifier also takes an interpolator, which is
            // linear by default.
            float part = (float) (milliseconds - startMillis) / (endMillis - startMillis);
            particle.alpha = Math.round(initialValue + (finalValue - initialValue) * part);
        }
    }
}
