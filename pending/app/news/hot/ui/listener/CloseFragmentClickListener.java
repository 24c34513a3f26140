/*
 * Closes the hosting screen when a view is clicked: onClick takes the activity the stored fragment
 * is attached to and finishes it.
 */
package app.news.hot.ui.listener;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 *@Description  点击关闭窗口
 */
public final class CloseFragmentClickListener implements View.OnClickListener {
    public final SceneViewModel fragment;

    public CloseFragmentClickListener(SceneViewModel fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        SceneViewModel.PreAppInstallFragment fragmentRef = SceneViewModel.fragmentRef;
        Activity activity;
        activity = fragment.getActivity();
        // getActivity returns null once the fragment is detached, so a late click does nothing
        // instead of throwing.
        if (activity != null) {
            activity.finish();
        }
    }
}
