/*
 * One-shot layout listener that copies the content's laid-out width and height into the popup. If
 * the popup is showing after its first show, it moves and resizes the window using the stored
 * anchor, gravity codes and offsets.
 */
package app.ui.popup.listener;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Objects;

public class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BasePopup popup;

    public PopupLayoutListener(BasePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onGlobalLayout() {
        ViewTreeObserver obs = popup.getContentView().getViewTreeObserver();
        // Removed first so that each registration runs once, even if the update below causes
        // another layout pass.
        obs.removeOnGlobalLayoutListener(this);

        popup.width = popup.getContentView().getWidth();
        popup.height = popup.getContentView().getHeight();
        Objects.requireNonNull(popup);
        popup.adjustOnLayout = false;


        // The sizes are saved even when the popup is hidden, so the next show uses them.
        if (!popup.isPopupShowing() || !popup.hasBeenShown) {
            return;
        }
        int w = popup.width, h = popup.height, vg = popup.verticalGravity, hg = popup.horizontalGravity, xOff = popup.xOffset, yOff = popup.yOffset;
        View anchor = popup.anchorView;
        // 按测量后的宽高更新位置
        if (popup.popupWindow != null) {
            int xPos = popup.computeX(anchor, hg, w, xOff);
            int yPos = popup.computeY(anchor, vg, h, yOff);
            popup.popupWindow.update(anchor, xPos, yPos, w, h);
        }
    }
}
