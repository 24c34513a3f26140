/*
 * Back button handler for the hot input screen: it calls submitInput and finishes the activity
 * only when that returns true, otherwise the screen stays open.
 */
package app.news.hot.ui.listener;

import android.view.View;

import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

public final class HotInputBackClickListener implements View.OnClickListener {

    public final HotInputActivity activity;

    public HotInputBackClickListener(HotInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HotInputActivity activity = this.activity;
        int defaultCode = HotInputActivity.DEFAULT_CODE;
        if (activity.submitInput()) {
            activity.finish();
        }
    }
}
