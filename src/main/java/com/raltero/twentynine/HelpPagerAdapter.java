/*
 * Supplies the pages of a swipeable help screen: for a page position it inflates one of seven
 * layouts, then sizes and places that page's views in pixels worked out from the current screen.
 * Sizes and margins are written against a 1280 by 720 design and scaled by GameHelper.screenWidth
 * and GameHelper.screenHeight, either through the two private helpers or the same formula written
 * inline. The Help object given to the constructor supplies the typeface and is the Context for
 * the last page's animations. The pager calls instantiateItem to build and add a page,
 * isViewFromObject to match it, and destroyItem to drop it; the adapter keeps no page.
 */
package com.raltero.twentynine;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import utils.CircularImageView;
import utils.GameHelper;

/**
 * A fixed-count PagerAdapter whose page key is the page's root view itself, so the three overrides
 * below agree only because instantiateItem returns the same view it adds to the container. Each
 * call inflates a fresh view tree and applies its layout parameters from scratch, so nothing done
 * to a page survives its destruction and re-creation.
 */
final class HelpPagerAdapter extends android.support.v4.view.PagerAdapter
{

    /**
     * Set once in the constructor and read on every page build, for help.customFonts.typeface and,
     * on the last page, as the Context for AnimationUtils and the target of animateButton; it must
     * be non-null before the pager asks for its first page.
     */
    final Help help;

    /**
     * Only stores the reference; nothing is laid out until the pager requests a page.
     */
    HelpPagerAdapter(Help help1)
    {
        help = help1;
    }

    /**
     * Maps a vertical length from the 720-pixel-high design to this screen, multiplying before
     * dividing so integer division loses only the final fraction. For example, 20 on a 1080-high
     * screen gives 20 * 1080 / 720 = 30, and 75 gives 112 because 112.5 is truncated. The inline
     * (GameHelper.screenHeight * n) / 720 expressions below are the same arithmetic.
     */
    private int scaleHeight(int i)
    {
        return (i * GameHelper.screenHeight) / 720;
    }

    /**
     * Maps a horizontal length from the 1280-pixel-wide design: 28 on a 1920-wide screen gives 28
     * * 1920 / 1280 = 42. Text sizes below also come through here, so type grows with screen
     * width, not height. The inline (GameHelper.screenWidth * n) / 1280 expressions are the same
     * formula written out.
     */
    private int scaleWidth(int i)
    {
        return (i * GameHelper.screenWidth) / 1280;
    }

