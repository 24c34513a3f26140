/*
 * Holds the award dialog layout's views as typed fields, found once when the binding is made. The
 * public constructor lets mapBindings walk the root into an eight-slot array, and the private one
 * casts each slot to its field. The dirty flags track whether a rebind is pending. invalidateAll
 * marks one and requestRebind schedules executeBindings, which only clears the flags because the
 * layout binds no variables.
 */
package app.common.lib.base.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.common.lib.base.R;

/** Binding of libcommon_dialog_award (the vest award dialog: balance, amount, the claim button with its guide, the close countdown, a banner). */
public class LibcommonDialogAwardBinding extends ViewDataBinding {

    /**
     * Maps each listed view id to its slot in the array that mapBindings fills, from close_view at
     * 1 through frame_layout at 7.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_view, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.pending_view, 4);
        sViewsWithIds.put(R.id.image_view, 5);
        sViewsWithIds.put(R.id.action_button, 6);
        sViewsWithIds.put(R.id.frame_layout, 7);
    }

    public final android.widget.FrameLayout containerLayout;
    public final com.mc.cpyr.lib_common.widgets.CountDownCloseView closeView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView titleText;
    public final android.widget.TextView pendingView;
    public final android.widget.FrameLayout imageView;
    public final android.widget.TextView actionButton;
    public final android.widget.FrameLayout frameLayout;

    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to one pending
     * bit. It is read and written only under the binding's lock.
     */
    public long mDirtyFlags = -1L;

    public LibcommonDialogAwardBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LibcommonDialogAwardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Zero local observers, because the layout observes no fields; this matches
        // onFieldChange's constant false.
        super(bindingComponent, root, 0);
        this.containerLayout = (android.widget.FrameLayout) bindings[0];
        this.closeView = (com.mc.cpyr.lib_common.widgets.CountDownCloseView) bindings[1];
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleText = (android.widget.TextView) bindings[3];
        this.pendingView = (android.widget.TextView) bindings[4];
        this.imageView = (android.widget.FrameLayout) bindings[5];
        this.actionButton = (android.widget.TextView) bindings[6];
        this.frameLayout = (android.widget.FrameLayout) bindings[7];
        // Clears the root's plain tag, then stores this binding under the data-binding key, where
        // the library looks up a view's binding.
        root.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    public static LibcommonDialogAwardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil builds the binding through the app's binding mapper; with attachToParent
        // the root is added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.libcommon_dialog_award, parent, attachToParent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Locked together with the other flag reads and writes, since the rebind that clears
            // the flags runs later, possibly on another thread.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a rebind only clears the flags and hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
}
