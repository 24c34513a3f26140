/*
 * Binds the permission dialog layout's title, message and two button texts by handing the four
 * views to PermissionDialogBindingBase, which holds them. inflate builds the view tree and wraps
 * it. The constructor maps the tree into five slots by the id table and marks the binding dirty
 * until executeBindings clears the mark. No data or observable fields are bound.
 */
package app.feature.scenes.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.feature.scenes.R;

public class PermissionDialogBinding extends PermissionDialogBindingBase {

    /**
     * Slots 1 to 4 are read in the same order as the base constructor's parameters; slot 0 is not
     * read.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.settings_button, 3);
        sViewsWithIds.put(R.id.dismiss_button, 4);
    }

    public long mDirtyFlags = -1L;

    public static PermissionDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout is inflated without attaching, so the binding wraps the layout's own root.
        // When attachToRoot is true, root must be non-null or addView throws.
        final View view = inflater.inflate(R.layout.permission_dialog, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new PermissionDialogBinding(null, view);
    }

    public PermissionDialogBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PermissionDialogBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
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
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
