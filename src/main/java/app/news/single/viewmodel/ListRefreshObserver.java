/*
 * Handles the result of a full refresh of the news list, and always stops the refresh spinner
 * first. On failure it logs the code and label, and shows the empty view only if the adapter holds
 * nothing. On success with items it reorders them, attaches the adapter if needed, closes detail
 * containers of existing hot-search items and replaces the adapter contents. Finally it enables or
 * disables the presenter's service callback according to whether the request succeeded.
 */
package app.news.single.viewmodel;

import java.util.List;

import support.strings.StringDecoder;

import app.media.TaggedValue;
import app.logging.core.AdLog;
import app.ui.container.api.ContainerController;
import app.ui.host.fragment.LogTag;
import app.playback.model.MediaInfo;
import app.playback.model.ServiceCallback;
import app.content.reader.main.databinding.ListViewHolder;
import ads.dispatch.DpBinderRegistry;
import android.view.View;
import androidx.lifecycle.Observer;
import app.news.hot.model.HotSearchTarget;
import app.text.cipher.Base64Decoder;

public final class ListRefreshObserver implements Observer<Object> {
    public final AdBaseCallback presenter;

    @Override
    public final void onChanged(Object value) {
        AdBaseCallback presenter = this.presenter;
        TaggedValue taggedValue = (TaggedValue) value;
        AdBaseCallback.Companion companion = AdBaseCallback.Companion;
        ((ListViewHolder) presenter.getBinding()).swipeRefreshLayout.setRefreshing(false);
        if (!taggedValue.isSuccess()) {
            AdLog.TaggedLogger.log(LogTag.NEWS, StringDecoder.decode(new byte[]{}, 169), StringDecoder.decode(new byte[]{}, 158) + taggedValue.getCode() + StringDecoder.decode(new byte[]{}, 110) + taggedValue.getLabel());
            // A failed refresh keeps any items already shown, so the empty view appears only when
            // there is nothing to keep.
            if (presenter.getAdapter().getItems().isEmpty()) {
                ((ListViewHolder) presenter.getBinding()).emptyLayout.emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            List list = (List) taggedValue.getValue();
            if (list == null || list.isEmpty()) {
                if (presenter.getAdapter().getItems().isEmpty()) {
                    ((ListViewHolder) presenter.getBinding()).emptyLayout.emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                DpBinderRegistry registry = DpBinderRegistry.INSTANCE;
                // The reordered list, not the original, is what gets passed to addNewsItems below.
                List<MediaInfo> sortedList = registry.moveTypeOneToFront(list);
                AdLog.TaggedLogger.log(LogTag.NEWS, StringDecoder.decode(new byte[]{}, 8), Base64Decoder.decodeWithKey(new byte[]{}, 236));
                // The adapter is attached lazily, so the recycler view gets it on the first
                // refresh that yields items.
                if (((ListViewHolder) presenter.getBinding()).recyclerView.getAdapter() == null) {
                    ((ListViewHolder) presenter.getBinding()).recyclerView.setAdapter(presenter.getAdapter());
                }
                // Each non-null detail container of the current hot-search items is closed before
                // setItems, because after the swap the adapter no longer refers to those items.
                for (Object obj : presenter.getAdapter().getItems()) {
                    if (obj instanceof HotSearchTarget) {
                        ContainerController container = ((HotSearchTarget) obj).getDetail();
                        if (container != null) {
                            container.close();
                        }
                    }
                }
                // Load-more passes false and appends, while a refresh passes true and the result
                // replaces all adapter items.
                presenter.getAdapter().setItems(((NewsSingleViewModel) presenter.getViewModel()).addNewsItems(true, sortedList));
                ((ListViewHolder) presenter.getBinding()).emptyLayout.emptyView.setVisibility(View.GONE);
            }
        }
        // This runs for every outcome, including an empty success, so any successful response
        // enables the callback and any failure disables it.
        ServiceCallback serviceCallback = presenter.getServiceHolder().callback;
        if (serviceCallback != null) {
            serviceCallback.setEnabled(taggedValue.isSuccess());
        }
    }        public ListRefreshObserver(AdBaseCallback presenter) {
        this.presenter = presenter;
    }

}
