/*
 * Base for a configurable PopupWindow. Fields hold the content, sizes, gravity codes and offsets;
 * createPopup builds the window from them, and show places it relative to an anchor. createPopup
 * casts this to EasyPopup, so every subclass must be one. Sizes that are not positive are measured
 * first, then replaced with laid-out sizes by PopupLayoutListener, which repositions through
 * computeX and computeY.
 */
package app.ui.popup.listener;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.tz.gg.zz.lock.v.popup.EasyPopup;

import strings.codec.StringDecoder;

/**
 * PopupWindow基类
 */
public abstract class BasePopup<T extends BasePopup> implements PopupWindow.OnDismissListener {

    /**
     * When true, show adds a second layout listener to reposition after layout;
     * PopupLayoutListener clears it.
     */
    public boolean adjustOnLayout = false;
    /**
     * Set by the first show; PopupLayoutListener repositions only once this is true.
     */
    public boolean hasBeenShown = false;
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * Gravity codes decoded by computeX and computeY; they are overwritten on each show.
     */
    public int horizontalGravity = 1;
    public View anchorView;
    public int verticalGravity = 2;
    public PopupWindow.OnDismissListener dismissListener;
    public PopupWindow popupWindow;
    public int xOffset;
    public int yOffset;
    public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Selects one of two modes in createPopup; true is the default mode, in which an outside touch
     * dismisses the window.
     */
    public boolean transparentBackground = true;
    public int layoutResId;
    public Context context;
    public View contentView;
    /**
     * Applied only in transparent mode; the other mode always makes the window focusable.
     */
    public boolean focusable = true;



    /**
     * 创建 PopupWindow
     *
     * @return T
     */
    public T createPopup() {
        // Reuses an existing window and content view; without either a content view or both a
        // layout id and a context, this throws IllegalArgumentException.
        if (popupWindow == null) {
            popupWindow = new PopupWindow();
        }
        if (contentView == null) {
            if (layoutResId == 0 || context == null)
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 207) + layoutResId + StringDecoder.decode(new byte[]{}, 219) + context);
            contentView = LayoutInflater.from(context).inflate(layoutResId, null);
        }
        popupWindow.setContentView(contentView);
        // Non-positive sizes other than WRAP_CONTENT and MATCH_PARENT become WRAP_CONTENT on the
        // window. For example, width 0 gives WRAP_CONTENT while the field stays 0.
        if (width <= 0 && width != ViewGroup.LayoutParams.WRAP_CONTENT && width != ViewGroup.LayoutParams.MATCH_PARENT) {
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow.setWidth(width);
        }
        if (height <= 0 && height != ViewGroup.LayoutParams.WRAP_CONTENT && height != ViewGroup.LayoutParams.MATCH_PARENT) {
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow.setHeight(height);
        }

        View contentView = getContentView();
        //尺寸或者大小没设置，需要测量
        if (width <= 0 || height <= 0) {
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

            if (width <= 0) {
                width = contentView.getMeasuredWidth();
            }
            if (height <= 0) {
                height = contentView.getMeasuredHeight();
            }
        }

        // 布局完成监听
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new PopupLayoutListener(this));

        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);

        // 处理其他设置
        EasyPopup easyPopup = (EasyPopup) this;
        // Throws ClassCastException unless this instance is an EasyPopup.
        EasyPopup.OnViewListener viewListener = easyPopup.onViewListener;

        // 设置子View 和 事件
        if (viewListener != null) {
            // Called after the content is attached to the window and sized, so the listener can
            // bind child views.
            viewListener.onCreateView(this.contentView, easyPopup);
        }
        if (!transparentBackground) {
            //设置不为透明背景的popupWindow
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(null);
            //刷新状态
            popupWindow.getContentView().setFocusable(true);
            popupWindow.getContentView().setFocusableInTouchMode(true);
            //点击系统返回键关闭 PopupWindow
            popupWindow.getContentView().setOnKeyListener(new PopupKeyListener(this));
            //其他位置触摸无效
            popupWindow.setTouchInterceptor(new PopupTouchListener(this));
        } else {
            //默认为透明背景的popupWindow
            popupWindow.setFocusable(focusable);
            popupWindow.setOutsideTouchable(true);
            // A transparent background with outside touch enabled lets a touch outside the window
            // close it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The popup is its own dismiss listener; onDismiss forwards to dismissListener.
        popupWindow.setOnDismissListener(this);
        int sdkInt = Build.VERSION.SDK_INT;
        return (T) this;
    }

    /**
     * dismiss PopupWindow
     */
    public void dismiss() {
        // Does nothing before createPopup has run.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * 获取contentView
     *
     * @return View
     */
    public View getContentView() {
        // Returns null before createPopup, so show and PopupLayoutListener depend on the window
        // already existing.
        if (popupWindow != null) {
            return popupWindow.getContentView();
        }
        return null;
    }

    /**
     * PopupWindow 是否正在显示中
     *
     * @return boolean  true：显示中
     */
    public boolean isPopupShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * onDismiss 消失
     */
    @Override
    public void onDismiss() {
        // Dismisses only a window that is still showing, then notifies the registered listener, if
        // there is one.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * Creates the window lazily and resets both offsets to zero. It stores the anchor and gravity
     * codes so PopupLayoutListener can reposition later, then shows the window below the anchor at
     * the computed offsets.
     */
    public void show(View anchor, int v, int h) {
        if (!hasBeenShown) {
            hasBeenShown = true;
        }
        if (this.popupWindow == null) {
            createPopup();
        }
        this.anchorView = anchor;
        this.xOffset = 0;
        this.yOffset = 0;
        this.verticalGravity = v;
        this.horizontalGravity = h;
        int x = computeX(anchor, h, width, xOffset);
        int y = computeY(anchor, v, height, yOffset);

        if (adjustOnLayout) {
            getContentView().getViewTreeObserver().addOnGlobalLayoutListener(new PopupLayoutListener(this));
        }

        this.popupWindow.showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
    }

    /**
     * Offset from the anchor's bottom edge: 1 puts the popup above the anchor, 0 centers it, 3
     * aligns tops, 4 aligns bottoms, and 5 or any other code places it below. For example, with an
     * anchor 100 tall, a popup 40 tall and code 0, the result is -(20 + 50) = -70.
     */
    public final int computeY(View anchor, int v, int h, int yOff) {
        int y;
        switch (v) {
            case 1:
                y = yOff - (anchor.getHeight() + h);
                break;
            case 0:
                y = yOff - (h / 2 + anchor.getHeight() / 2);
                break;
            case 3:
                y = yOff - anchor.getHeight();
                break;
            case 4:
                y = yOff - h;
                break;
            case 5:
            default:
                y = yOff;
                break;
        }
        return y;
    }

    /**
     * Offset from the anchor's left edge: 1 ends the popup at that edge, 2 starts it at the right
     * edge, 4 aligns right edges, 0 centers it, and 3 or any other code aligns left edges. For
     * example, with an anchor 200 wide, a popup 80 wide and code 0, the result is 100 - 40 = 60.
     */
    public final int computeX(View anchor, int h, int w, int xOff) {
        int x;
        switch (h) {
            case 1:
                x = -(w - xOff);
                break;
            case 2:
                x = xOff + anchor.getWidth();
                break;
            case 3:
            default:
                x = xOff;
                break;
            case 4:
                x = -(w - anchor.getWidth() - xOff);
                break;
            case 0:
                x = xOff + (anchor.getWidth() / 2 - w / 2);
                break;

        }


        return x;
    }

}
