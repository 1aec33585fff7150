// Stand-in for ParticleSystem of the Leonids particle library (com.plattysoft.leonids), which the
// registry does not serve. Only what the daily bonus calls: a one-shot burst of a drawable's
// particles over the activity, thrown from a view with random speeds, pulled by an acceleration,
// turned, then faded and scaled by the modifiers until their time to live ends.
package com.plattysoft.leonids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.plattysoft.leonids.modifiers.ParticleModifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ParticleSystem {
    private final ViewGroup parentView;
    private final int maxParticles;
    private final Drawable image;
    private final long timeToLive;
    private final float density;
    private final Random random = new Random();
    private final List<ParticleModifier> modifiers = new ArrayList<>();
    private final List<Particle> particles = new ArrayList<>();

    private float speedMinX, speedMaxX, speedMinY, speedMaxY;
    private float accelerationX, accelerationY;
    private int rotationMin, rotationMax;
    private float rotationSpeed;
    private long fadeOutMillis;
    private Interpolator fadeOutInterpolator;

    /** Particles of the drawable drawn over the activity's content, each living timeToLive ms. */
    @SuppressWarnings("deprecation")
    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
        this.parentView = (ViewGroup) activity.findViewById(android.R.id.content);
        this.maxParticles = maxParticles;
        this.image = activity.getResources().getDrawable(drawableResId).mutate();
        this.timeToLive = timeToLive;
        this.density = activity.getResources().getDisplayMetrics().density;
    }

    /** Each particle gets a speed between the bounds, in dp per ms (positive y is down). */
    public ParticleSystem setSpeedByComponentsRange(float speedMinX, float speedMaxX, float speedMinY, float speedMaxY) {
        this.speedMinX = speedMinX;
        this.speedMaxX = speedMaxX;
        this.speedMinY = speedMinY;
        this.speedMaxY = speedMaxY;
        return this;
    }

    /** Acceleration in dp per ms², towards the angle in degrees (0 is right, 90 is down). */
    public ParticleSystem setAcceleration(float acceleration, int angle) {
        double radians = Math.toRadians(angle);
        this.accelerationX = (float) (acceleration * Math.cos(radians));
        this.accelerationY = (float) (acceleration * Math.sin(radians));
        return this;
    }

    /** Each particle starts turned by a random angle between the bounds, in degrees. */
    public ParticleSystem setInitialRotationRange(int minAngle, int maxAngle) {
        this.rotationMin = minAngle;
        this.rotationMax = maxAngle;
        return this;
    }

    /** Turning speed in degrees per second. */
    public ParticleSystem setRotationSpeed(float rotationSpeed) {
        this.rotationSpeed = rotationSpeed;
        return this;
    }

    /** Fades the particles out over the last milliseconds of their life, along the interpolator. */
    public ParticleSystem setFadeOut(long millisecondsBeforeEnd, Interpolator interpolator) {
        this.fadeOutMillis = millisecondsBeforeEnd;
        this.fadeOutInterpolator = interpolator;
        return this;
    }

    public ParticleSystem addModifier(ParticleModifier modifier) {
        modifiers.add(modifier);
        return this;
    }

    /** Throws numParticles particles (at most maxParticles) at once from the emitter's centre. */
    public void oneShot(View emitter, int numParticles) {
        int[] parentLocation = new int[2];
        int[] emitterLocation = new int[2];
        parentView.getLocationInWindow(parentLocation);
        emitter.getLocationInWindow(emitterLocation);
        float x = emitterLocation[0] - parentLocation[0] + emitter.getWidth() / 2f;
        float y = emitterLocation[1] - parentLocation[1] + emitter.getHeight() / 2f;
        for (int i = 0; i < Math.min(numParticles, maxParticles); i++) {
            particles.add(new Particle(x, y, between(speedMinX, speedMaxX) * density,
                    between(speedMinY, speedMaxY) * density, accelerationX * density,
                    accelerationY * density, between(rotationMin, rotationMax), rotationSpeed / 1000f));
        }

        final ParticleField field = new ParticleField(parentView.getContext());
        parentView.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(timeToLive);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                update(animation.getCurrentPlayTime());
                field.invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parentView.removeView(field);
                particles.clear();
            }
        });
        update(0);
        animator.start();
    }

    private float between(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    private void update(long milliseconds) {
        long time = Math.min(milliseconds, timeToLive);
        for (Particle particle : particles) {
            particle.moveTo(time);
            for (ParticleModifier modifier : modifiers) {
                modifier.apply(particle, time);
            }
            // Leonids' setFadeOut adds an AlphaModifier from 255 to 0 among the modifiers, so an
            // alpha modifier added later overrides it. Here the fade instead scales whatever alpha
            // the modifiers left.
            if (fadeOutInterpolator != null && time > timeToLive - fadeOutMillis) {
                float part = (float) (time - (timeToLive - fadeOutMillis)) / fadeOutMillis;
                particle.alpha = Math.round(particle.alpha * (1f - fadeOutInterpolator.getInterpolation(part)));
            }
        }
    }

    /** The view over the activity's content that draws the living particles. */
    private class ParticleField extends View {
        ParticleField(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int width = image.getIntrinsicWidth() > 0 ? image.getIntrinsicWidth() : Math.round(16 * density);
            int height = image.getIntrinsicHeight() > 0 ? image.getIntrinsicHeight() : width;
            image.setBounds(-width / 2, -height / 2, width - width / 2, height - height / 2);
            for (Particle particle : particles) {
                canvas.save();
                canvas.translate(particle.x, particle.y);
                canvas.rotate(particle.rotation);
                canvas.scale(particle.scale, particle.scale);
                image.setAlpha(Math.max(0, Math.min(255, particle.alpha)));
                image.draw(canvas);
                canvas.restore();
            }
        }
    }
}
