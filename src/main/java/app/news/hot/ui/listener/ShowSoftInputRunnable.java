/*
 * Focuses the hot input field and opens the soft keyboard for it. run fetches a system service
 * from the application context and casts it to InputMethodManager. It then makes the edit text
 * focusable and focused, and requests the keyboard with a KeyboardToggleReceiver on a new Handler.
 */
package app.news.hot.ui.listener;

import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.storage2.AppContextHolder;
import app.storage2.KeyboardToggleReceiver;
import app.api.news.impl.databinding.ActivityHotInputBinding;

import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

public final class ShowSoftInputRunnable implements Runnable {

    public final HotInputActivity activity;

    public ShowSoftInputRunnable(HotInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        HotInputActivity activity = this.activity;
        int defaultCode = HotInputActivity.DEFAULT_CODE;
        View editText = ((ActivityHotInputBinding) activity.getBinding()).inputEdit;
        Object systemService = AppContextHolder.INSTANCE.requireApplication().getSystemService(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(new byte[]{}, 88));
        if (systemService != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) systemService;
            // Focus is granted and requested first because showSoftInput acts only on the view
            // that currently has input focus.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            inputMethodManager.showSoftInput(editText, 0, new KeyboardToggleReceiver(new Handler()));
            // Flags 2 and 1 are SHOW_FORCED and HIDE_IMPLICIT_ONLY, so this toggle is a second,
            // forced request to show the keyboard.
            inputMethodManager.toggleSoftInput(2, 1);
            return;
        }
        // A missing service throws an exception here instead of returning quietly.
        throw new NullPointerException(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(new byte[]{}, 147));
    }
}
