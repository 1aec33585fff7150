/*
 * An ImageView that swaps between a front drawable (its normal image) and a back drawable, either
 * at once or through a FlipAnimation. Every constructor runs initialize. It reloads the shared
 * static defaults from resources, reads the styled attributes, builds the animation with the
 * chosen interpolator and duration, and shows the back or front drawable according to flipped. The
 * view registers itself as click and animation listener, and the animation callbacks keep
 * animating in step with the running animation.
 */
package utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import com.raltero.twentynine.R;
import com.raltero.twentynine.StyleableIds;

public class FlipImageView extends ImageView implements
		View.OnClickListener, Animation.AnimationListener {

	private static final Interpolator defaultInterpolator = new DecelerateInterpolator();

	private FlipAnimation flipAnimation;
	private Drawable frontDrawable;
	private Drawable backDrawable;

	private static boolean defaultAnimated;

	private static boolean defaultFlipped;

	boolean flipXEnabled;
	boolean flipYEnabled;
	boolean flipZEnabled;

	boolean reverseRotation;

	private static int defaultRotations;

	private static int defaultDuration;
	private boolean flipped;
	private boolean animated;
	private static boolean defaultRotationReversed;
	private boolean animating;

	public FlipImageView(Context context) {
		super(context);
		initialize(context, null, 0);
	}

	public FlipImageView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		initialize(context, attributeSet, 0);
	}

	public FlipImageView(Context context, AttributeSet attributeSet,
			int defStyle) {
		super(context, attributeSet, defStyle);
		initialize(context, attributeSet, defStyle);
	}

	private void initialize(Context context, AttributeSet attributeSet,
			int defStyle) {

		// These defaults are static, so each instance's initialize reloads them for all instances.
		defaultDuration = context.getResources().getInteger(
				R.integer.default_fiv_duration);
		defaultRotations = context.getResources().getInteger(
				R.integer.default_fiv_rotations);
		defaultAnimated = context.getResources().getBoolean(
				R.bool.default_fiv_isAnimated);
		defaultFlipped = context.getResources().getBoolean(
				R.bool.default_fiv_isFlipped);
		defaultRotationReversed = context.getResources().getBoolean(
				R.bool.default_fiv_isRotationReversed);

		// The indices 0-6 read below are positions in StyleableIds.flipImageViewAttrs and must match that
		// array's order.
		TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
				StyleableIds.flipImageViewAttrs, defStyle, 0);

		animated = typedArray.getBoolean(4, defaultAnimated);
		flipped = typedArray.getBoolean(5, defaultFlipped);

		backDrawable = typedArray.getDrawable(0);

		int duration = typedArray.getInt(1, defaultDuration);

		final int interpolatorRes = typedArray.getResourceId(2, 0);
		// A resource id of 0 means no interpolator attribute was given, so the shared
		// DecelerateInterpolator is used.
		Interpolator interpolator = interpolatorRes > 0 ? AnimationUtils
				.loadInterpolator(context, interpolatorRes)
				: defaultInterpolator;

		int rotations = typedArray.getInteger(3, defaultRotations);
		// rotations is a bit mask in which bit 0 enables X, bit 1 Y and bit 2 Z; for example, 5
		// (binary 101) enables X and Z.
		flipXEnabled = (rotations & 1) != 0;
		flipYEnabled = (rotations & 1 << 1) != 0;
		flipZEnabled = (rotations & 1 << 2) != 0;

		// This is read after super's constructor, so it is the drawable ImageView already set from
		// its own attributes, and it becomes the front face.
		frontDrawable = getDrawable();

		reverseRotation = typedArray.getBoolean(6, defaultRotationReversed);

		flipAnimation = new FlipAnimation(this);
		flipAnimation.setAnimationListener(this);
		flipAnimation.setInterpolator(interpolator);
		flipAnimation.setDuration(duration);

		setOnClickListener(this);
		setImageDrawable(flipped ? this.backDrawable : this.frontDrawable);
		animating = false;
		// recycle releases the TypedArray, so no attribute may be read from it after this.
		typedArray.recycle();
	}

	public final void flip() {
		flipped = false;
		if (animated) {
			// The animated path hands the drawable to flipAnimation and starts it on this view;
			// the other path sets it at once.
			this.flipAnimation
					.setFlipDrawable(flipped ? frontDrawable : backDrawable);
			startAnimation(this.flipAnimation);
		} else {
			setImageDrawable(flipped ? frontDrawable : backDrawable);
		}
		flipped ^= true;
	}

	public final void setFlipDuration(int duration) {
		this.flipAnimation.setDuration(duration);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		animating = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		animating = true;
	}

	public final void setBackDrawable(Drawable drawable) {
		backDrawable = drawable;
		// The shown image changes only while the back face is up; otherwise the new drawable waits
		// for the next flip.
		if (flipped) {
			setImageDrawable(backDrawable);
		}
	}

	public final void disableFlipX(boolean bool) {
		flipXEnabled = false;
	}

	public final void enableFlipY(boolean bool) {
		flipYEnabled = true;
	}

	public final void disableFlipZ(boolean bool) {
		flipZEnabled = false;
	}

}
