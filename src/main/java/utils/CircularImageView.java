/*
 * Draws its drawable as a filled circle. onDraw turns the drawable into a bitmap with toBitmap and
 * wraps it in a clamped BitmapShader. The shader's matrix scales the bitmap and centres it over
 * the view, a circle is filled with it, and a ring is stroked around it. setBorderWidth and
 * setBorderColor change the border paint and invalidate, so the next onDraw uses the new values.
 * With no drawable, no usable bitmap or a zero-sized view, drawing falls back to the plain
 * ImageView.
 */
package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its picture cropped to a circle, inside a ring of borderWidth pixels
 * in borderColor. Used for the player avatars.
 */
public class CircularImageView extends ImageView {

    private final Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Also the stroke width of the ring. It starts at 0, which draws no ring and lets the picture
     * fill the full radius.
     */
    private int borderWidth;

    public CircularImageView(Context context) {
        this(context, null);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The ring stays white until setBorderColor is called.
        borderPaint.setColor(Color.WHITE);
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = toBitmap(getDrawable());
        // The shorter side sets the circle's diameter, so in a wide view the circle sits centred
        // with empty space on the left and right.
        int size = Math.min(getWidth(), getHeight());
        if (bitmap == null || size == 0) {
            super.onDraw(canvas);
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float radius = size / 2f;

        // The picture is scaled to cover the circle and centred on it.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Scaling by the bitmap's shorter side makes the picture cover the whole circle. Example:
        // a 200x100 bitmap in a 300-pixel circle gets scale 3, becomes 600x300, and overhangs by
        // 150 on each side; those parts fall outside the drawn circle.
        float scale = size / (float) Math.min(bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(centerX - bitmap.getWidth() * scale / 2f, centerY - bitmap.getHeight() * scale / 2f);
        shader.setLocalMatrix(matrix);
        imagePaint.setShader(shader);
        // The picture stops at the ring's inner edge. A stroke is centred on its path, so a ring
        // of width w drawn at radius - w/2 covers radius - w to radius. Example: size 100 and
        // border 4 give a picture radius of 46 and a ring path at 48.
        canvas.drawCircle(centerX, centerY, radius - borderWidth, imagePaint);
        if (borderWidth > 0) {
            canvas.drawCircle(centerX, centerY, radius - borderWidth / 2f, borderPaint);
        }
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables other than bitmaps are rendered into a new ARGB bitmap at their intrinsic
        // size. A drawable that reports no intrinsic size (0 or less) yields null, which makes
        // onDraw fall back.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
