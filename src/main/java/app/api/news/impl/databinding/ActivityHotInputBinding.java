/*
 * Holds direct references to the news_activity_hot_input layout's back view, text input and submit
 * view. They are filled from the three-entry id map through ViewDataBinding.mapBindings. Callers
 * build it from a root that is already inflated. No variables are bound, so the dirty flag only
 * records whether a rebind is pending until executeBindings clears it.
 */
package app.api.news.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.sandroidtmr.tuvctsalgebra.ktt.R;

/** The hot-news search input's binding (layout news_activity_hot_input): back, input and submit views. */
public class ActivityHotInputBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_view, 1);
        sViewsWithIds.put(R.id.input_edit, 2);
        sViewsWithIds.put(R.id.submit_view, 3);
    }
    public final android.view.View backView;
    public final android.widget.EditText inputEdit;
    public final android.view.View submitView;

    public long mDirtyFlags = -1L;

    public ActivityHotInputBinding(final DataBindingComponent bindingComponent, final View root) {
        // Four slots, since the highest index used is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityHotInputBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backView = (android.view.View) bindings[1];
        this.inputEdit = (android.widget.EditText) bindings[2];
        this.submitView = (android.view.View) bindings[3];
        // Stores the binding on the root under data binding's dataBinding tag id, so
        // DataBindingUtil.getBinding can find it from the view.
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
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
            // Any nonzero flag, including the starting -1, counts as pending.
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
