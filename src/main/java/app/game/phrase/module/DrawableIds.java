/*
 * Republishes four drawable ids of the phrase game's resource class as fields of this package; the
 * private constructor keeps any instance from being made.
 */
package app.game.phrase.module;

import com.mc.cpyr.module_phrase.R;

/** Drawable ids of the phrase game. */
public final class DrawableIds {
    public static final int phrase_icon_text_sel = R.drawable.phrase_icon_text_sel;
    public static final int phrase_icon_text_nor = R.drawable.phrase_icon_text_nor;
    public static final int phrase_icon_answer_sel = R.drawable.phrase_icon_answer_sel;
    public static final int phrase_icon_answer_nor = R.drawable.phrase_icon_answer_nor;

    private DrawableIds() {
    }
}
