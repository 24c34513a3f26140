/*
 * Reacts to a boolean flag from the news tab view model, passing it through a flag decoder before
 * use. When the decoded flag is true, it hides the empty view, builds a news widget from the view
 * model's parameters and shows the widget's fragment in the container layout through the child
 * fragment manager. Otherwise it starts SDK initialization with the context and the news title.
 */
package app.news.tab;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidget;

import androidx.fragment.app.FragmentManager;

import app.storage2.FragmentTransactor;
import app.content.reader.main.PlaybackIds;
import app.playback.ui.databinding.FeedViewHolder;
import ads.dispatch.DpSdkLauncher;
import android.view.View;
import androidx.lifecycle.Observer;
import app.text.builder.ByteTextBuilder;

public final class NewsTabObserver implements Observer<Object> {
    public final NewsTTFragment presenter;

    @Override
    public final void onChanged(Object value) {
        // The raw Boolean is run through decodeFlag rather than used directly, so the branch
        // follows the decoded result.
        if (ByteTextBuilder.decodeFlag(new byte[]{}, 102, (Boolean) value)) {
            ((FeedViewHolder) presenter.getBinding()).emptyView.setVisibility(View.GONE);
            NewsTTViewModel viewModel = (NewsTTViewModel) presenter.getViewModel();
            int tabMode = presenter.getNewsType();
            IDPWidget news;
            // Mode 1 shows a single news tab, any other mode the tabbed news widget
            if (tabMode == 1) {
                news = DPSdk.factory().createNewsOneTab(viewModel.buildNewsParams());
            } else {
                news = DPSdk.factory().createNewsTabs(viewModel.buildNewsParams());
            }
            // The widget's fragment is hosted through this fragment's child fragment manager, so
            // it is shown inside the presenter.
            Fragment fragment = news.getFragment();
            FragmentTransactor transactor = FragmentTransactor.INSTANCE;
            FragmentManager childFragmentManager = presenter.getChildFragmentManager();
            transactor.showFragment(childFragmentManager, fragment, PlaybackIds.container_layout, "");
            return;
        }
        DpSdkLauncher launcher = DpSdkLauncher.INSTANCE;
        Context context = presenter.requireContext();
        // A false flag leads only to this initialization call, and no widget is shown until the
        // observer receives a flag that decodes to true.
        DpSdkLauncher.initDpSdk(context, ((NewsTTViewModel) presenter.getViewModel()).getNewsTitle());
    }

    public NewsTabObserver(NewsTTFragment presenter) {
        this.presenter = presenter;
    }
}
