/*
 * A modal wait dialog built in code: one row holding a spinner and a text line, padded and sized
 * with GameHelper's scaled values, which its creator shows, updates through setMessage and hides
 * through close().
 */
package utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small "please wait" dialog: a spinner and one line of text. It cannot be cancelled by the
 * player; the owner closes it with close().
 */
public class LoadingDialog extends Dialog {

    /**
     * Only read by close(), to skip dismissing once this activity is finishing.
     */
    private Activity owner;
    private TextView messageView;

    public LoadingDialog(Context context, Activity owner) {
        super(context);
        this.owner = owner;
        // Must run before setContentView, because Android rejects window features that are
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // One scaled value pads all four sides of the row and, as left padding on the text, also
        // parts the text from the spinner.
        int padding = GameHelper.scaleWidth(30);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(30));
        messageView.setPadding(padding, 0, 0, 0);
        layout.addView(messageView);
        setContentView(layout);
    }

    // Sets the message shown beside the spinner.
    public void setMessage(String message) {
        messageView.setText(message);
    }

    // Closes the dialog, unless its screen is already going away.
    public void close() {
        // isShowing makes a repeated close() do nothing.
        if (isShowing() && !owner.isFinishing()) {
            dismiss();
        }
    }
}
