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
        NewsDetailActivity.Companion.startActivity(binder.context, binder.newsItem.duration == null ? "" : binder.newsItem.duration,
                binder.newsItem.source == null ? "" : binder.newsItem.source, 1,
                new ValueUpdateHandler(binder));
        ServiceCallback callback = (ServiceCallback) binder.lazyTitle.getValue();
        if (callback != null) {
            callback.onDisconnect(binder.context, binder.newsItem);
        }
    }

}
