// Stand-in for the crop screen of the simple-crop-image library
// (eu.janmuller.android.simplecropimage), which the registry does not serve. It shows the picture
// found under SOURCE_PATH (else under "image-path") with a frame of the "aspectX":"aspectY" shape
// that the player drags; Save crops the picture to the frame, scales it down when "scale" is set,
// writes it as a JPEG to "image-path" and returns that path under "image-path".
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CropImage extends Activity implements View.OnClickListener {
    /** The extra holding the path of the picture to crop, when it is not the "image-path" file. */
    public static final String SOURCE_PATH = "source-path";

    /** Longest side, in px, of the picture decoded for cropping and of a scaled result. */
    private static final int MAX_SIDE = 1024;
    private static final int SCALED_SIDE = 512;

    private Bitmap picture;
    private Rect frame;
    private String outputPath;
    private boolean scale;
    private Button saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        outputPath = intent.getStringExtra("image-path");
        String sourcePath = intent.getStringExtra(SOURCE_PATH);
        picture = decode(sourcePath != null ? sourcePath : outputPath);
        if (picture == null || outputPath == null) {
            finish();
            return;
        }
        scale = intent.getBooleanExtra("scale", false);
        frame = largestFrame(picture.getWidth(), picture.getHeight(),
                intent.getIntExtra("aspectX", 0), intent.getIntExtra("aspectY", 0));

        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setBackgroundColor(Color.BLACK);
        screen.addView(new CropView(this), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.CENTER);
        Button cancelButton = new Button(this);
        cancelButton.setId(android.R.id.button2);
        cancelButton.setText("Cancel");
        cancelButton.setOnClickListener(this);
        saveButton = new Button(this);
        saveButton.setId(android.R.id.button1);
        saveButton.setText("Save");
        saveButton.setOnClickListener(this);
        buttons.addView(cancelButton);
        buttons.addView(saveButton);
        screen.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(screen, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onClick(View v) {
        if (v == saveButton) {
            save();
        }
        finish();
    }

    /** Crops to the frame, scales down if asked, writes the JPEG and returns its path. */
    private void save() {
        Bitmap cropped = Bitmap.createBitmap(picture, frame.left, frame.top, frame.width(), frame.height());
        int side = Math.max(cropped.getWidth(), cropped.getHeight());
        // Here "scale" alone shrinks the longest side to SCALED_SIDE. The library instead scales
        // to its "outputX" and "outputY" extras, which this stub ignores.
        if (scale && side > SCALED_SIDE) {
            cropped = Bitmap.createScaledBitmap(cropped, cropped.getWidth() * SCALED_SIDE / side,
                    cropped.getHeight() * SCALED_SIDE / side, true);
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(outputPath);
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        setResult(RESULT_OK, new Intent().putExtra("image-path", outputPath));
    }

    /** The picture at the path, sampled down so that its longest side is at most MAX_SIDE. */
    private static Bitmap decode(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** The largest centred rectangle of the aspect inside the picture; all of it without an aspect. */
    private static Rect largestFrame(int width, int height, int aspectX, int aspectY) {
        int frameWidth = width;
        int frameHeight = height;
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) {
                frameWidth = Math.max(1, height * aspectX / aspectY);
            } else {
                frameHeight = Math.max(1, width * aspectY / aspectX);
            }
        }
        int left = (width - frameWidth) / 2;
        int top = (height - frameHeight) / 2;
        return new Rect(left, top, left + frameWidth, top + frameHeight);
    }

    /** Draws the picture fitted to the view, darkens what lies outside the frame, and moves the frame on drag. */
    private class CropView extends View {
        private final Paint shade = new Paint();
        private final Paint border = new Paint();
        private final RectF shown = new RectF();
        private float lastX;
        private float lastY;

        CropView(Context context) {
            super(context);
            shade.setColor(0x99000000);
            border.setColor(Color.WHITE);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(3f);
        }

        private float fit() {
            return Math.min((float) getWidth() / picture.getWidth(), (float) getHeight() / picture.getHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float fit = fit();
            float left = (getWidth() - picture.getWidth() * fit) / 2f;
            float top = (getHeight() - picture.getHeight() * fit) / 2f;
            shown.set(left, top, left + picture.getWidth() * fit, top + picture.getHeight() * fit);
            canvas.drawBitmap(picture, null, shown, null);
            RectF box = new RectF(left + frame.left * fit, top + frame.top * fit, left + frame.right * fit, top + frame.bottom * fit);
            canvas.drawRect(shown.left, shown.top, shown.right, box.top, shade);
            canvas.drawRect(shown.left, box.bottom, shown.right, shown.bottom, shade);
            canvas.drawRect(shown.left, box.top, box.left, box.bottom, shade);
            canvas.drawRect(box.right, box.top, shown.right, box.bottom, shade);
            canvas.drawRect(box, border);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                lastX = event.getX();
                lastY = event.getY();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // The frame follows the finger within the picture; lastX/lastY follow the frame.
                float fit = fit();
                // The frame keeps its largest size and can only be moved. The library's crop frame
                // can also be resized by dragging its edges.
                int dx = Math.round((event.getX() - lastX) / fit);
                int dy = Math.round((event.getY() - lastY) / fit);
                dx = Math.max(-frame.left, Math.min(picture.getWidth() - frame.right, dx));
                dy = Math.max(-frame.top, Math.min(picture.getHeight() - frame.bottom, dy));
                frame.offset(dx, dy);
                lastX += dx * fit;
                lastY += dy * fit;
                invalidate();
            }
            return true;
        }
    }
}
