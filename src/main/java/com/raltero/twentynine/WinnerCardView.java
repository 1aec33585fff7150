/*
 * Builds one card for the winner screen in code: a root frame with an avatar frame pinned to the
 * top and a vertical info column anchored to the bottom. The avatar frame stacks a card
 * background, a circular avatar and a ring image, and the column holds name, score, bid and hand
 * labels with initial text. Every size is passed through GameHelper.scaleWidth or scaleHeight. The
 * views are package-visible fields, so other classes in the package can change them.
 */
package com.raltero.twentynine;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import utils.CircularImageView;
import utils.GameFont;
import utils.GameHelper;

public final class WinnerCardView {
    /**
     * Scratch params reused for each child. A new object is assigned before every child, so each
     * earlier child keeps its own params.
     */
    private FrameLayout.LayoutParams frameParams;
    private GameFont typeface;
    private LinearLayout.LayoutParams labelParams;
    private LinearLayout infoLayout;
    private ImageView avatarRing;
    /**
     * cardWidth and cardHeight are also scratch sizes overwritten step by step. After the
     * constructor they hold the ring size and the avatar frame height, not the card's outer size.
     */
    private int cardWidth;
    private int cardHeight;

    FrameLayout rootFrame;
    FrameLayout avatarFrame;
    ImageView cardBackground;
    CircularImageView avatarImage;
    TextView nameLabel;
    TextView scoreLabel;
    TextView bidLabel;
    TextView handLabel;

    public WinnerCardView(Context context) {
        // Before scaling, the root frame is 250 wide by 410 tall, and the avatar frame shares that
        // width and is 213 tall.
        cardWidth = GameHelper.scaleWidth(250);

        typeface = new GameFont(context.getAssets());

        rootFrame = new FrameLayout(context);
        frameParams = new FrameLayout.LayoutParams(cardWidth, GameHelper.scaleHeight(410));
        rootFrame.setLayoutParams(frameParams);

        cardHeight = GameHelper.scaleHeight(213);
        avatarFrame = new FrameLayout(context);
        frameParams = new FrameLayout.LayoutParams(cardWidth, cardHeight, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        avatarFrame.setLayoutParams(frameParams);
        rootFrame.addView(avatarFrame);

        // The background keeps a 201:213 width to height ratio based on the scaled height, so a
        // scaled height of 426 gives a width of 201*426/213 = 402. Multiplying before dividing
        // keeps integer precision.
        cardHeight = GameHelper.scaleHeight(213);
        cardWidth = ((201 * cardHeight) / 213);
        cardBackground = new ImageView(context);
        cardBackground.setBackgroundResource(R.drawable.winnerbg);
        frameParams = new FrameLayout.LayoutParams(cardWidth, cardHeight, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        cardBackground.setLayoutParams(frameParams);
        avatarFrame.addView(cardBackground);

        cardWidth = GameHelper.scaleWidth(165);
        // The avatar is square, since both sides use the scaled width of 165. It is centered with
        // a top margin of 20.
        avatarImage = new CircularImageView(context);
        avatarImage.setImageResource(R.drawable.user_default);
        frameParams = new FrameLayout.LayoutParams(
                cardWidth, cardWidth,
                Gravity.CENTER);
        frameParams.topMargin = GameHelper.scaleHeight(20);
        avatarImage.setLayoutParams(frameParams);
        avatarFrame.addView(avatarImage);

        // The ring is 170 wide, a little larger than the avatar, and uses the same gravity and
        // margin. It is added after the avatar, so the frame draws it on top, around the avatar's
        // edge.
        cardWidth = GameHelper.scaleWidth(170);
        avatarRing = new ImageView(context);
        avatarRing.setImageResource(R.drawable.progress_outer_ring);
        frameParams = new FrameLayout.LayoutParams(
                cardWidth, cardWidth,
                Gravity.CENTER);
        frameParams.topMargin = GameHelper.scaleHeight(20);
        avatarRing.setLayoutParams(frameParams);
        avatarFrame.addView(avatarRing);

        // The info column wraps its content and sits at the bottom center of the root frame, while
        // the avatar frame is pinned to the top.
        frameParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM
        );

        infoLayout = new LinearLayout(context);
        infoLayout.setOrientation(LinearLayout.VERTICAL);
        infoLayout.setLayoutParams(frameParams);
        rootFrame.addView(infoLayout);

        nameLabel = new TextView(context);
        nameLabel.setText("Alex");
        nameLabel.setTypeface(typeface.typeface);
        nameLabel.setTextColor(context.getResources().getColor(R.color.white));
        // Text size is given in pixels, so the scaled value is used as is, with no further density
        // or font-scale conversion.
        nameLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleHeight(25));
        // Only the name is limited to one line and centers its text inside its own bounds; the
        // other labels only center their box in the column.
        nameLabel.setSingleLine();
        labelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Before scaling, the bottom margins are 23 under the name, 30 under score and bid, and 1
        // under hand, spacing the rows down the column.
        labelParams.bottomMargin = GameHelper.scaleHeight(23);
        labelParams.gravity = Gravity.CENTER;
        nameLabel.setGravity(Gravity.CENTER);
        nameLabel.setLayoutParams(labelParams);
        infoLayout.addView(nameLabel);

        scoreLabel = new TextView(context);
        scoreLabel.setText("Score");
        scoreLabel.setTextColor(context.getResources().getColor(R.color.white_text));
        scoreLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleHeight(25));
        scoreLabel.setTypeface(typeface.typeface);
        labelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        labelParams.bottomMargin = GameHelper.scaleHeight(30);
        labelParams.gravity = Gravity.CENTER;
        scoreLabel.setLayoutParams(labelParams);
        infoLayout.addView(scoreLabel);

        bidLabel = new TextView(context);
        bidLabel.setText("Bid");
        bidLabel.setTextColor(context.getResources().getColor(R.color.white_text));
        bidLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleHeight(25));
        bidLabel.setTypeface(typeface.typeface);
        labelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        labelParams.bottomMargin = GameHelper.scaleHeight(30);
        labelParams.gravity = Gravity.CENTER;
        bidLabel.setLayoutParams(labelParams);
        infoLayout.addView(bidLabel);

        handLabel = new TextView(context);
        handLabel.setText("Hand");
        handLabel.setTypeface(typeface.typeface);
        handLabel.setTextColor(context.getResources().getColor(R.color.white_text));
        handLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleHeight(25));
        labelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        labelParams.bottomMargin = GameHelper.scaleHeight(1);
        labelParams.gravity = Gravity.CENTER;
        handLabel.setLayoutParams(labelParams);
        infoLayout.addView(handLabel);
    }

    /**
     * Returns the root frame built in the constructor. A View can have only one parent, so it can
     * be added to a layout once unless it is removed first.
     */
    public final FrameLayout getRootLayout() {
        return rootFrame;
    }
}
