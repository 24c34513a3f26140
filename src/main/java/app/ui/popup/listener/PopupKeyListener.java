/*
 * Closes the popup's window on the back key and consumes that key; all other keys pass through.
 */
package app.ui.popup.listener;

import android.view.KeyEvent;
import android.view.View;

public class PopupKeyListener implements View.OnKeyListener {
    public final BasePopup popup;

    public PopupKeyListener(BasePopup popup) {
        this.popup = popup;
    }

    // 点击系统返回键关闭 PopupWindow
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The key action is not checked, so this runs for both the press and the release.
            popup.popupWindow.dismiss();

            return true;
        }
        return false;
    }
}
