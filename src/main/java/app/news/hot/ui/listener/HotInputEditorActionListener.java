/*
 * Handles the keyboard action key on the hot input field. Only action id 3,
 * EditorInfo.IME_ACTION_SEARCH, is consumed: it runs submitInput, finishes the activity when that
 * returns true, and returns true. Any other action returns false, so default handling continues.
 */
package app.news.hot.ui.listener;

import android.view.KeyEvent;
import android.widget.TextView;

import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

public final class HotInputEditorActionListener implements TextView.OnEditorActionListener {

    public final HotInputActivity activity;

    public HotInputEditorActionListener(HotInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean z;
        HotInputActivity activity = this.activity;
        int defaultCode = HotInputActivity.DEFAULT_CODE;
        if (i == 3) {
            if (activity.submitInput()) {
                activity.finish();
            }
            z = true;
        } else {
            z = false;
        }
        return z;
    }
}
