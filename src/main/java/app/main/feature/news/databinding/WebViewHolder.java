/*
 * Binds the news page's views by slot. The static table gives each view id a slot, mapBindings
 * fills an array of nine from the inflated tree, and the private constructor casts slots 1 to 8
 * into the fields, wrapping the two included layouts in bindings of their own. A single dirty flag
 * tracks a pending rebind: construction and invalidateAll set it, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.main.feature.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.sandroidtmr.tuvctsalgebra.ktt.R;

/** The news page's binding (layout news_activity_nd): title bar, title, back and reload buttons, progress, web view, error view and ad container. */
public class WebViewHolder extends ViewDataBinding {

    /**
     * Maps each view id to its index in the array that mapBindings returns; slot 0 is left
     * unmapped, and the array size of 9 covers indices up to 8.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.retry_button, 3);
        sViewsWithIds.put(R.id.reload_button, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.web_view, 6);
        sViewsWithIds.put(R.id.error_binding, 7);
        sViewsWithIds.put(R.id.ad_container, 8);
    }
    public final WebTitleBarBinding titleBar;
    public final android.widget.TextView titleView;
    public final android.view.View retryButton;
    public final android.view.View reloadButton;
    public final android.widget.ProgressBar progressBar;
    public final android.webkit.WebView webView;
    public final WebErrorBinding errorBinding;
    public final android.widget.FrameLayout adContainer;

    /**
     * Starts at -1 (all bits set), so a fresh binding counts as pending; it is 1 after
     * invalidateAll and 0 after executeBindings.
     */
    public long mDirtyFlags = -1L;

    public WebViewHolder(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private WebViewHolder(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        // The title bar and the error view are included layouts, so their root views get bindings
        // of their own instead of a plain cast.
        this.titleBar = new WebTitleBarBinding(bindingComponent, (View) bindings[1]);
        // Each cast assumes the view at that id has the named type; a mismatch in the layout
        // throws ClassCastException here.
        this.titleView = (android.widget.TextView) bindings[2];
        this.retryButton = (android.view.View) bindings[3];
        this.reloadButton = (android.view.View) bindings[4];
        this.progressBar = (android.widget.ProgressBar) bindings[5];
        this.webView = (android.webkit.WebView) bindings[6];
        this.errorBinding = new WebErrorBinding(bindingComponent, (View) bindings[7]);
        this.adContainer = (android.widget.FrameLayout) bindings[8];
        // Stores this binding on the root under the data binding tag key, where
        // DataBindingUtil.getBinding(root) finds it.
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this keeps the flag consistent when invalidateAll and executeBindings run on
        // different threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
