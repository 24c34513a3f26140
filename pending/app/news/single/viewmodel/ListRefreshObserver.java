package app.news.single.viewmodel;

import java.util.List;

import o0O0ooO0.o00O0o0O.oo00OOoO;
import support.strings.StringDecoder;

import app.media.TaggedValue;
import app.content.common.sdk.AdLog;
import app.ui.container.api.ContainerController;
import app.ui.host.fragment.LogTag;
import app.playback.model.MediaInfo;
import app.playback.model.ServiceCallback;
import app.content.reader.main.databinding.ListViewHolder;
import ads.dispatch.DpBinderRegistry;
import app.news.hot.model.HotSearchTarget;
import app.text.cipher.Base64Decoder;

public final class ListRefreshObserver implements oo00OOoO {
    public final AdBaseCallback presenter;

    @Override
    public final void onChanged(Object value) {
        AdBaseCallback presenter = this.presenter;
        TaggedValue taggedValue = (TaggedValue) value;
        AdBaseCallback.Companion companion = AdBaseCallback.Companion;
        ((ListViewHolder) presenter.getBinding()).swipeRefreshLayout.setRefreshing(false);
        if (!taggedValue.isUnset()) {
            AdLog.TaggedLogger.log$default(LogTag.NEWS, StringDecoder.decode(new byte[]{}, 169), StringDecoder.decode(new byte[]{}, 158) + taggedValue.code + StringDecoder.decode(new byte[]{}, 110) + taggedValue.label, null, 4, null);
            if (presenter.getAdapter().items.isEmpty()) {
                ((ListViewHolder) presenter.getBinding()).emptyLayout.emptyView.setVisibility(0);
            }
        } else {
            List list = (List) taggedValue.value;
            if (list == null || list.isEmpty()) {
                if (presenter.getAdapter().items.isEmpty()) {
                    ((ListViewHolder) presenter.getBinding()).emptyLayout.emptyView.setVisibility(0);
                }
            } else {
                DpBinderRegistry registry = DpBinderRegistry.instance;
                List<MediaInfo> sortedList = DpBinderRegistry.moveTypeOneToFront(list);
                AdLog.TaggedLogger.log$default(LogTag.NEWS, StringDecoder.decode(new byte[]{}, 8), Base64Decoder.decodeWithKey(new byte[]{}, 236), null, 4, null);
                if (((ListViewHolder) presenter.getBinding()).recyclerView.getAdapter() == null) {
                    ((ListViewHolder) presenter.getBinding()).recyclerView.setAdapter(presenter.getAdapter());
                }
                for (Object obj : presenter.getAdapter().items) {
                    if (obj instanceof HotSearchTarget) {
                        ContainerController container = ((HotSearchTarget) obj).detail;
                        if (container != null) {
                            container.close();
                        }
                    }
                }
                presenter.getAdapter().appendItems(((NewsSingleViewModel) presenter.getViewModel()).addNewsItems(true, sortedList));
            }
        }
        ServiceCallback serviceCallback = presenter.getServiceHolder().serviceCallback;
        if (serviceCallback != null) {
            serviceCallback.setEnabled(taggedValue.isUnset());
        }
    }        public ListRefreshObserver(AdBaseCallback presenter) {
        this.presenter = presenter;
    }

}
