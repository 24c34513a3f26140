package app.news.hot.ui.listener;

import android.view.View;

import app.news.hot.ui.databinding.HotInputBinding;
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
        String text = ((HotInputBinding) activity.getBinding()).editText.getText().toString();
        TelriNexProvider.instance.updateState(text);
        TelriNexUpdater.INSTANCE.update();
        activity.finish();
    }
}
