/*
 * Republishes two item layout ids of the phrase game's resource class here; the private
 * constructor blocks instances.
 */
package app.game.phrase.module;

import com.mc.cpyr.module_phrase.R;

/** Layout ids of the phrase game. */
public final class LayoutIds {
    public static final int game_phrase_item_phrase = R.layout.game_phrase_item_phrase;
    public static final int game_phrase_item_phrase_answer = R.layout.game_phrase_item_phrase_answer;

    private LayoutIds() {
    }
}