    /**
     * Seven pages, help1 to help7, one per dot of the help screen.
     */
    @Override
    public final int getCount()
    {
        // Must stay in step with the switch in instantiateItem, which names layouts only for
        // positions 0 to 6; raising this count without adding cases would hand the new positions
        // the fallback layout, which no branch there configures.
        return 7;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object)
    {
        // The cast holds because instantiateItem returns the inflated root view as the page key,
        // so the object handed back here is that same view.
        container.removeView((View)object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object)
    {
        // Identity comparison is enough since the key and the page view are one object; returning
        // anything else from instantiateItem would make the pager unable to find its pages.
        return view == object;
    }

    /**
     * Builds a page in three steps: pick a layout by position, inflate it, then run the one block
     * below whose layout id matches, which looks up that page's views and overwrites their layout
     * parameters, text sizes and fonts. The view is then added to the container and returned as
     * its own key.
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int position)
    {
        // The inflater comes from the container's context, so pages inherit its theme.
        LayoutInflater inflater = (LayoutInflater)container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fallback for any position the switch does not list, such as a negative one; that layout
        // matches none of the blocks below, so it would be added exactly as inflated.
        int layoutId = R.layout.help;
        // Position 0 selects help1 and positions 1 to 6 select help2 to help7, so the page shown
        // matches the getCount range.
        switch (position)
        {
        case 1:
            layoutId = R.layout.help2;
            break;

        case 2:
            layoutId = R.layout.help3;
            break;

        case 3:
            layoutId = R.layout.help4;
            break;

        case 4:
            layoutId = R.layout.help5;
            break;

        case 5:
            layoutId = R.layout.help6;
            break;

        case 6:
            layoutId = R.layout.help7;
            break;

        // Listed last but matched like any other case; the order of cases in a switch does not
        // change which one runs.
        case 0:
            layoutId = R.layout.help1;
            break;
        }
        // With a null root the layout's own root layout_ attributes are not applied, and the
        // container supplies default parameters when addView runs; the child views' attributes
        // still hold until the code below replaces them.
        View view = inflater.inflate(layoutId, null);
        // First page: four player frames in a row, a vs label, two team labels over two lines, a
        // card image at the bottom and two lines of text; each if below tests one layout id, so at
        // most one of them runs for a page.
        if (layoutId == R.layout.help1)
        {
            // Each id here must exist in help1 with the cast type, or findViewById returns null
            // and the first call on that view throws a NullPointerException.
            TextView txt1 = (TextView)view.findViewById(R.id.txt1);
            TextView txt2 = (TextView)view.findViewById(R.id.txt2);
            FrameLayout bottomFrame = (FrameLayout)view.findViewById(R.id.bottom_user_frame);
            CircularImageView bottomImage = (CircularImageView)view.findViewById(R.id.bottom_user_image);
            ImageView bottomGift = (ImageView)view.findViewById(R.id.bottom_user_gift_icon);
            TextView bottomName = (TextView)view.findViewById(R.id.bottom_user_name);
            ImageView bottomRing = (ImageView)view.findViewById(R.id.bottom_user_progress_ring);
            FrameLayout topFrame = (FrameLayout)view.findViewById(R.id.top_user_frame);
            CircularImageView topImage = (CircularImageView)view.findViewById(R.id.top_user_image);
            ImageView topGift = (ImageView)view.findViewById(R.id.top_user_gift_icon);
            TextView topName = (TextView)view.findViewById(R.id.top_user_name);
            ImageView topRing = (ImageView)view.findViewById(R.id.top_user_progress_ring);
            FrameLayout leftFrame = (FrameLayout)view.findViewById(R.id.left_user_frame);
            CircularImageView leftImage = (CircularImageView)view.findViewById(R.id.left_user_image);
            ImageView leftGift = (ImageView)view.findViewById(R.id.left_user_gift_icon);
            TextView leftName = (TextView)view.findViewById(R.id.left_user_name);
            ImageView leftRing = (ImageView)view.findViewById(R.id.left_user_progress_ring);
            FrameLayout rightFrame = (FrameLayout)view.findViewById(R.id.right_user_frame);
            CircularImageView rightImage = (CircularImageView)view.findViewById(R.id.right_user_image);
            ImageView rightGift = (ImageView)view.findViewById(R.id.right_user_gift_icon);
            TextView rightName = (TextView)view.findViewById(R.id.right_user_name);
            ImageView rightRing = (ImageView)view.findViewById(R.id.right_user_progress_ring);
            TextView vs = (TextView)view.findViewById(R.id.vs);
            TextView teamA = (TextView)view.findViewById(R.id.teamA);
            TextView teamB = (TextView)view.findViewById(R.id.teamB);
            ImageView line1 = (ImageView)view.findViewById(R.id.line1);
            ImageView line2 = (ImageView)view.findViewById(R.id.line2);
            ImageView cardCombo = (ImageView)view.findViewById(R.id.cardcombo);
            // Frames are 200 by 230 design pixels, with height taken from width so their shape
            // stays fixed whatever the screen height. At 1920 wide: 1920 * 200 / 1280 = 300 wide
            // and 300 * 230 / 200 = 345 tall.
            int frameWidth = (GameHelper.screenWidth * 200) / 1280;
            int frameHeight = (frameWidth * 230) / 200;
            android.widget.FrameLayout.LayoutParams bottomParams = new android.widget.FrameLayout.LayoutParams(frameWidth, frameHeight);
            // With no gravity given, FrameLayout places the child from the top left, so these two
            // margins are its position: 75 and 150 pixels on a 1920 by 1080 screen.
            bottomParams.leftMargin = (GameHelper.screenWidth * 50) / 1280;
            bottomParams.topMargin = (GameHelper.screenHeight * 100) / 720;
            bottomFrame.setLayoutParams(bottomParams);
            android.widget.FrameLayout.LayoutParams topParams = new android.widget.FrameLayout.LayoutParams(frameWidth, frameHeight);
            // The second frame sits one frame width further right than the first: 300 + 75 = 375
            // at 1920 wide, leaving the two frames touching.
            topParams.leftMargin = frameWidth + (GameHelper.screenWidth * 50) / 1280;
            topParams.topMargin = (GameHelper.screenHeight * 100) / 720;
            topFrame.setLayoutParams(topParams);
            android.widget.FrameLayout.LayoutParams leftParams = new android.widget.FrameLayout.LayoutParams(frameWidth, frameHeight);
            // The third frame skips past two frame widths plus a wider 200-pixel design gap, 600 +
            // 300 = 900 at 1920 wide, which opens the space the vs label is placed in.
            leftParams.leftMargin = frameWidth * 2 + (GameHelper.screenWidth * 200) / 1280;
            leftParams.topMargin = (GameHelper.screenHeight * 100) / 720;
            leftFrame.setLayoutParams(leftParams);
            android.widget.FrameLayout.LayoutParams rightParams = new android.widget.FrameLayout.LayoutParams(frameWidth, frameHeight);
            // One more frame width than the third, 900 + 300 = 1200 at 1920 wide, so the last two
            // frames also touch.
            rightParams.leftMargin = frameWidth * 3 + (GameHelper.screenWidth * 200) / 1280;
            rightParams.topMargin = (GameHelper.screenHeight * 100) / 720;
            rightFrame.setLayoutParams(rightParams);
            // The ring is 0.9 of the frame width and its height 0.9 of that, with both casts
            // truncating. At 1280 wide the frame is 200, so the ring is 180 by 162, centred in its
            // frame by gravity.
            int ringWidth = (int)(frameWidth * 0.9F);
            float ringSize = ringWidth;
            // One LayoutParams object is handed to all four rings, as the framework keeps the
            // object rather than a copy; a later change to it through any ring would move or
            // resize all four.
            android.widget.FrameLayout.LayoutParams ringParams = new android.widget.FrameLayout.LayoutParams(ringWidth, (int)(ringSize * 0.9F), Gravity.CENTER);
            leftRing.setLayoutParams(ringParams);
            topRing.setLayoutParams(ringParams);
            rightRing.setLayoutParams(ringParams);
            bottomRing.setLayoutParams(ringParams);
            // The picture is 0.898 of the ring width and its height 0.898 of its own width: at
            // 1280 wide a 180 ring gives 161 by 144, centred so the ring shows around it.
            int imageWidth = (int)(ringSize * 0.898F);
            android.widget.FrameLayout.LayoutParams imageParams = new android.widget.FrameLayout.LayoutParams(imageWidth, (int)(imageWidth * 0.898F), Gravity.CENTER);
            leftImage.setLayoutParams(imageParams);
            bottomImage.setLayoutParams(imageParams);
            topImage.setLayoutParams(imageParams);
            rightImage.setLayoutParams(imageParams);
            android.widget.FrameLayout.LayoutParams vsParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Derived from the picture width rather than the frame width, so resizing the pictures
            // also moves the label: at 1280 wide, 161 * 2 + 170 = 492 across and 180 down.
            vsParams.leftMargin = imageWidth * 2 + (GameHelper.screenWidth * 170) / 1280;
            vsParams.topMargin = (GameHelper.screenHeight * 180) / 720;
            vs.setLayoutParams(vsParams);
            // All text on this page shares the typeface held by the Help object; the same field is
            // read on every page.
            vs.setTypeface(help.customFonts.typeface);
            teamA.setTypeface(help.customFonts.typeface);
            teamB.setTypeface(help.customFonts.typeface);
            // The gift icon keeps a 43 by 47 design shape, height from width: at 1920 wide, 1920 *
            // 43 / 1280 truncates to 64 and 64 * 47 / 43 truncates to 69.
            int giftWidth = (GameHelper.screenWidth * 43) / 1280;
            int giftHeight = (giftWidth * 47) / 43;
            // Shared by the four icons; the margins measure from each frame's top left, given that
            // each icon sits in its own frame, so every icon lands at the same spot in its frame:
            // 7 across and 120 down at 1920 by 1080.
            android.widget.FrameLayout.LayoutParams giftParams = new android.widget.FrameLayout.LayoutParams(giftWidth, giftHeight);
            giftParams.leftMargin = (GameHelper.screenWidth * 5) / 1280;
            giftParams.topMargin = (GameHelper.screenHeight * 80) / 720;
            bottomGift.setLayoutParams(giftParams);
            topGift.setLayoutParams(giftParams);
            leftGift.setLayoutParams(giftParams);
            rightGift.setLayoutParams(giftParams);
            // COMPLEX_UNIT_PX makes the size raw pixels, skipping the display-density scaling that
            // sp units would apply, so the design size depends on screen pixels alone: 42 px at
            // 1920 wide.
            vs.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
            teamA.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
            teamB.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
            topName.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
            bottomName.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
            leftName.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
            rightName.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
            // Team labels wrap their text and are placed by top-left margins: team A at 220 and
            // team B at 770 design pixels across, both 360 down, which is 540 on a 1080-high
            // screen.
            android.widget.FrameLayout.LayoutParams teamAParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            teamAParams.leftMargin = (GameHelper.screenWidth * 220) / 1280;
            teamAParams.topMargin = (GameHelper.screenHeight * 360) / 720;
            teamA.setLayoutParams(teamAParams);
            android.widget.FrameLayout.LayoutParams teamBParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            teamBParams.leftMargin = (GameHelper.screenWidth * 770) / 1280;
            teamBParams.topMargin = (GameHelper.screenHeight * 360) / 720;
            teamB.setLayoutParams(teamBParams);
            // The lines keep a 250-to-5.2 shape because the height is divided by 260, not 250: at
            // 1920 wide, 375 * 5 / 260 = 7.2, truncated to 7 pixels thick.
            int lineWidth = (GameHelper.screenWidth * 250) / 1280;
            int lineHeight = (lineWidth * 5) / 260;
            // Each line starts 90 design pixels left of its team label, 130 against 220 and 670
            // against 770, and 25 design pixels above it, 335 against 360.
            android.widget.FrameLayout.LayoutParams line1Params = new android.widget.FrameLayout.LayoutParams(lineWidth, lineHeight);
            line1Params.leftMargin = (GameHelper.screenWidth * 130) / 1280;
            line1Params.topMargin = (GameHelper.screenHeight * 335) / 720;
            line1.setLayoutParams(line1Params);
            android.widget.FrameLayout.LayoutParams line2Params = new android.widget.FrameLayout.LayoutParams(lineWidth, lineHeight);
            line2Params.leftMargin = (GameHelper.screenWidth * 670) / 1280;
            line2Params.topMargin = (GameHelper.screenHeight * 335) / 720;
            line2.setLayoutParams(line2Params);
            // Only gravity places the card image, at the bottom centre, and its size stays
            // whatever the drawable wraps to.
            cardCombo.setLayoutParams(new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            bottomName.setTypeface(help.customFonts.typeface);
            topName.setTypeface(help.customFonts.typeface);
            leftName.setTypeface(help.customFonts.typeface);
            rightName.setTypeface(help.customFonts.typeface);
            // Both texts are centred across by gravity, so only their top margins are scaled: 30
            // and 600 on a 1080-high screen.
            android.widget.FrameLayout.LayoutParams txt1Params = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            txt1Params.topMargin = scaleHeight(20);
            txt1.setLayoutParams(txt1Params);
            android.widget.FrameLayout.LayoutParams txt2Params = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            txt2Params.topMargin = scaleHeight(400);
            txt2.setLayoutParams(txt2Params);
            txt1.setTypeface(help.customFonts.typeface);
            txt2.setTypeface(help.customFonts.typeface);
            txt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
            txt2.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
        }
        // Second page: the same row of frames as the first page moved near the top, with the team
        // labels, lines and one text below them.
        if (layoutId == R.layout.help2)
        {
            // Several views are looked up without being used on this page.
            FrameLayout bottomFrame = (FrameLayout)view.findViewById(R.id.bottom_user_frame);
            CircularImageView bottomImage = (CircularImageView)view.findViewById(R.id.bottom_user_image);
            ImageView bottomGift = (ImageView)view.findViewById(R.id.bottom_user_gift_icon);
            TextView bottomName = (TextView)view.findViewById(R.id.bottom_user_name);
            view.findViewById(R.id.bottom_user_prgoress);
            ImageView bottomRing = (ImageView)view.findViewById(R.id.bottom_user_progress_ring);
            view.findViewById(R.id.bottom_user_star);
            view.findViewById(R.id.bottom_user_boot_amount);
            view.findViewById(R.id.bottom_user_joker);
            view.findViewById(R.id.winner_anim_bottom);
            FrameLayout topFrame = (FrameLayout)view.findViewById(R.id.top_user_frame);
            CircularImageView topImage = (CircularImageView)view.findViewById(R.id.top_user_image);
            ImageView topGift = (ImageView)view.findViewById(R.id.top_user_gift_icon);
            TextView topName = (TextView)view.findViewById(R.id.top_user_name);
            view.findViewById(R.id.top_user_progress);
            ImageView topRing = (ImageView)view.findViewById(R.id.top_user_progress_ring);
            view.findViewById(R.id.top_user_star);
            view.findViewById(R.id.top_user_boot_amount);
            view.findViewById(R.id.top_user_joker);
            view.findViewById(R.id.winner_anim_top);
            FrameLayout leftFrame = (FrameLayout)view.findViewById(R.id.left_user_frame);
            CircularImageView leftImage = (CircularImageView)view.findViewById(R.id.left_user_image);
            ImageView leftGift = (ImageView)view.findViewById(R.id.left_user_gift_icon);
            TextView leftName = (TextView)view.findViewById(R.id.left_user_name);
            view.findViewById(R.id.left_user_prgoress);
            ImageView leftRing = (ImageView)view.findViewById(R.id.left_user_progress_ring);
            view.findViewById(R.id.left_user_star);
            view.findViewById(R.id.left_user_boot_amount);
            view.findViewById(R.id.left_user_joker);
            view.findViewById(R.id.winner_anim_left);
            FrameLayout rightFrame = (FrameLayout)view.findViewById(R.id.right_user_frame);
            CircularImageView rightImage = (CircularImageView)view.findViewById(R.id.right_user_image);
            ImageView rightGift = (ImageView)view.findViewById(R.id.right_user_gift_icon);
            TextView rightName = (TextView)view.findViewById(R.id.right_user_name);
            view.findViewById(R.id.right_user_prgoress);
            ImageView rightRing = (ImageView)view.findViewById(R.id.right_user_progress_ring);
            view.findViewById(R.id.right_user_star);
            view.findViewById(R.id.right_user_boot_amount);
            view.findViewById(R.id.right_user_joker);
            view.findViewById(R.id.winner_anim_right);
            view.findViewById(R.id.bottom_user_deler_ic);
            view.findViewById(R.id.top_user_deler_ic);
            view.findViewById(R.id.left_user_deler_ic);
            view.findViewById(R.id.right_user_deler_ic);
            TextView vs = (TextView)view.findViewById(R.id.vs);
            TextView teamA = (TextView)view.findViewById(R.id.teamA);
            TextView teamB = (TextView)view.findViewById(R.id.teamB);
            ImageView line1 = (ImageView)view.findViewById(R.id.line1);
            ImageView line2 = (ImageView)view.findViewById(R.id.line2);
            ImageView cardCombo = (ImageView)view.findViewById(R.id.cardcombo);
            // The names here get both the typeface and the 28-pixel design size; scaleWidth
            // truncates, so 28 becomes 42 at 1920 wide and 21 at 960 wide.
            bottomName.setTypeface(help.customFonts.typeface);
            topName.setTypeface(help.customFonts.typeface);
            leftName.setTypeface(help.customFonts.typeface);
            rightName.setTypeface(help.customFonts.typeface);
            topName.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
            bottomName.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
            leftName.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
            rightName.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
            // The frames, rings, pictures and gift icons are computed as on the first page; only
            // the vertical margins differ from there.
            int frameWidth = (GameHelper.screenWidth * 200) / 1280;
            int frameHeight = (frameWidth * 230) / 200;
            android.widget.FrameLayout.LayoutParams bottomParams = new android.widget.FrameLayout.LayoutParams(frameWidth, frameHeight);
            bottomParams.leftMargin = (GameHelper.screenWidth * 50) / 1280;
            // The row rises to a 7-pixel design top margin, 10 pixels at 1080 high after
            // truncating 10.5.
            bottomParams.topMargin = (GameHelper.screenHeight * 7) / 720;
            bottomFrame.setLayoutParams(bottomParams);
            android.widget.FrameLayout.LayoutParams topParams = new android.widget.FrameLayout.LayoutParams(frameWidth, frameHeight);
            topParams.leftMargin = frameWidth + (GameHelper.screenWidth * 50) / 1280;
            topParams.topMargin = (GameHelper.screenHeight * 7) / 720;
            topFrame.setLayoutParams(topParams);
            android.widget.FrameLayout.LayoutParams leftParams = new android.widget.FrameLayout.LayoutParams(frameWidth, frameHeight);
            leftParams.leftMargin = frameWidth * 2 + (GameHelper.screenWidth * 200) / 1280;
            leftParams.topMargin = (GameHelper.screenHeight * 7) / 720;
            leftFrame.setLayoutParams(leftParams);
            android.widget.FrameLayout.LayoutParams rightParams = new android.widget.FrameLayout.LayoutParams(frameWidth, frameHeight);
            rightParams.leftMargin = frameWidth * 3 + (GameHelper.screenWidth * 200) / 1280;
            rightParams.topMargin = (GameHelper.screenHeight * 7) / 720;
            rightFrame.setLayoutParams(rightParams);
            int ringWidth = (int)(frameWidth * 0.9F);
            float ringSize = ringWidth;
            android.widget.FrameLayout.LayoutParams ringParams = new android.widget.FrameLayout.LayoutParams(ringWidth, (int)(ringSize * 0.9F), Gravity.CENTER);
            leftRing.setLayoutParams(ringParams);
            topRing.setLayoutParams(ringParams);
            rightRing.setLayoutParams(ringParams);
            bottomRing.setLayoutParams(ringParams);
            int imageWidth = (int)(ringSize * 0.898F);
            android.widget.FrameLayout.LayoutParams imageParams = new android.widget.FrameLayout.LayoutParams(imageWidth, (int)(imageWidth * 0.898F), Gravity.CENTER);
            leftImage.setLayoutParams(imageParams);
            bottomImage.setLayoutParams(imageParams);
            topImage.setLayoutParams(imageParams);
            rightImage.setLayoutParams(imageParams);
            android.widget.FrameLayout.LayoutParams vsParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            vsParams.leftMargin = imageWidth * 2 + (GameHelper.screenWidth * 170) / 1280;
            // The vs label moves up with the row, to 95 design pixels down instead of 180, while
            // its horizontal formula stays as on the first page.
            vsParams.topMargin = (GameHelper.screenHeight * 95) / 720;
            vs.setLayoutParams(vsParams);
            vs.setTypeface(help.customFonts.typeface);
            teamA.setTypeface(help.customFonts.typeface);
            teamB.setTypeface(help.customFonts.typeface);
            int giftWidth = (GameHelper.screenWidth * 43) / 1280;
            int giftHeight = (giftWidth * 47) / 43;
            android.widget.FrameLayout.LayoutParams giftParams = new android.widget.FrameLayout.LayoutParams(giftWidth, giftHeight);
            giftParams.leftMargin = (GameHelper.screenWidth * 5) / 1280;
            giftParams.topMargin = (GameHelper.screenHeight * 80) / 720;
            bottomGift.setLayoutParams(giftParams);
            topGift.setLayoutParams(giftParams);
            rightGift.setLayoutParams(giftParams);
            leftGift.setLayoutParams(giftParams);
            // Team and vs text drop to 25 design pixels on this page, 37 at 1920 wide after
            // truncating 37.5.
            vs.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(25));
            teamA.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(25));
            teamB.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(25));
            android.widget.FrameLayout.LayoutParams teamAParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            teamAParams.leftMargin = (GameHelper.screenWidth * 220) / 1280;
            teamAParams.topMargin = (GameHelper.screenHeight * 250) / 720;
            teamA.setLayoutParams(teamAParams);
            android.widget.FrameLayout.LayoutParams teamBParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            teamBParams.leftMargin = (GameHelper.screenWidth * 770) / 1280;
            teamBParams.topMargin = (GameHelper.screenHeight * 250) / 720;
            teamB.setLayoutParams(teamBParams);
            int lineWidth = (GameHelper.screenWidth * 250) / 1280;
            int lineHeight = (lineWidth * 5) / 260;
            android.widget.FrameLayout.LayoutParams line1Params = new android.widget.FrameLayout.LayoutParams(lineWidth, lineHeight);
            line1Params.leftMargin = (GameHelper.screenWidth * 130) / 1280;
            line1Params.topMargin = (GameHelper.screenHeight * 240) / 720;
            line1.setLayoutParams(line1Params);
            android.widget.FrameLayout.LayoutParams line2Params = new android.widget.FrameLayout.LayoutParams(lineWidth, lineHeight);
            line2Params.leftMargin = (GameHelper.screenWidth * 670) / 1280;
            line2Params.topMargin = (GameHelper.screenHeight * 240) / 720;
            line2.setLayoutParams(line2Params);
            cardCombo.setLayoutParams(new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            // The only text of this page sits at 280 design pixels down, below the team lines; it
            // is looked up last here but could be configured at any point, as no other step reads
            // it.
            TextView txt1 = (TextView)view.findViewById(R.id.txt1);
            android.widget.FrameLayout.LayoutParams txt1Params = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            txt1Params.topMargin = scaleHeight(280);
            txt1.setLayoutParams(txt1Params);
            txt1.setTypeface(help.customFonts.typeface);
            txt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
        }
        // Third page: a table-style arrangement of smaller frames, left, top, right and bottom,
        // around a centred card background, a bid prompt, a top-bid label and a card image at the
        // bottom.
        if (layoutId == R.layout.help3)
        {
            // A zero top margin leaves the text against the top edge; scaleHeight(0) is 0 on every
            // screen.
            TextView txt1 = (TextView)view.findViewById(R.id.txt1);
            android.widget.FrameLayout.LayoutParams txt1Params = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            txt1Params.topMargin = scaleHeight(0);
            txt1.setLayoutParams(txt1Params);
            txt1.setTypeface(help.customFonts.typeface);
            // This text is sized by width at 25 design pixels while the labels further down are
            // sized by height at 20, so the two scale differently on screens that are not 16 by 9.
            txt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(25));
            // The four seat groups are looked up with the same ids as pages two, four and five, so
            // each of those layouts must define all of them with the cast types.
            FrameLayout bottomFrame = (FrameLayout)view.findViewById(R.id.bottom_user_frame);
            CircularImageView bottomImage = (CircularImageView)view.findViewById(R.id.bottom_user_image);
            ImageView bottomGift = (ImageView)view.findViewById(R.id.bottom_user_gift_icon);
            TextView bottomName = (TextView)view.findViewById(R.id.bottom_user_name);
            view.findViewById(R.id.bottom_user_prgoress);
            ImageView bottomRing = (ImageView)view.findViewById(R.id.bottom_user_progress_ring);
            view.findViewById(R.id.bottom_user_star);
            view.findViewById(R.id.bottom_user_boot_amount);
            view.findViewById(R.id.bottom_user_joker);
            view.findViewById(R.id.winner_anim_bottom);
            FrameLayout topFrame = (FrameLayout)view.findViewById(R.id.top_user_frame);
            CircularImageView topImage = (CircularImageView)view.findViewById(R.id.top_user_image);
            ImageView topGift = (ImageView)view.findViewById(R.id.top_user_gift_icon);
            TextView topName = (TextView)view.findViewById(R.id.top_user_name);
            view.findViewById(R.id.top_user_progress);
            ImageView topRing = (ImageView)view.findViewById(R.id.top_user_progress_ring);
            view.findViewById(R.id.top_user_star);
            view.findViewById(R.id.top_user_boot_amount);
            view.findViewById(R.id.top_user_joker);
            view.findViewById(R.id.winner_anim_top);
            FrameLayout leftFrame = (FrameLayout)view.findViewById(R.id.left_user_frame);
            CircularImageView leftImage = (CircularImageView)view.findViewById(R.id.left_user_image);
            ImageView leftGift = (ImageView)view.findViewById(R.id.left_user_gift_icon);
            TextView leftName = (TextView)view.findViewById(R.id.left_user_name);
            view.findViewById(R.id.left_user_prgoress);
            ImageView leftRing = (ImageView)view.findViewById(R.id.left_user_progress_ring);
            view.findViewById(R.id.left_user_star);
            view.findViewById(R.id.left_user_boot_amount);
            view.findViewById(R.id.left_user_joker);
            view.findViewById(R.id.winner_anim_left);
            FrameLayout rightFrame = (FrameLayout)view.findViewById(R.id.right_user_frame);
            CircularImageView rightImage = (CircularImageView)view.findViewById(R.id.right_user_image);
            ImageView rightGift = (ImageView)view.findViewById(R.id.right_user_gift_icon);
            TextView rightName = (TextView)view.findViewById(R.id.right_user_name);
            view.findViewById(R.id.right_user_prgoress);
            ImageView rightRing = (ImageView)view.findViewById(R.id.right_user_progress_ring);
            view.findViewById(R.id.right_user_star);
            view.findViewById(R.id.right_user_boot_amount);
            view.findViewById(R.id.right_user_joker);
            view.findViewById(R.id.winner_anim_right);
            view.findViewById(R.id.bottom_user_deler_ic);
            view.findViewById(R.id.top_user_deler_ic);
            view.findViewById(R.id.left_user_deler_ic);
            view.findViewById(R.id.right_user_deler_ic);
            TextView vs = (TextView)view.findViewById(R.id.vs);
            TextView teamA = (TextView)view.findViewById(R.id.teamA);
            TextView topBid = (TextView)view.findViewById(R.id.topbid);
            TextView teamB = (TextView)view.findViewById(R.id.teamB);
            ImageView line1 = (ImageView)view.findViewById(R.id.line1);
            ImageView line2 = (ImageView)view.findViewById(R.id.line2);
            ImageView cardCombo = (ImageView)view.findViewById(R.id.cardcombo);
            ImageView selectBid = (ImageView)view.findViewById(R.id.selectbiddis);
            ImageView cardPlayingBackground = (ImageView)view.findViewById(R.id.bkgcardplaying);
            bottomName.setTypeface(help.customFonts.typeface);
            topName.setTypeface(help.customFonts.typeface);
            leftName.setTypeface(help.customFonts.typeface);
            rightName.setTypeface(help.customFonts.typeface);
            // Frames shrink to 150 by 180 design pixels here: 225 by 270 at 1920 wide, and at 1280
            // wide the ring becomes 135 by 121 and the picture 121 by 108.
            int frameWidth = (GameHelper.screenWidth * 150) / 1280;
            int frameHeight = (frameWidth * 180) / 150;
            // Bottom and left frames share a left margin of 50 design pixels and differ only in
            // their top margin, 350 against 120, so they stack on the left side.
            android.widget.FrameLayout.LayoutParams bottomParams = new android.widget.FrameLayout.LayoutParams(frameWidth, frameHeight);
            bottomParams.leftMargin = (GameHelper.screenWidth * 50) / 1280;
            bottomParams.topMargin = (GameHelper.screenHeight * 350) / 720;
            bottomFrame.setLayoutParams(bottomParams);
            android.widget.FrameLayout.LayoutParams leftParams = new android.widget.FrameLayout.LayoutParams(frameWidth, frameHeight);
            leftParams.leftMargin = (GameHelper.screenWidth * 50) / 1280;
            leftParams.topMargin = (GameHelper.screenHeight * 120) / 720;
            leftFrame.setLayoutParams(leftParams);
            // With CENTER_HORIZONTAL and no top margin, the top frame is centred across and
            // touches the top edge.
            android.widget.FrameLayout.LayoutParams topParams = new android.widget.FrameLayout.LayoutParams(frameWidth, frameHeight, Gravity.CENTER_HORIZONTAL);
            topFrame.setLayoutParams(topParams);
            // Gravity RIGHT pins this frame to the right edge; under that gravity FrameLayout
            // counts a right margin, not the left one, against the edge, so the 50-pixel left
            // margin set here does not move it away from the edge.
            android.widget.FrameLayout.LayoutParams rightParams = new android.widget.FrameLayout.LayoutParams(frameWidth, frameHeight, Gravity.RIGHT);
            rightParams.leftMargin = (GameHelper.screenWidth * 50) / 1280;
            rightParams.topMargin = (GameHelper.screenHeight * 120) / 720;
            rightFrame.setLayoutParams(rightParams);
            int ringWidth = (int)(frameWidth * 0.9F);
            float ringSize = ringWidth;
            android.widget.FrameLayout.LayoutParams ringParams = new android.widget.FrameLayout.LayoutParams(ringWidth, (int)(ringSize * 0.9F), Gravity.CENTER);
            leftRing.setLayoutParams(ringParams);
            topRing.setLayoutParams(ringParams);
            rightRing.setLayoutParams(ringParams);
            bottomRing.setLayoutParams(ringParams);
            int imageWidth = (int)(ringSize * 0.898F);
            android.widget.FrameLayout.LayoutParams imageParams = new android.widget.FrameLayout.LayoutParams(imageWidth, (int)(imageWidth * 0.898F), Gravity.CENTER);
            leftImage.setLayoutParams(imageParams);
            bottomImage.setLayoutParams(imageParams);
            topImage.setLayoutParams(imageParams);
            rightImage.setLayoutParams(imageParams);
            android.widget.FrameLayout.LayoutParams vsParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            vsParams.leftMargin = imageWidth * 2 + (GameHelper.screenWidth * 170) / 1280;
            vsParams.topMargin = (GameHelper.screenHeight * 95) / 720;
            vs.setLayoutParams(vsParams);
            vs.setTypeface(help.customFonts.typeface);
            teamA.setTypeface(help.customFonts.typeface);
            teamB.setTypeface(help.customFonts.typeface);
            topBid.setTypeface(help.customFonts.typeface);
            int giftWidth = (GameHelper.screenWidth * 43) / 1280;
            int giftHeight = (giftWidth * 47) / 43;
            android.widget.FrameLayout.LayoutParams giftParams = new android.widget.FrameLayout.LayoutParams(giftWidth, giftHeight);
            giftParams.leftMargin = (GameHelper.screenWidth * 5) / 1280;
            giftParams.topMargin = (GameHelper.screenHeight * 80) / 720;
            bottomGift.setLayoutParams(giftParams);
            topGift.setLayoutParams(giftParams);
            leftGift.setLayoutParams(giftParams);
            rightGift.setLayoutParams(giftParams);
            // These sizes follow screen height, 20 design pixels giving 30 at 1080 high, unlike
            // the width-based sizes on the first two pages.
            vs.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleHeight(20));
            teamA.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleHeight(20));
            teamB.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleHeight(20));
            topBid.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleHeight(20));
            android.widget.FrameLayout.LayoutParams teamAParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            teamAParams.leftMargin = (GameHelper.screenWidth * 220) / 1280;
            teamAParams.topMargin = (GameHelper.screenHeight * 230) / 720;
            teamA.setLayoutParams(teamAParams);
            android.widget.FrameLayout.LayoutParams teamBParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            teamBParams.leftMargin = (GameHelper.screenWidth * 770) / 1280;
            teamBParams.topMargin = (GameHelper.screenHeight * 230) / 720;
            teamB.setLayoutParams(teamBParams);
            // For a vertically centred child, FrameLayout adds the top margin and subtracts the
            // bottom margin from the centred position, so this bottom margin lifts the label 90
            // design pixels above centre, 135 at 1080 high.
            android.widget.FrameLayout.LayoutParams topBidParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            topBidParams.bottomMargin = (GameHelper.screenHeight * 90) / 720;
            topBid.setLayoutParams(topBidParams);
            // The card background keeps a 270 by 228 design shape, centred: at 1920 wide, 405 by
            // 342.
            int backgroundWidth = (GameHelper.screenWidth * 270) / 1280;
            int backgroundHeight = (backgroundWidth * 228) / 270;
            android.widget.FrameLayout.LayoutParams backgroundParams = new android.widget.FrameLayout.LayoutParams(backgroundWidth, backgroundHeight, Gravity.CENTER);
            cardPlayingBackground.setLayoutParams(backgroundParams);
            // The bid prompt keeps a 384 by 162 design shape and is centred like the background:
            // at 1920 wide, 576 by 243.
            int selectBidWidth = (GameHelper.screenWidth * 384) / 1280;
            int selectBidHeight = (selectBidWidth * 162) / 384;
            android.widget.FrameLayout.LayoutParams selectBidParams = new android.widget.FrameLayout.LayoutParams(selectBidWidth, selectBidHeight, Gravity.CENTER);
            selectBid.setLayoutParams(selectBidParams);
            int lineWidth = (GameHelper.screenWidth * 250) / 1280;
            int lineHeight = (lineWidth * 5) / 260;
            android.widget.FrameLayout.LayoutParams line1Params = new android.widget.FrameLayout.LayoutParams(lineWidth, lineHeight);
            line1Params.leftMargin = (GameHelper.screenWidth * 130) / 1280;
            line1Params.topMargin = (GameHelper.screenHeight * 260) / 720;
            line1.setLayoutParams(line1Params);
            android.widget.FrameLayout.LayoutParams line2Params = new android.widget.FrameLayout.LayoutParams(lineWidth, lineHeight);
            line2Params.leftMargin = (GameHelper.screenWidth * 670) / 1280;
            line2Params.topMargin = (GameHelper.screenHeight * 260) / 720;
            line2.setLayoutParams(line2Params);
            // The card image now gets an explicit 306 by 121 design size instead of wrapping: at
            // 1920 wide, 459 by 181 after truncating 181.5.
            int comboWidth = (GameHelper.screenWidth * 306) / 1280;
            int comboHeight = (comboWidth * 121) / 306;
            android.widget.FrameLayout.LayoutParams comboParams = new android.widget.FrameLayout.LayoutParams(comboWidth, comboHeight, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            cardCombo.setLayoutParams(comboParams);
        }
        // Fourth page: two bullet lines of text at the top, then the third page's table with a bid
        // panel in the middle and four corner arrows.
        if (layoutId == R.layout.help4)
        {
            TextView txt1 = (TextView)view.findViewById(R.id.txt1);
            TextView txt2 = (TextView)view.findViewById(R.id.txt2);
            // These are LinearLayout parameters, so layout1's parent must be a LinearLayout;
            // gravity here centres the row across that parent's cross axis.
            LinearLayout layout1 = (LinearLayout)view.findViewById(R.id.layout1);
            LinearLayout layout2 = (LinearLayout)view.findViewById(R.id.layout2);
            ImageView dot = (ImageView)view.findViewById(R.id.ic_dot);
            ImageView dot1 = (ImageView)view.findViewById(R.id.ic_dot1);
            android.widget.LinearLayout.LayoutParams layout1Params = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layout1Params.gravity = Gravity.CENTER_VERTICAL;
            layout1.setLayoutParams(layout1Params);
            // The bullet dots are square and scaled by height alone, 20 design pixels giving 30 at
            // 1080 high, so both sides follow the same axis.
            int dotSize = (GameHelper.screenHeight * 20) / 720;
            android.widget.LinearLayout.LayoutParams dotParams = new android.widget.LinearLayout.LayoutParams(dotSize, dotSize);
            dot.setLayoutParams(dotParams);
            dot1.setLayoutParams(dotParams);
            // The second bullet row repeats the first row's settings with a 5-pixel design gap
            // above it, 7 at 1080 high after truncating 7.5.
            android.widget.LinearLayout.LayoutParams layout2Params = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layout2Params.topMargin = scaleHeight(5);
            layout2Params.gravity = Gravity.CENTER_VERTICAL;
            layout2.setLayoutParams(layout2Params);
            txt1.setTypeface(help.customFonts.typeface);
            txt2.setTypeface(help.customFonts.typeface);
            // The two bullet texts differ in size, 24 and 26 design pixels, both scaled by width.
            txt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(24));
            txt2.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(26));
            FrameLayout bottomFrame = (FrameLayout)view.findViewById(R.id.bottom_user_frame);
            CircularImageView bottomImage = (CircularImageView)view.findViewById(R.id.bottom_user_image);
            ImageView bottomGift = (ImageView)view.findViewById(R.id.bottom_user_gift_icon);
            TextView bottomName = (TextView)view.findViewById(R.id.bottom_user_name);
            view.findViewById(R.id.bottom_user_prgoress);
            ImageView bottomRing = (ImageView)view.findViewById(R.id.bottom_user_progress_ring);
            view.findViewById(R.id.bottom_user_star);
            view.findViewById(R.id.bottom_user_boot_amount);
            view.findViewById(R.id.bottom_user_joker);
            view.findViewById(R.id.winner_anim_bottom);
            FrameLayout topFrame = (FrameLayout)view.findViewById(R.id.top_user_frame);
            CircularImageView topImage = (CircularImageView)view.findViewById(R.id.top_user_image);
            ImageView topGift = (ImageView)view.findViewById(R.id.top_user_gift_icon);
            TextView topName = (TextView)view.findViewById(R.id.top_user_name);
            view.findViewById(R.id.top_user_progress);
            ImageView topRing = (ImageView)view.findViewById(R.id.top_user_progress_ring);
            view.findViewById(R.id.top_user_star);
            view.findViewById(R.id.top_user_boot_amount);
            view.findViewById(R.id.top_user_joker);
            view.findViewById(R.id.winner_anim_top);
            FrameLayout leftFrame = (FrameLayout)view.findViewById(R.id.left_user_frame);
            CircularImageView leftImage = (CircularImageView)view.findViewById(R.id.left_user_image);
            ImageView leftGift = (ImageView)view.findViewById(R.id.left_user_gift_icon);
            TextView leftName = (TextView)view.findViewById(R.id.left_user_name);
            view.findViewById(R.id.left_user_prgoress);
            ImageView leftRing = (ImageView)view.findViewById(R.id.left_user_progress_ring);
            view.findViewById(R.id.left_user_star);
            view.findViewById(R.id.left_user_boot_amount);
            view.findViewById(R.id.left_user_joker);
            view.findViewById(R.id.winner_anim_left);
            FrameLayout rightFrame = (FrameLayout)view.findViewById(R.id.right_user_frame);
            CircularImageView rightImage = (CircularImageView)view.findViewById(R.id.right_user_image);
            ImageView rightGift = (ImageView)view.findViewById(R.id.right_user_gift_icon);
            TextView rightName = (TextView)view.findViewById(R.id.right_user_name);
            view.findViewById(R.id.right_user_prgoress);
            ImageView rightRing = (ImageView)view.findViewById(R.id.right_user_progress_ring);
            view.findViewById(R.id.right_user_star);
            view.findViewById(R.id.right_user_boot_amount);
            view.findViewById(R.id.right_user_joker);
            view.findViewById(R.id.winner_anim_right);
            view.findViewById(R.id.bottom_user_deler_ic);
            view.findViewById(R.id.top_user_deler_ic);
            view.findViewById(R.id.left_user_deler_ic);
            view.findViewById(R.id.right_user_deler_ic);
            TextView vs = (TextView)view.findViewById(R.id.vs);
            TextView teamA = (TextView)view.findViewById(R.id.teamA);
            TextView topBid = (TextView)view.findViewById(R.id.topbid);
            TextView teamB = (TextView)view.findViewById(R.id.teamB);
            ImageView line1 = (ImageView)view.findViewById(R.id.line1);
            ImageView line2 = (ImageView)view.findViewById(R.id.line2);
            ImageView cardCombo = (ImageView)view.findViewById(R.id.cardcombo);
            ImageView selectBid = (ImageView)view.findViewById(R.id.selectbiddis);
            // Cast to FrameLayout here, whereas pages three and five cast the same id to
            // ImageView; each layout has to declare that view with the type its page expects or
            // the cast throws ClassCastException.
            FrameLayout cardPlayingBackground = (FrameLayout)view.findViewById(R.id.bkgcardplaying);
            ImageView arrow1 = (ImageView)view.findViewById(R.id.arrow1);
            ImageView arrow2 = (ImageView)view.findViewById(R.id.arrow2);
            ImageView arrow3 = (ImageView)view.findViewById(R.id.arrow3);
            ImageView arrow4 = (ImageView)view.findViewById(R.id.arrow4);
            TextView titleBid = (TextView)view.findViewById(R.id.title_bid);
            TextView bid = (TextView)view.findViewById(R.id.bid);
            TextView name = (TextView)view.findViewById(R.id.Name);
            // GONE hides the label and frees its space; it still receives a typeface, size and
            // parameters below, which take effect only if it is made visible later.
            topBid.setVisibility(View.GONE);
            bottomName.setTypeface(help.customFonts.typeface);
            topName.setTypeface(help.customFonts.typeface);
            leftName.setTypeface(help.customFonts.typeface);
            rightName.setTypeface(help.customFonts.typeface);
            int frameWidth = (GameHelper.screenWidth * 150) / 1280;
            int frameHeight = (frameWidth * 180) / 150;
            android.widget.FrameLayout.LayoutParams bottomParams = new android.widget.FrameLayout.LayoutParams(frameWidth, frameHeight);
            bottomParams.leftMargin = (GameHelper.screenWidth * 50) / 1280;
            bottomParams.topMargin = (GameHelper.screenHeight * 350) / 720;
            bottomFrame.setLayoutParams(bottomParams);
            android.widget.FrameLayout.LayoutParams leftParams = new android.widget.FrameLayout.LayoutParams(frameWidth, frameHeight);
            leftParams.leftMargin = (GameHelper.screenWidth * 50) / 1280;
            leftParams.topMargin = (GameHelper.screenHeight * 120) / 720;
            leftFrame.setLayoutParams(leftParams);
            // Unlike the third page, the top frame gets a 70-pixel design top margin, 105 at 1080
            // high, making room above it.
            android.widget.FrameLayout.LayoutParams topParams = new android.widget.FrameLayout.LayoutParams(frameWidth, frameHeight, Gravity.CENTER_HORIZONTAL);
            topParams.topMargin = (GameHelper.screenHeight * 70) / 720;
            topFrame.setLayoutParams(topParams);
            android.widget.FrameLayout.LayoutParams rightParams = new android.widget.FrameLayout.LayoutParams(frameWidth, frameHeight, Gravity.RIGHT);
            rightParams.leftMargin = (GameHelper.screenWidth * 50) / 1280;
            rightParams.topMargin = (GameHelper.screenHeight * 120) / 720;
            rightFrame.setLayoutParams(rightParams);
            int ringWidth = (int)(frameWidth * 0.9F);
            float ringSize = ringWidth;
            android.widget.FrameLayout.LayoutParams ringParams = new android.widget.FrameLayout.LayoutParams(ringWidth, (int)(ringSize * 0.9F), Gravity.CENTER);
            leftRing.setLayoutParams(ringParams);
            topRing.setLayoutParams(ringParams);
            rightRing.setLayoutParams(ringParams);
            bottomRing.setLayoutParams(ringParams);
            int imageWidth = (int)(ringSize * 0.898F);
            android.widget.FrameLayout.LayoutParams imageParams = new android.widget.FrameLayout.LayoutParams(imageWidth, (int)(imageWidth * 0.898F), Gravity.CENTER);
            leftImage.setLayoutParams(imageParams);
            bottomImage.setLayoutParams(imageParams);
            topImage.setLayoutParams(imageParams);
            rightImage.setLayoutParams(imageParams);
            android.widget.FrameLayout.LayoutParams vsParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            vsParams.leftMargin = imageWidth * 2 + (GameHelper.screenWidth * 170) / 1280;
            vsParams.topMargin = (GameHelper.screenHeight * 95) / 720;
            vs.setLayoutParams(vsParams);
            vs.setTypeface(help.customFonts.typeface);
            teamA.setTypeface(help.customFonts.typeface);
            teamB.setTypeface(help.customFonts.typeface);
            topBid.setTypeface(help.customFonts.typeface);
            titleBid.setTypeface(help.customFonts.typeface);
            bid.setTypeface(help.customFonts.typeface);
            name.setTypeface(help.customFonts.typeface);
            int giftWidth = (GameHelper.screenWidth * 43) / 1280;
            int giftHeight = (giftWidth * 47) / 43;
            android.widget.FrameLayout.LayoutParams giftParams = new android.widget.FrameLayout.LayoutParams(giftWidth, giftHeight);
            giftParams.leftMargin = (GameHelper.screenWidth * 5) / 1280;
            giftParams.topMargin = (GameHelper.screenHeight * 80) / 720;
            bottomGift.setLayoutParams(giftParams);
            topGift.setLayoutParams(giftParams);
            leftGift.setLayoutParams(giftParams);
            rightGift.setLayoutParams(giftParams);
            vs.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleHeight(20));
            teamA.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleHeight(20));
            teamB.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleHeight(20));
            topBid.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleHeight(20));
            // Title, bid value and name scale by height at 30, 65 and 30 design pixels, 45, 97 and
            // 45 at 1080 high after truncation, with the bid value the largest text on the page.
            titleBid.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleHeight(30));
            bid.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleHeight(65));
            name.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleHeight(30));
            android.widget.FrameLayout.LayoutParams teamAParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            teamAParams.leftMargin = (GameHelper.screenWidth * 220) / 1280;
            teamAParams.topMargin = (GameHelper.screenHeight * 230) / 720;
            teamA.setLayoutParams(teamAParams);
            android.widget.FrameLayout.LayoutParams teamBParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            teamBParams.leftMargin = (GameHelper.screenWidth * 770) / 1280;
            teamBParams.topMargin = (GameHelper.screenHeight * 230) / 720;
            teamB.setLayoutParams(teamBParams);
            android.widget.FrameLayout.LayoutParams topBidParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            // A top margin on a vertically centred child pushes it below centre, the opposite of
            // the third page's bottom margin, here by 150 design pixels.
            topBidParams.topMargin = (GameHelper.screenHeight * 150) / 720;
            topBid.setLayoutParams(topBidParams);
            int backgroundWidth = (GameHelper.screenWidth * 270) / 1280;
            int backgroundHeight = (backgroundWidth * 228) / 270;
            android.widget.FrameLayout.LayoutParams backgroundParams = new android.widget.FrameLayout.LayoutParams(backgroundWidth, backgroundHeight, Gravity.CENTER);
            // The background is centred and then shifted down by its top margin, 50 design pixels,
            // 75 at 1080 high.
            backgroundParams.topMargin = (GameHelper.screenHeight * 50) / 720;
            cardPlayingBackground.setLayoutParams(backgroundParams);
            // The arrow is 49 x 42 design pixels, with height derived from width. At 1280 wide
            // that is 49 x 42 px.
            // Arrows 2 to 4 keep to the other corners by gravity 53 (top|right), 83 (bottom|left)
            // and 85 (bottom|right); without it their right and bottom margins count for nothing.
            int arrowWidth = (GameHelper.screenWidth * 49) / 1280;
            int arrowHeight = (arrowWidth * 42) / 49;
            // No gravity means top left, so the first arrow is placed by left and top margins
            // alone, 20 design pixels in from each edge.
            android.widget.FrameLayout.LayoutParams arrow1Params = new android.widget.FrameLayout.LayoutParams(arrowWidth, arrowHeight);
            arrow1Params.leftMargin = (GameHelper.screenWidth * 20) / 1280;
            arrow1Params.topMargin = (GameHelper.screenHeight * 20) / 720;
            arrow1.setLayoutParams(arrow1Params);
            android.widget.FrameLayout.LayoutParams arrow2Params = new android.widget.FrameLayout.LayoutParams(arrowWidth, arrowHeight, Gravity.TOP | Gravity.RIGHT);
            arrow2Params.rightMargin = (GameHelper.screenWidth * 20) / 1280;
            arrow2Params.topMargin = (GameHelper.screenHeight * 20) / 720;
            arrow2.setLayoutParams(arrow2Params);
            android.widget.FrameLayout.LayoutParams arrow3Params = new android.widget.FrameLayout.LayoutParams(arrowWidth, arrowHeight, Gravity.BOTTOM | Gravity.LEFT);
            arrow3Params.leftMargin = (GameHelper.screenWidth * 20) / 1280;
            arrow3Params.bottomMargin = (GameHelper.screenHeight * 20) / 720;
            arrow3.setLayoutParams(arrow3Params);
            android.widget.FrameLayout.LayoutParams arrow4Params = new android.widget.FrameLayout.LayoutParams(arrowWidth, arrowHeight, Gravity.BOTTOM | Gravity.RIGHT);
            arrow4Params.rightMargin = (GameHelper.screenWidth * 20) / 1280;
            arrow4Params.bottomMargin = (GameHelper.screenHeight * 20) / 720;
            arrow4.setLayoutParams(arrow4Params);
            // LinearLayout parameters again, so the title, bid and name must share a LinearLayout
            // parent; the title keeps no margin and the next two are spaced 20 design pixels below
            // it.
            android.widget.LinearLayout.LayoutParams titleBidParams = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleBid.setLayoutParams(titleBidParams);
            android.widget.LinearLayout.LayoutParams bidParams = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bidParams.topMargin = (GameHelper.screenHeight * 20) / 720;
            bid.setLayoutParams(bidParams);
            android.widget.LinearLayout.LayoutParams nameParams = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            nameParams.topMargin = (GameHelper.screenHeight * 20) / 720;
            name.setLayoutParams(nameParams);
            int selectBidWidth = (GameHelper.screenWidth * 384) / 1280;
            int selectBidHeight = (selectBidWidth * 162) / 384;
            android.widget.FrameLayout.LayoutParams selectBidParams = new android.widget.FrameLayout.LayoutParams(selectBidWidth, selectBidHeight, Gravity.CENTER);
            selectBid.setLayoutParams(selectBidParams);
            int lineWidth = (GameHelper.screenWidth * 250) / 1280;
            int lineHeight = (lineWidth * 5) / 260;
            android.widget.FrameLayout.LayoutParams line1Params = new android.widget.FrameLayout.LayoutParams(lineWidth, lineHeight);
            line1Params.leftMargin = (GameHelper.screenWidth * 130) / 1280;
            line1Params.topMargin = (GameHelper.screenHeight * 260) / 720;
            line1.setLayoutParams(line1Params);
            android.widget.FrameLayout.LayoutParams line2Params = new android.widget.FrameLayout.LayoutParams(lineWidth, lineHeight);
            line2Params.leftMargin = (GameHelper.screenWidth * 670) / 1280;
            line2Params.topMargin = (GameHelper.screenHeight * 260) / 720;
            line2.setLayoutParams(line2Params);
            int comboWidth = (GameHelper.screenWidth * 306) / 1280;
            int comboHeight = (comboWidth * 121) / 306;
            android.widget.FrameLayout.LayoutParams comboParams = new android.widget.FrameLayout.LayoutParams(comboWidth, comboHeight, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            cardCombo.setLayoutParams(comboParams);
        }
        // Fifth page: the table of frames again, with a flipped-card image beside the centre, a
        // small hidden-card image near the bottom frame, and one line of text at the top.
        if (layoutId == R.layout.help5)
        {
            TextView txt1 = (TextView)view.findViewById(R.id.txt1);
            // No margins are set, so the text sits flush with the top edge, centred across.
            android.widget.FrameLayout.LayoutParams txt1Params = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            txt1.setLayoutParams(txt1Params);
            txt1.setTypeface(help.customFonts.typeface);
            txt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(24));
            FrameLayout bottomFrame = (FrameLayout)view.findViewById(R.id.bottom_user_frame);
            CircularImageView bottomImage = (CircularImageView)view.findViewById(R.id.bottom_user_image);
            ImageView bottomGift = (ImageView)view.findViewById(R.id.bottom_user_gift_icon);
            TextView bottomName = (TextView)view.findViewById(R.id.bottom_user_name);
            view.findViewById(R.id.bottom_user_prgoress);
            ImageView bottomRing = (ImageView)view.findViewById(R.id.bottom_user_progress_ring);
            view.findViewById(R.id.bottom_user_star);
            view.findViewById(R.id.bottom_user_boot_amount);
            view.findViewById(R.id.bottom_user_joker);
            view.findViewById(R.id.winner_anim_bottom);
            FrameLayout topFrame = (FrameLayout)view.findViewById(R.id.top_user_frame);
            CircularImageView topImage = (CircularImageView)view.findViewById(R.id.top_user_image);
            ImageView topGift = (ImageView)view.findViewById(R.id.top_user_gift_icon);
            TextView topName = (TextView)view.findViewById(R.id.top_user_name);
            view.findViewById(R.id.top_user_progress);
            ImageView topRing = (ImageView)view.findViewById(R.id.top_user_progress_ring);
            view.findViewById(R.id.top_user_star);
            view.findViewById(R.id.top_user_boot_amount);
            view.findViewById(R.id.top_user_joker);
            view.findViewById(R.id.winner_anim_top);
            FrameLayout leftFrame = (FrameLayout)view.findViewById(R.id.left_user_frame);
            CircularImageView leftImage = (CircularImageView)view.findViewById(R.id.left_user_image);
            ImageView leftGift = (ImageView)view.findViewById(R.id.left_user_gift_icon);
            TextView leftName = (TextView)view.findViewById(R.id.left_user_name);
            view.findViewById(R.id.left_user_prgoress);
            ImageView leftRing = (ImageView)view.findViewById(R.id.left_user_progress_ring);
            view.findViewById(R.id.left_user_star);
            view.findViewById(R.id.left_user_boot_amount);
            view.findViewById(R.id.left_user_joker);
            view.findViewById(R.id.winner_anim_left);
            FrameLayout rightFrame = (FrameLayout)view.findViewById(R.id.right_user_frame);
            CircularImageView rightImage = (CircularImageView)view.findViewById(R.id.right_user_image);
            ImageView rightGift = (ImageView)view.findViewById(R.id.right_user_gift_icon);
            TextView rightName = (TextView)view.findViewById(R.id.right_user_name);
            view.findViewById(R.id.right_user_prgoress);
            ImageView rightRing = (ImageView)view.findViewById(R.id.right_user_progress_ring);
            view.findViewById(R.id.right_user_star);
            view.findViewById(R.id.right_user_boot_amount);
            view.findViewById(R.id.right_user_joker);
            view.findViewById(R.id.winner_anim_right);
            view.findViewById(R.id.bottom_user_deler_ic);
            view.findViewById(R.id.top_user_deler_ic);
            view.findViewById(R.id.left_user_deler_ic);
            view.findViewById(R.id.right_user_deler_ic);
            TextView vs = (TextView)view.findViewById(R.id.vs);
            TextView teamA = (TextView)view.findViewById(R.id.teamA);
            TextView topBid = (TextView)view.findViewById(R.id.topbid);
            TextView teamB = (TextView)view.findViewById(R.id.teamB);
            ImageView line1 = (ImageView)view.findViewById(R.id.line1);
            ImageView line2 = (ImageView)view.findViewById(R.id.line2);
            ImageView cardCombo = (ImageView)view.findViewById(R.id.cardcombo);
            ImageView selectBid = (ImageView)view.findViewById(R.id.selectbiddis);
            ImageView cardPlayingBackground = (ImageView)view.findViewById(R.id.bkgcardplaying);
            // Both images are cast to ImageView, so the help5 layout must declare flipimage and
            // Hideimage as image views or the cast fails.
            ImageView flipImage = (ImageView)view.findViewById(R.id.flipimage);
            ImageView hideImage = (ImageView)view.findViewById(R.id.Hideimage);
            bottomName.setTypeface(help.customFonts.typeface);
            topName.setTypeface(help.customFonts.typeface);
            leftName.setTypeface(help.customFonts.typeface);
            rightName.setTypeface(help.customFonts.typeface);
            // As on page four, the top-bid label is hidden even though it is sized and placed
            // below.
            topBid.setVisibility(View.GONE);
            int frameWidth = (GameHelper.screenWidth * 150) / 1280;
            int frameHeight = (frameWidth * 180) / 150;
            android.widget.FrameLayout.LayoutParams bottomParams = new android.widget.FrameLayout.LayoutParams(frameWidth, frameHeight);
            bottomParams.leftMargin = (GameHelper.screenWidth * 50) / 1280;
            bottomParams.topMargin = (GameHelper.screenHeight * 350) / 720;
            bottomFrame.setLayoutParams(bottomParams);
            android.widget.FrameLayout.LayoutParams leftParams = new android.widget.FrameLayout.LayoutParams(frameWidth, frameHeight);
            leftParams.leftMargin = (GameHelper.screenWidth * 50) / 1280;
            leftParams.topMargin = (GameHelper.screenHeight * 120) / 720;
            leftFrame.setLayoutParams(leftParams);
            android.widget.FrameLayout.LayoutParams topParams = new android.widget.FrameLayout.LayoutParams(frameWidth, frameHeight, Gravity.CENTER_HORIZONTAL);
            // The top frame's margin here is 50 design pixels, 20 less than on page four, 75 at
            // 1080 high.
            topParams.topMargin = (GameHelper.screenHeight * 50) / 720;
            topFrame.setLayoutParams(topParams);
            android.widget.FrameLayout.LayoutParams rightParams = new android.widget.FrameLayout.LayoutParams(frameWidth, frameHeight, Gravity.RIGHT);
            rightParams.leftMargin = (GameHelper.screenWidth * 50) / 1280;
            rightParams.topMargin = (GameHelper.screenHeight * 120) / 720;
            rightFrame.setLayoutParams(rightParams);
            int ringWidth = (int)(frameWidth * 0.9F);
            float ringSize = ringWidth;
            android.widget.FrameLayout.LayoutParams ringParams = new android.widget.FrameLayout.LayoutParams(ringWidth, (int)(ringSize * 0.9F), Gravity.CENTER);
            leftRing.setLayoutParams(ringParams);
            topRing.setLayoutParams(ringParams);
            rightRing.setLayoutParams(ringParams);
            bottomRing.setLayoutParams(ringParams);
            int imageWidth = (int)(ringSize * 0.898F);
            android.widget.FrameLayout.LayoutParams imageParams = new android.widget.FrameLayout.LayoutParams(imageWidth, (int)(imageWidth * 0.898F), Gravity.CENTER);
            leftImage.setLayoutParams(imageParams);
            bottomImage.setLayoutParams(imageParams);
            topImage.setLayoutParams(imageParams);
            rightImage.setLayoutParams(imageParams);
            android.widget.FrameLayout.LayoutParams vsParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            vsParams.leftMargin = imageWidth * 2 + (GameHelper.screenWidth * 170) / 1280;
            vsParams.topMargin = (GameHelper.screenHeight * 95) / 720;
            vs.setLayoutParams(vsParams);
            vs.setTypeface(help.customFonts.typeface);
            teamA.setTypeface(help.customFonts.typeface);
            teamB.setTypeface(help.customFonts.typeface);
            topBid.setTypeface(help.customFonts.typeface);
            int giftWidth = (GameHelper.screenWidth * 43) / 1280;
            int giftHeight = (giftWidth * 47) / 43;
            android.widget.FrameLayout.LayoutParams giftParams = new android.widget.FrameLayout.LayoutParams(giftWidth, giftHeight);
            giftParams.leftMargin = (GameHelper.screenWidth * 5) / 1280;
            giftParams.topMargin = (GameHelper.screenHeight * 80) / 720;
            bottomGift.setLayoutParams(giftParams);
            topGift.setLayoutParams(giftParams);
            leftGift.setLayoutParams(giftParams);
            rightGift.setLayoutParams(giftParams);
            vs.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleHeight(20));
            teamA.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleHeight(20));
            teamB.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleHeight(20));
            topBid.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleHeight(20));
            android.widget.FrameLayout.LayoutParams teamAParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            teamAParams.leftMargin = (GameHelper.screenWidth * 220) / 1280;
            teamAParams.topMargin = (GameHelper.screenHeight * 230) / 720;
            teamA.setLayoutParams(teamAParams);
            android.widget.FrameLayout.LayoutParams teamBParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            teamBParams.leftMargin = (GameHelper.screenWidth * 770) / 1280;
            teamBParams.topMargin = (GameHelper.screenHeight * 230) / 720;
            teamB.setLayoutParams(teamBParams);
            android.widget.FrameLayout.LayoutParams topBidParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            // A 130-pixel design top margin would put the label below centre if it were shown; on
            // this page it stays GONE.
            topBidParams.topMargin = (GameHelper.screenHeight * 130) / 720;
            topBid.setLayoutParams(topBidParams);
            int backgroundWidth = (GameHelper.screenWidth * 270) / 1280;
            int backgroundHeight = (backgroundWidth * 228) / 270;
            android.widget.FrameLayout.LayoutParams backgroundParams = new android.widget.FrameLayout.LayoutParams(backgroundWidth, backgroundHeight, Gravity.CENTER);
            // Background and bid prompt both shift 30 design pixels below centre, 45 at 1080 high,
            // keeping them aligned with each other.
            backgroundParams.topMargin = (GameHelper.screenHeight * 30) / 720;
            cardPlayingBackground.setLayoutParams(backgroundParams);
            int selectBidWidth = (GameHelper.screenWidth * 384) / 1280;
            int selectBidHeight = (selectBidWidth * 162) / 384;
            android.widget.FrameLayout.LayoutParams selectBidParams = new android.widget.FrameLayout.LayoutParams(selectBidWidth, selectBidHeight, Gravity.CENTER);
            selectBidParams.topMargin = (GameHelper.screenHeight * 30) / 720;
            selectBid.setLayoutParams(selectBidParams);
            // The flip image is 151 design pixels wide with height 0.95 of that: at 1920 wide, 226
            // after truncating 226.5, then 214.
            int flipWidth = (GameHelper.screenWidth * 151) / 1280;
            int flipHeight = (int)(flipWidth * 0.95F);
            android.widget.FrameLayout.LayoutParams flipParams = new android.widget.FrameLayout.LayoutParams(flipWidth, flipHeight, Gravity.CENTER);
            // Under CENTER gravity FrameLayout subtracts the right margin from the centred left
            // position, so this moves the image 300 design pixels left of centre, 450 at 1920
            // wide, and the top margin moves it 20 down.
            flipParams.rightMargin = (GameHelper.screenWidth * 300) / 1280;
            flipParams.topMargin = (GameHelper.screenHeight * 20) / 720;
            flipImage.setLayoutParams(flipParams);
            // The hidden-card image keeps a 50 by 67 design shape: at 1920 wide, 75 by 100 after
            // truncating 100.5.
            int hideWidth = (GameHelper.screenWidth * 50) / 1280;
            int hideHeight = (hideWidth * 67) / 50;
            android.widget.FrameLayout.LayoutParams hideParams = new android.widget.FrameLayout.LayoutParams(hideWidth, hideHeight);
            // Without gravity it is placed from the top left, 150 across and 400 down in design
            // pixels, which is 225 and 600 at 1920 by 1080.
            hideParams.leftMargin = (GameHelper.screenWidth * 150) / 1280;
            hideParams.topMargin = (GameHelper.screenHeight * 400) / 720;
            hideImage.setLayoutParams(hideParams);
            int lineWidth = (GameHelper.screenWidth * 250) / 1280;
            int lineHeight = (lineWidth * 5) / 260;
            android.widget.FrameLayout.LayoutParams line1Params = new android.widget.FrameLayout.LayoutParams(lineWidth, lineHeight);
            line1Params.leftMargin = (GameHelper.screenWidth * 130) / 1280;
            line1Params.topMargin = (GameHelper.screenHeight * 260) / 720;
            line1.setLayoutParams(line1Params);
            android.widget.FrameLayout.LayoutParams line2Params = new android.widget.FrameLayout.LayoutParams(lineWidth, lineHeight);
            line2Params.leftMargin = (GameHelper.screenWidth * 670) / 1280;
            line2Params.topMargin = (GameHelper.screenHeight * 260) / 720;
            line2.setLayoutParams(line2Params);
            int comboWidth = (GameHelper.screenWidth * 306) / 1280;
            int comboHeight = (comboWidth * 121) / 306;
            android.widget.FrameLayout.LayoutParams comboParams = new android.widget.FrameLayout.LayoutParams(comboWidth, comboHeight, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            cardCombo.setLayoutParams(comboParams);
        }
        // Sixth page: seven bullet rows, each a dot and a text, all given the same spacing, dot
        // size, font and text size.
        if (layoutId == R.layout.help6)
        {
            TextView txt1 = (TextView)view.findViewById(R.id.txt1);
            TextView txt2 = (TextView)view.findViewById(R.id.txt2);
            TextView txt3 = (TextView)view.findViewById(R.id.txt3);
            TextView txt4 = (TextView)view.findViewById(R.id.txt4);
            TextView txt5 = (TextView)view.findViewById(R.id.txt5);
            TextView txt6 = (TextView)view.findViewById(R.id.txt6);
            TextView txt7 = (TextView)view.findViewById(R.id.txt7);
            LinearLayout layout1 = (LinearLayout)view.findViewById(R.id.layout1);
            LinearLayout layout2 = (LinearLayout)view.findViewById(R.id.layout2);
            LinearLayout layout3 = (LinearLayout)view.findViewById(R.id.layout3);
            LinearLayout layout4 = (LinearLayout)view.findViewById(R.id.layout4);
            LinearLayout layout5 = (LinearLayout)view.findViewById(R.id.layout5);
            LinearLayout layout6 = (LinearLayout)view.findViewById(R.id.layout6);
            LinearLayout layout7 = (LinearLayout)view.findViewById(R.id.layout7);
            ImageView dot = (ImageView)view.findViewById(R.id.ic_dot);
            ImageView dot1 = (ImageView)view.findViewById(R.id.ic_dot1);
            ImageView dot2 = (ImageView)view.findViewById(R.id.ic_dot2);
            ImageView dot3 = (ImageView)view.findViewById(R.id.ic_dot3);
            ImageView dot4 = (ImageView)view.findViewById(R.id.ic_dot4);
            ImageView dot5 = (ImageView)view.findViewById(R.id.ic_dot5);
            ImageView dot6 = (ImageView)view.findViewById(R.id.ic_dot6);
            // One parameters object is shared by all seven rows, so each row gets the same
            // 20-pixel design gap above it and the same centring; changing it later through any
            // row would change all seven.
            android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = scaleHeight(20);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layout1.setLayoutParams(layoutParams);
            layout2.setLayoutParams(layoutParams);
            layout3.setLayoutParams(layoutParams);
            layout4.setLayoutParams(layoutParams);
            layout5.setLayoutParams(layoutParams);
            layout6.setLayoutParams(layoutParams);
            layout7.setLayoutParams(layoutParams);
            // Dots are square, sized by height as on page four, and also share one parameters
            // object.
            int dotSize = (GameHelper.screenHeight * 20) / 720;
            android.widget.LinearLayout.LayoutParams dotParams = new android.widget.LinearLayout.LayoutParams(dotSize, dotSize);
            dot.setLayoutParams(dotParams);
            dot1.setLayoutParams(dotParams);
            dot2.setLayoutParams(dotParams);
            dot3.setLayoutParams(dotParams);
            dot4.setLayoutParams(dotParams);
            dot5.setLayoutParams(dotParams);
            dot6.setLayoutParams(dotParams);
            txt1.setTypeface(help.customFonts.typeface);
            txt2.setTypeface(help.customFonts.typeface);
            txt3.setTypeface(help.customFonts.typeface);
            txt4.setTypeface(help.customFonts.typeface);
            txt5.setTypeface(help.customFonts.typeface);
            txt6.setTypeface(help.customFonts.typeface);
            txt7.setTypeface(help.customFonts.typeface);
            // All seven texts take the width-based 28-pixel design size, 42 at 1920 wide.
            txt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
            txt2.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
            txt3.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
            txt4.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
            txt5.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
            txt6.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
            txt7.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
        } else
        if (layoutId == R.layout.help7)
        {
            // Last page: a title, a block holding a Play Now button and a second text, and an
            // animated hand image near the button.
            TextView txt1 = (TextView)view.findViewById(R.id.txt1);
            TextView txt2 = (TextView)view.findViewById(R.id.txt2);
            LinearLayout layout1 = (LinearLayout)view.findViewById(R.id.layout1);
            // The button must exist with this id as a Button, as the next lines set its font and
            // size and hand it to help.animateButton.
            Button playNow = (Button)view.findViewById(R.id.PlayNow);
            playNow.setTypeface(help.customFonts.typeface);
            playNow.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(25F));
            help.animateButton(playNow);
            ImageView hand = (ImageView)view.findViewById(R.id.hand);
            AnimationUtils.loadAnimation(help, R.anim.playnow_scal);
            // Help is passed as the Context here, so the Help type must be a Context for this to
            // compile; this animation is stored and started on the hand at the end of the block.
            Animation handAnimation = AnimationUtils.loadAnimation(help, R.anim.hand_animation);
            // The listener receives this adapter and so can reach the Help object through its help
            // field.
            playNow.setOnClickListener(new PlayNowClickListener(this));
            // Centred across by gravity, so the left margin of 20 design pixels only nudges it
            // right of centre, while the top margin sets its distance from the top.
            android.widget.FrameLayout.LayoutParams txt1Params = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            txt1Params.leftMargin = scaleWidth(20);
            txt1Params.topMargin = scaleHeight(20);
            txt1.setLayoutParams(txt1Params);
            // The hand is placed from the top left at 750 across and 300 down in design pixels,
            // 1125 and 450 at 1920 by 1080, which is 250 and 100 design pixels right of and below
            // the block's corner.
            android.widget.FrameLayout.LayoutParams handParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            handParams.topMargin = scaleHeight(300);
            handParams.leftMargin = scaleWidth(750);
            hand.setLayoutParams(handParams);
            // The block holding the button is placed from the top left at 500 across and 200 down
            // in design pixels.
            android.widget.FrameLayout.LayoutParams layout1Params = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layout1Params.topMargin = scaleHeight(200);
            layout1Params.leftMargin = scaleWidth(500);
            layout1.setLayoutParams(layout1Params);
            // LinearLayout parameters, so the button's parent must be a LinearLayout; 200 by 75
            // design pixels becomes 300 by 112 at 1920 by 1080.
            android.widget.LinearLayout.LayoutParams buttonParams = new android.widget.LinearLayout.LayoutParams(scaleWidth(200), scaleHeight(75));
            buttonParams.gravity = Gravity.CENTER;
            buttonParams.topMargin = scaleHeight(60);
            playNow.setLayoutParams(buttonParams);
            txt1.setTypeface(help.customFonts.typeface);
            txt2.setTypeface(help.customFonts.typeface);
            txt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
            // txt2 is sized by height, 40 design pixels, while txt1 is sized by width; on a 1920
            // by 1200 screen txt1 is 42 px and txt2 is 66 px.
            txt2.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleHeight(40));
            // The animation starts only after the hand has its final parameters, so it runs from
            // the placed position.
            hand.startAnimation(handAnimation);
            // Moves the hand to the end of its parent's child list so it draws above the button
            // and texts it overlaps.
            hand.bringToFront();
        }
        // Index 0 puts the page first among the container's children rather than last; the pager
        // finds it through the returned key, not by index.
        container.addView(view, 0);
        // The returned view is both the displayed page and its key, which isViewFromObject and
        // destroyItem rely on.
        return view;
    }
}
