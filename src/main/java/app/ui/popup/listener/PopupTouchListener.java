/*
 * Touch interceptor for non-transparent popups: it consumes a press outside the content bounds and
 * any outside event, so those touches do nothing.
 */
package app.ui.popup.listener;

import android.view.MotionEvent;
import android.view.View;

public class PopupTouchListener implements View.OnTouchListener {
    public final BasePopup popup;

    public PopupTouchListener(BasePopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Bounds come from the popup's size fields; for example, with width 300, a press at x 300
        // is consumed.
        if ((event.getAction() == MotionEvent.ACTION_DOWN)
                && ((x < 0) || (x >= popup.width) || (y < 0) || (y >= popup.height))) {
            return true;
        }
        return event.getAction() == MotionEvent.ACTION_OUTSIDE;
    }
}
