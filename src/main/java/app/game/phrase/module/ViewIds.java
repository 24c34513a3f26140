/*
 * Republishes four view ids of the phrase game's resource class in this package; the private
 * constructor blocks instances.
 */
package app.game.phrase.module;

import com.mc.cpyr.module_phrase.R;

/** View ids of the phrase game. */
public final class ViewIds {
    public static final int item_phrase_iv = R.id.item_phrase_iv;
    public static final int item_phrase_tv = R.id.item_phrase_tv;
    public static final int item_phrase_answer_iv = R.id.item_phrase_answer_iv;
    public static final int item_phrase_answer_tv = R.id.item_phrase_answer_tv;

    private ViewIds() {
    }
}
