/*
 * Binds the web_layout views and shows reloadView only while the view model's loading state is
 * flagged. setViewModel stores the model and marks the binding dirty. The next executeBindings,
 * run after requestRebind, subscribes loadingObserver to that model's loading state for the
 * current lifecycle owner. showLoadState then sets reloadView's visibility on each state.
 */
package app.pipe.sense.web.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.core.platform.base.arch.state.UiState;
import app.web.WebViewController;
import net.sandroidtmr.tuvctsalgebra.ktt.R;

/** Binding of web_layout: the web view, and the reload view shown while the page's load state is flagged. */
public class WebLayoutBinding extends ViewDataBinding {

    /**
     * Maps each view ID to its slot in the array that mapBindings fills; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.reloadView, 2);
    }

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final WebView webView;
    @NonNull
    public final TextView reloadView;
    @Nullable
    private WebViewController mViewModel;
    /**
     * All bits are set until the first executeBindings, so a new binding reports pending work.
     */
    private long mDirtyFlags = -1L;

    /**
     * Kept as one instance so the same reference can be removed from a model and added again.
     */
    private final Observer<UiState<Boolean>> loadingObserver = this::showLoadState;

    public WebLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private WebLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.rootLayout = (FrameLayout) bindings[0];
        this.webView = (WebView) bindings[1];
        this.reloadView = (TextView) bindings[2];
        // Tags the root so the data binding library can find this binding from the view.
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Only the Flagged state shows the reload view; any other state hides it.
     */
    private void showLoadState(UiState<Boolean> state) {
        reloadView.setVisibility(state instanceof UiState.Flagged ? View.VISIBLE : View.GONE);
    }

    @NonNull
    public static WebLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot) {
        return (WebLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.web_layout, root,
                attachToRoot, null);
    }

    @Nullable
    public WebViewController getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable WebViewController viewModel) {
        // Detaches from the old model first, so its loading state stops driving reloadView after
        // the swap.
        if (mViewModel != null) mViewModel.getLoadingState().removeObserver(loadingObserver);
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        LifecycleOwner owner = getLifecycleOwner();
        // Nothing is observed unless there is both a model and a lifecycle owner. Removing before
        // observing keeps loadingObserver registered once, even when bindings run again.
        if (mViewModel != null && owner != null) {
            mViewModel.getLoadingState().removeObserver(loadingObserver);
            mViewModel.getLoadingState().observe(owner, loadingObserver);
        }
    }
}
