/*
 * Holds references to the image, frame, button and text views of one item row that belongs to a
 * StoreListAdapter. The fields are package-visible so the adapter can assign and read them
 * directly.
 */
package com.raltero.twentynine;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The constructor sets only the owner. Every view field starts null and must be assigned before
 * use.
 */
final class StoreItemViewHolder {
    private StoreListAdapter owner;

    ImageView backgroundImage;
    FrameLayout frameOuter;
    FrameLayout frameInner;
    Button startButton;
    TextView nameText;
    TextView handText;
    TextView bidText;
    TextView scoreText;
    ImageView avatarImage;
    LinearLayout infoContainer;

    StoreItemViewHolder(StoreListAdapter owner) {
        this.owner = owner;
    }
}
