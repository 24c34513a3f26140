/*
 * Receives a Boolean result from the detail screen, logs it, and then reports a connect for the
 * bound news item through its lazily held callback, whether the Boolean is true, false or null.
 */
package ads.click;

import app.ui.host.fragment.LogTag;
import app.playback.model.ServiceCallback;
import app.media.Consumer;
import app.text.cipher.keyed.KeyDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class ValueUpdateHandler implements Consumer<Boolean> {

    public final News360Impl.NewsItemBinder event;

    public ValueUpdateHandler(News360Impl.NewsItemBinder event) {
        this.event = event;
    }

    @Override
    public final void accept(Boolean value) {
        News360Impl.NewsItemBinder binder = this.event;
        Boolean result = value;
        Intrinsics.checkNotNullParameter(binder,
                KeyDecoder.decodeWithKey(new byte[]{}, 47));
        // stringPlus appends the value's string form, so a null result is logged as "null" rather
        // than throwing.
        String message = Intrinsics.stringPlus(
                o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(new byte[]{}, 187), result);
        LogTag.instance.info(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(new byte[]{}, 139), message);
        // The connect is skipped only when no callback is present; the logged result never affects
        // it.
        ServiceCallback callback = binder.getLazyTitle().getValue();
        if (callback != null) {
            callback.onConnect(binder.getContext(), binder.getNewsItem());
        }
    }

}
