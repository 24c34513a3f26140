package news.ad.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.logging.core.TaggedLogger;
import app.ui.host.fragment.LogTag;
import app.playback.model.SessionState;
import app.storage2.FragmentTransactor;
import app.media.TaggedValue;
import app.base.feature.news.ViewIds;
import app.base.feature.news.databinding.CleanBinding;
import app.image.request.state.NewsMultiFragment;
import app.base.feature.news.tab.list.single.SingleNewsViewModel;
import app.news.tab.NewsTTFragment;
import app.text.cipher.keyed.KeyDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class ContentTabObserver implements Observer {

    public final NewsAdFragment host;

    public ContentTabObserver(NewsAdFragment host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object value) {
        NewsAdFragment host = this.host;
        TaggedValue taggedValue = (TaggedValue) value;
        NewsAdFragment.Companion adCompanion = NewsAdFragment.Companion;
        Intrinsics.checkNotNullParameter(host,
                KeyDecoder.decodeWithKey(new byte[]{}, 9));
        Intrinsics.checkNotNullExpressionValue(taggedValue
                , o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(new byte[]{}, 23));
        final Fragment newInstance;
        if (taggedValue.isSuccess()) {
            SessionState tag = (SessionState) taggedValue.data;
            if (tag == null) {
                TaggedLogger.log(LogTag.instance
                        , o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(new byte[]{}, 31),
                        o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(new byte[]{}, 91),
                        null, 4, null);
                newInstance = null;
            } else if (tag.getState() == 2) {
                NewsTTFragment.Companion companion = NewsTTFragment.Companion;
                int tabIndex = host.tabIndex;
                String newsId = host.newsId;
                Intrinsics.checkNotNullParameter(newsId
                        , o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(new byte[]{}, 105));
                Bundle bundle = new Bundle();
                bundle.putInt(KeyDecoder.decodeWithKey(new byte[]{}, 38), tabIndex);
                bundle.putString(KeyDecoder.decodeWithKey(new byte[]{}, 187), newsId);
                NewsTTFragment nuevaInstancia = new NewsTTFragment();
                nuevaInstancia.setArguments(bundle);
                newInstance = nuevaInstancia;
            } else {
                int tabIndex = host.tabIndex;
                Fragment fragment;
                if (tabIndex == 1) {
                    fragment = SingleNewsViewModel.Companion.newInstance(null);
                } else {
                    NewsMultiFragment.Companion companion1 = NewsMultiFragment.Companion;
                    String newsId = host.newsId;
                    Intrinsics.checkNotNullParameter(newsId
                            , o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(new byte[]{}, 36));
                    Bundle bundle = new Bundle();
                    bundle.putInt(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(new byte[]{}, 164), tabIndex);
                    bundle.putString(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(new byte[]{}, 37), newsId);
                    NewsMultiFragment nuevaInstancia = new NewsMultiFragment();
                    nuevaInstancia.setArguments(bundle);
                    fragment = nuevaInstancia;
                }
                newInstance = fragment;
            }
        } else {
            newInstance = null;
        }

        if (newInstance != null) {
            host.removeChildFragment();
            host.childFragment = newInstance;
            ((CleanBinding) host.getBinding()).emptyView.setVisibility(8);
            FragmentTransactor transactor = FragmentTransactor.instance;
            FragmentManager childFragmentManager = host.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(
                    childFragmentManager, o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(new byte[]{}, 62));
            transactor.showFragment(childFragmentManager, newInstance, ViewIds.container_layout, "");
        } else {
            ((CleanBinding) host.getBinding()).emptyView.setVisibility(0);
        }
    }

}
