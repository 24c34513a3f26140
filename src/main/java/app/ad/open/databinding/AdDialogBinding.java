/*
 * Holds direct references to the ad_dialog layout's backdrop view, ad container, loading spinner
 * and close button. The static map gives each view id a slot in the array that
 * ViewDataBinding.mapBindings fills from the root. The private constructor then casts each slot to
 * its widget type. The layout binds no variables, so the dirty flag only records whether a rebind
 * is pending.
 */
package app.ad.open.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ad.open.R;

/** Binding of layout ad_dialog: the open-ad dialog's backdrop, ad container, loading view and close button. */
public class AdDialogBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 must match the indexes read in the private constructor.
        sViewsWithIds.put(R.id.background_view, 1);
        sViewsWithIds.put(R.id.ad_container, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
        sViewsWithIds.put(R.id.close_button, 4);
    }

    public final View backgroundView;
    public final FrameLayout adContainer;
    public final ProgressBar loadingView;
    public final TextView closeButton;

    /**
     * Starts with every bit set; invalidateAll narrows it to 1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public AdDialogBinding(final DataBindingComponent bindingComponent, final View root) {
        // Five slots, so the highest index used, 4, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AdDialogBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backgroundView = (View) bindings[1];
        this.adContainer = (FrameLayout) bindings[2];
        this.loadingView = (ProgressBar) bindings[3];
        this.closeButton = (TextView) bindings[4];
        invalidateAll();
    }

    public static AdDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added by hand, so parent must be non-null whenever
        // attachToParent is true.
        final View root = inflater.inflate(R.layout.ad_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AdDialogBinding(null, root);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the starting -1, counts as pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
