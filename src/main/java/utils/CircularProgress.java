/*
 * Draws a round progress ring. Each state change rebuilds an off-screen bitmap holding a full
 * background disc, a progress wedge and a cleared centre, and onDraw just centres that bitmap.
 * onSizeChanged sets the geometry and must run before redraw can render, since redraw returns
 * while arcBounds has zero width. The setters, reset and markComplete update state and then call
 * redraw.
 */
package utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

public class CircularProgress extends View {

	private static final Xfermode	clearMode	= new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
	private final RectF				arcBounds	= new RectF();
	private final RectF				eraseBounds	= new RectF();
	private final Paint progressPaint = new Paint();
	private final Paint				backgroundPaint	= new Paint();
	private final Paint				clearPaint		= new Paint();

	private Bitmap bitmap;

	private float	progress;
	private float	density;
	
	private int		progressColor = Color.WHITE, backgroundColor = Color.BLACK;

	private boolean	complete;

	public CircularProgress(Context context) {
		this(context, null);
	}

	public CircularProgress(Context context, AttributeSet attrs) {
		super(context, attrs);

		final Resources res = context.getResources();
		final DisplayMetrics metrics = res.getDisplayMetrics();
		density = metrics.density;

		progressPaint.setColor(progressColor);
		progressPaint.setAntiAlias(true);

		backgroundPaint.setColor(backgroundColor);
		backgroundPaint.setAntiAlias(true);

		clearPaint.setXfermode(clearMode);
		clearPaint.setAntiAlias(true);
	}

	private void redraw() {
		if (arcBounds.width() == 0) {
			return;
		}

		bitmap = Bitmap.createBitmap((int) arcBounds.width(),
				(int) arcBounds.height(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bitmap);

		// draw background
		c.drawArc(arcBounds, -90, 360, true, backgroundPaint);
		
		// draw foreground
		if (progress < 0.01f) {
			// Below 1% the wedge is too thin to show, so a radius line from the centre to the top
			// marks the start.
			c.drawLine(arcBounds.width() / 2, arcBounds.height() / 2,
					arcBounds.width() / 2, 0, progressPaint);
		}
		final float sweep = progress * 360;
		// An angle of -90 is twelve o'clock and a negative sweep runs counter-clockwise; progress
		// 0.25 gives a sweep of 90, filling from twelve back to nine o'clock.
		c.drawArc(arcBounds, -90, -sweep, true, progressPaint);

		if (!complete) {
			// erase center
			c.drawArc(eraseBounds, -90, 360, true, clearPaint);
		}

		// postInvalidate schedules onDraw and may be called from a non-UI thread.
		postInvalidate();
	}

	public final synchronized void reset(float p) {
		progress = p;
		redraw();
	}

	public final void setProgressColor(int progressColor) {
		try {
			this.progressColor = progressColor;
			progressPaint.setColor(progressColor);
			redraw();
		} catch (Exception e) {
		}
	}
	/**
	 * Once set, complete stays true and later calls return at once; the centre is then no longer
	 * erased, which leaves a filled disc.
	 */
	public final void markComplete(boolean yes) {
		if (complete) {
			return;
		}

		complete = true;
		redraw();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(bitmap, (getWidth() / 2) - (bitmap.getWidth() / 2),
				(getHeight() / 2) - (bitmap.getHeight() / 2), null);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// One dp per side is removed as a margin. Example: a 100 px view at density 2 gives 96 px
		// bounds, r 48 and an erase radius of 40.32, so the ring is about 7.7 px thick.
		final float width = w - density * 2;
		final float height = h - density * 2;

		final float cx = width / 2f;
		final float cy = height / 2f;
		final float r = Math.min(cx, cy);

		arcBounds.set(0, 0, width, height);
		final float er = r * 0.84f;
		eraseBounds.set(cx - er, cy - er, cx + er, cy + er);

		redraw();
	}
	
	@Override
	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
		backgroundPaint.setColor(backgroundColor);
		redraw();
	}
}
