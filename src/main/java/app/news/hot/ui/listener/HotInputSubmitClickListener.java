/*
 * Submit button handler that copies the current text of the input field into TelriNexProvider,
 * calls TelriNexUpdater.update, then closes the activity. The text is set before update runs.
 * Unlike the back and search-key handlers, it finishes without consulting submitInput.
 */
package app.news.hot.ui.listener;

import android.view.View;

import app.api.news.impl.databinding.ActivityHotInputBinding;
import app.telrinex.TelriNexUpdater;

import com.vellafen.apiimpl.news.appwidget.hot.TelriNexProvider;
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

public final class HotInputSubmitClickListener implements View.OnClickListener {

    public final HotInputActivity activity;

    public HotInputSubmitClickListener(HotInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HotInputActivity activity = this.activity;
        int defaultCode = HotInputActivity.DEFAULT_CODE;
        String text = ((ActivityHotInputBinding) activity.getBinding()).inputEdit.getText().toString();
        TelriNexProvider.Companion.setText(text);
        TelriNexUpdater.INSTANCE.update();
        activity.finish();
    }
}
