/*
 * On a click, opens the news detail screen for the bound news item and then reports a disconnect
 * through the item's callback, if one exists. The detail screen is handed a ValueUpdateHandler
 * built from the same binder, which later reports a connect through that same callback.
 */
package ads.click;

import android.view.View;

import app.playback.model.ServiceCallback;
import kotlin.jvm.internal.Intrinsics;
import app.news.web.NewsDetailActivity;

public final class ClickHandler implements View.OnClickListener {

    public final News360Impl.NewsItemBinder event;

    public ClickHandler(News360Impl.NewsItemBinder event) {
        this.event = event;
    }

    @Override
    public final void onClick(View view) {
        News360Impl.NewsItemBinder binder = this.event;
        Intrinsics.checkNotNullParameter(binder,
                o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(new byte[]{}, 159));
        // Null duration or source values are replaced with empty strings, so the detail screen
        // never receives null for either text.
        NewsDetailActivity.Companion.startActivity(binder.getContext(), binder.getNewsItem().getDuration() == null ? "" : binder.getNewsItem().getDuration(),
                binder.getNewsItem().getSource() == null ? "" : binder.getNewsItem().getSource(), 1,
                new ValueUpdateHandler(binder));
        // onDisconnect runs right after the activity is started, before the handler can deliver
        // any result. It is skipped when the lazily read callback is null.
        ServiceCallback callback = binder.getLazyTitle().getValue();
        if (callback != null) {
            callback.onDisconnect(binder.getContext(), binder.getNewsItem());
        }
    }

}
