package ads.click;

import app.logging.core.TaggedLogger;
import app.ui.host.fragment.LogTag;
import app.playback.model.ServiceCallback;
import app.base.common.function.ValueConsumer;
import app.text.cipher.keyed.KeyDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class ValueUpdateHandler implements ValueConsumer {

    public final News360Impl.NewsItemBinder event;

    public ValueUpdateHandler(News360Impl.NewsItemBinder event) {
        this.event = event;
    }

    @Override
    public final void accept(Object value) {
        News360Impl.NewsItemBinder binder = this.event;
        Boolean result = (Boolean) value;
        Intrinsics.checkNotNullParameter(binder,
                KeyDecoder.decodeWithKey(new byte[]{}, 47));
        String message = Intrinsics.stringPlus(
                o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(new byte[]{}, 187), result);
        TaggedLogger.log(LogTag.instance, o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(new byte[]{}, 139), message, null, 4, null);
        ServiceCallback callback = (ServiceCallback) binder.lazyTitle.getValue();
        if (callback != null) {
            callback.onConnect(binder.context, binder.newsItem);
        }
    }

}
