package com.tz.gg.zz.lock.v.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.ui.popup.listener.BasePopup;

/**
 * The popup of the lock and card screens: a {@link BasePopup} set up from a layout, with a listener that binds its
 * views once it is created, and an optional dimmed background behind it while it shows.
 */
public class EasyPopup extends BasePopup<EasyPopup> {

    /** Binds the popup's views once its content view is created. */
    public interface OnViewListener {
        void onCreateView(View rootView, EasyPopup popup);
    }

    public OnViewListener onViewListener;

    public boolean backgroundDimEnable;

    private ColorDrawable dimDrawable;

    private ViewGroup dimmedParent;

    public EasyPopup setContentView(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.contentView = null;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        this.transparentBackground = enable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        this.backgroundDimEnable = enable;
        return this;
    }

    public EasyPopup setOnViewListener(OnViewListener listener) {
        this.onViewListener = listener;
        return this;
    }

    public EasyPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public EasyPopup apply() {
        return createPopup();
    }

    public boolean isShowing() {
        return isPopupShowing();
    }

    public void showAtAnchorView(View anchor, int verticalGravity, int horizontalGravity) {
        show(anchor, verticalGravity, horizontalGravity);
        if (backgroundDimEnable && anchor.getRootView() instanceof ViewGroup) {
            dimmedParent = (ViewGroup) anchor.getRootView();
            dimDrawable = new ColorDrawable(Color.BLACK);
            dimDrawable.setBounds(0, 0, dimmedParent.getWidth(), dimmedParent.getHeight());
            dimDrawable.setAlpha((int) (255 * 0.7f));
            dimmedParent.getOverlay().add(dimDrawable);
        }
    }

    @Override
    public void onDismiss() {
        if (dimmedParent != null) {
            dimmedParent.getOverlay().remove(dimDrawable);
            dimmedParent = null;
            dimDrawable = null;
        }
        super.onDismiss();
    }
}
