/*
 * Holds typed references to the two views of the news_fragment_container layout, found by ID when
 * the binding is built. The layout has no binding expressions, so executeBindings only clears the
 * dirty flag and sets nothing on the views.
 */
package app.platform.feature.news.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.platform.feature.news.R;

/** Binding of layout news_fragment_container: contentLayout, emptyView. */
public class FragmentNewsAdBinding extends ViewDataBinding {

    /**
     * Slot 1 is contentLayout and slot 2 is emptyView; slot 0 belongs to the root view.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
    }

    public final android.widget.FrameLayout contentLayout;
    public final android.widget.TextView emptyView;

    /**
     * Starts with all bits set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentNewsAdBinding(final DataBindingComponent bindingComponent, final View root) {
        // Three slots: the root plus the two views with IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentNewsAdBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Zero local observables, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        this.contentLayout = (android.widget.FrameLayout) bindings[1];
        this.emptyView = (android.widget.TextView) bindings[2];
        invalidateAll();
    }

    public static FragmentNewsAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached, adds the root by hand when asked, then builds the binding with no
        // DataBindingComponent.
        final View root = inflater.inflate(R.layout.news_fragment_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentNewsAdBinding(null, root);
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
