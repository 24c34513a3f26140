/*
 * Holds the four views of the unlock red pack plus layout: a linear background, two frame
 * containers for title and description, and a close text. It binds no variables. The constructor
 * maps the tree once, reads each view from its slot and marks a rebind. After that the dirty flag
 * only tracks whether executeBindings, which binds nothing, has run since the last invalidateAll.
 */
package app.feed.list.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feed.list.ui.R;

/** Binding of layout unlock_red_pack_plus: background, titleContainer, descriptionContainer, closeView. */
public class UnlockRedPackPlusBinding extends ViewDataBinding {

    /**
     * Slots 1 to 4 follow the order of the public fields; the constructor casts each slot to that
     * field's widget type, so a view of another type under one of these ids throws
     * ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.title_container, 2);
        sViewsWithIds.put(R.id.description_container, 3);
        sViewsWithIds.put(R.id.close_view, 4);
    }

    public final android.widget.LinearLayout background;
    public final android.widget.FrameLayout titleContainer;
    public final android.widget.FrameLayout descriptionContainer;
    public final android.widget.TextView closeView;

    private long mDirtyFlags = -1L;

    public UnlockRedPackPlusBinding(final DataBindingComponent bindingComponent, final View root) {
        // Size 5 covers slot 0 and slots 1 to 4; slot 0 is not read into any field here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private UnlockRedPackPlusBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.background = (android.widget.LinearLayout) bindings[1];
        this.titleContainer = (android.widget.FrameLayout) bindings[2];
        this.descriptionContainer = (android.widget.FrameLayout) bindings[3];
        this.closeView = (android.widget.TextView) bindings[4];
        // Sets the flag to 1 and asks the base class to schedule a rebind, so hasPendingBindings
        // reports true until executeBindings runs.
        invalidateAll();
    }

    public static UnlockRedPackPlusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching by hand after inflating with attachToRoot false keeps the return value the
        // layout's own root, whatever attachToParent is.
        final View root = inflater.inflate(R.layout.unlock_red_pack_plus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new UnlockRedPackPlusBinding(null, root);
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
