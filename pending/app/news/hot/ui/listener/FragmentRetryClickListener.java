/*
 * Retry button handler that calls initViews on the stored fragment on every click, sharing the
 * reload path with the swipe-refresh listener.
 */
package app.news.hot.ui.listener;

import android.view.View;

public final class FragmentRetryClickListener implements View.OnClickListener {
    public final SceneViewModel fragment;

    public FragmentRetryClickListener(SceneViewModel fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SceneViewModel fragment = this.fragment;
        SceneViewModel.PreAppInstallFragment fragmentRef = SceneViewModel.fragmentRef;
        fragment.initViews();
    }
}
