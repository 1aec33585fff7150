// Stand-in for the particle of the Leonids particle library (com.plattysoft.leonids), which the
// registry does not serve: one image thrown from the emitter, as ParticleSystem moves it.
package com.plattysoft.leonids;

public class Particle {
    /** Opacity, 0 to 255, and size factor: set anew for each frame, then changed by the modifiers. */
    public int alpha;
    public float scale;

    float x;
    float y;
    float rotation;

    private final float startX;
    private final float startY;
    private final float speedX;
    private final float speedY;
    private final float accelerationX;
    private final float accelerationY;
    private final float initialRotation;
    private final float rotationSpeed;

    /** Positions in px, speeds in px per ms, accelerations in px per ms², rotations in degrees (per ms). */
    Particle(float startX, float startY, float speedX, float speedY, float accelerationX,
            float accelerationY, float initialRotation, float rotationSpeed) {
        this.startX = startX;
        this.startY = startY;
        this.speedX = speedX;
        this.speedY = speedY;
        this.accelerationX = accelerationX;
        this.accelerationY = accelerationY;
        this.initialRotation = initialRotation;
        this.rotationSpeed = rotationSpeed;
    }

    /** Puts the particle where it is the given time after it was thrown. */
    void moveTo(long milliseconds) {
        float t = milliseconds;
        x = startX + speedX * t + accelerationX * t * t / 2f;
        y = startY + speedY * t + accelerationY * t * t / 2f;
        rotation = initialRotation + rotationSpeed * t;
        alpha = 255;
        scale = 1f;
    }
}
