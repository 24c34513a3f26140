/*
 * Handles the result of a load-more request for the news list. When the delivered list has items,
 * it resets the swipe layout's load state to normal and appends the items after passing them
 * through the view model's addNewsItems with false. A null or empty list marks the layout as
 * having no more items.
 */
package app.news.single.viewmodel;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.lifecycle.Observer;

import java.util.List;

import support.strings.StringDecoder;

import app.media.TaggedValue;
import app.logging.core.AdLog;
import app.ui.host.fragment.LogTag;
import app.content.reader.main.databinding.ListViewHolder;
import app.text.cipher.Base64Decoder;

public final class ListLoadObserver implements Observer<Object> {
    public final AdBaseCallback presenter;

    @Override
    public final void onChanged(Object value) {
        AdBaseCallback presenter = this.presenter;
        TaggedValue taggedValue = (TaggedValue) value;
        AdBaseCallback.Companion companion = AdBaseCallback.Companion;
        List list = (List) taggedValue.getValue();
        AdLog.TaggedLogger.log(LogTag.NEWS, Base64Decoder.decodeWithKey(new byte[]{}, 204), StringDecoder.decode(new byte[]{}, 235));
        // Null and empty lists both take the NO_MORE path, so paging stops once a page returns
        // nothing.
        if (!(list == null || list.isEmpty())) {
            ((ListViewHolder) presenter.getBinding()).swipeRefreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
            presenter.getAdapter().appendItems(((NewsSingleViewModel) presenter.getViewModel()).addNewsItems(false, list));
            return;
        }
        ((ListViewHolder) presenter.getBinding()).swipeRefreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE);
    }        public ListLoadObserver(AdBaseCallback presenter) {
        this.presenter = presenter;
    }

}
