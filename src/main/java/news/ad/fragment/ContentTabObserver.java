/*
 * Reacts to a tagged session value by choosing a child fragment for the host NewsAdFragment and
 * showing it in the container, or showing the empty view when no fragment is chosen. A nonzero
 * code or a null payload yields no fragment, and state 2 yields a NewsTTFragment. Otherwise, tab
 * index 1 yields the AdBaseCallback fragment and any other index yields a NewsMultiFragment. The
 * two fragments that take arguments receive the host's tab index and news id in a Bundle.
 */
package news.ad.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.logging.core.AdLog;
import app.ui.host.fragment.LogTag;
import app.playback.model.SessionState;
import app.storage2.FragmentTransactor;
import app.ui.host.common.ValueRef;
import app.platform.feature.news.R;
import app.platform.feature.news.databinding.FragmentNewsAdBinding;
import app.image.request.state.NewsMultiFragment;
import app.news.single.viewmodel.AdBaseCallback;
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
        ValueRef taggedValue = (ValueRef) value;
        NewsAdFragment.Companion adCompanion = NewsAdFragment.Companion;
        Intrinsics.checkNotNullParameter(host,
                KeyDecoder.decodeWithKey(new byte[]{}, 9));
        Intrinsics.checkNotNullExpressionValue(taggedValue
                , o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(new byte[]{}, 23));
        final Fragment newInstance;
        // Code 0 is the only case that can produce a fragment; every other code leads to the empty
        // view.
        if (taggedValue.code == 0) {
            SessionState tag = (SessionState) taggedValue.value;
            // A null payload is logged and handled like a failure, leaving newInstance null.
            if (tag == null) {
                AdLog.TaggedLogger.log(LogTag.instance
                        , o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(new byte[]{}, 31),
                        o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(new byte[]{}, 91));
                newInstance = null;
            } else if (tag.getState() == 2) {
                NewsTTFragment.Companion companion = NewsTTFragment.Companion;
                // For example, state 2 with tabIndex 3 and newsId "n1" builds a NewsTTFragment
                // whose arguments hold 3 and "n1".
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
                // Tab index 1 gets a fragment created without the news id; every other index,
                // including 0, gets a NewsMultiFragment carrying both values.
                if (tabIndex == 1) {
                    fragment = AdBaseCallback.newInstance(null);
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
            // The previous child is removed before the new one is recorded, so childFragment ends
            // up pointing at the fragment about to be shown.
            host.removeChildFragment();
            host.childFragment = newInstance;
            ((FragmentNewsAdBinding) host.getBinding()).emptyView.setVisibility(View.GONE);
            FragmentTransactor transactor = FragmentTransactor.INSTANCE;
            FragmentManager childFragmentManager = host.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(
                    childFragmentManager, o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(new byte[]{}, 62));
            // The fragment goes into container_layout through the host's child manager, which ties
            // it to the host fragment's lifecycle.
            transactor.showFragment(childFragmentManager, newInstance, R.id.container_layout, "");
        } else {
            ((FragmentNewsAdBinding) host.getBinding()).emptyView.setVisibility(View.VISIBLE);
        }
    }

}
