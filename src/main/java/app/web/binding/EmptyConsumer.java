/*
 * A shared Consumer for AdResult values that does nothing with what it gets.
 */
package app.web.binding;

import ad.slot.AdResult;
import app.media.Consumer;

public final class EmptyConsumer implements Consumer {
    public static final EmptyConsumer INSTANCE = new EmptyConsumer();

    @Override
    public final void accept(Object obj) {
        // A value that is not an AdResult throws ClassCastException here.
        AdResult adResult = (AdResult) obj;
        int i = WebPageViewModel.STATE_IDLE;
    }
}
