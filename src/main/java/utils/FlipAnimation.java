/*
 * Each frame, applyTransformation builds a Camera rotation from 0 to 180 degrees about whichever
 * of X, Y and Z the view enables. It adds a depth shift that peaks mid-flip and pivots the result
 * on the view centre computed in initialize. At the half-way point it swaps the view's image for
 * the drawable given to setFlipDrawable, once per run. Calling setFlipDrawable again re-arms that
 * swap, so it belongs before each start; without a drawable the swap clears the image.
 */
package utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * The 3-D flip of a FlipImageView: turns the view half a turn about the axes it enables, and
 * at the half-way point, edge on, swaps its picture for the flip drawable.
 */
public class FlipAnimation extends Animation {

    private final FlipImageView view;
    private Camera camera;
    private float centerX;
    private float centerY;
    private Drawable flipDrawable;
    private boolean swapped;

    public FlipAnimation(FlipImageView view) {
        this.view = view;
        // Fill-after keeps the last frame's transform in place once the animation ends.
        setFillAfter(true);
    }

    // The drawable shown once the view has turned past edge on.
    public void setFlipDrawable(Drawable drawable) {
        flipDrawable = drawable;
        swapped = false;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
        centerX = width / 2f;
        centerY = height / 2f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float degrees = 180f * interpolatedTime;
        if (view.reverseRotation) {
            degrees = -degrees;
        }
        // Worked example without reverse: at t = 0.75 the angle is 135 - 180 = -45 degrees, a
        // quarter turn from flat, and at t = 1 it reaches 0, so the new face ends upright and
        // facing forward.
        if (interpolatedTime >= 0.5f) {
            // The second half turns the new face in from the other edge, so it is not mirrored.
            degrees += view.reverseRotation ? 180f : -180f;
            if (!swapped) {
                view.setImageDrawable(flipDrawable);
                swapped = true;
            }
        }
        Matrix matrix = t.getMatrix();
        camera.save();
        // The depth shift follows a sine: 0 at both ends, 150 at t = 0.5, when the view is edge
        // on.
        camera.translate(0f, 0f, (float) (150.0 * Math.sin(Math.PI * interpolatedTime)));
        camera.rotateX(view.flipXEnabled ? degrees : 0f);
        camera.rotateY(view.flipYEnabled ? degrees : 0f);
        camera.rotateZ(view.flipZEnabled ? degrees : 0f);
        camera.getMatrix(matrix);
        camera.restore();
        // The camera rotates about the origin, so the centre is moved to the origin before the
        // camera matrix and moved back after it, which makes the flip pivot on the view's middle.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
