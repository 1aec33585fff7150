/*
 * Each construction loads the typeface again from the asset fonts/game_font.ttf. Callers read the
 * public field, and a missing asset makes createFromAsset throw.
 */
package utils;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/**
 * The game's font, loaded from the app's assets. Each screen and dialog builds one and sets its
 * typeface on its texts.
 */
public class GameFont {

    public Typeface typeface;

    public GameFont(AssetManager assets) {
        typeface = Typeface.createFromAsset(assets, "fonts/game_font.ttf");
    }
}
