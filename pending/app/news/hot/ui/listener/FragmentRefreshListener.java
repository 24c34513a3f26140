/*
 * Hooks swipe-to-refresh to the fragment: each pull gesture calls initViews on the stored
 * fragment, the same reload path the retry click listener uses.
 */
package app.news.hot.ui.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SceneViewModel fragment;

    public FragmentRefreshListener(SceneViewModel fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        SceneViewModel fragment = this.fragment;
        SceneViewModel.PreAppInstallFragment fragmentRef = SceneViewModel.fragmentRef;
        fragment.initViews();
    }
}
