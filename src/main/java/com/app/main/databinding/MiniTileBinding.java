/*
 * Binds ad_mini_tile: four ids are mapped to array slots once, and each slot is cast to its view
 * type; with no variables, binding only resets the dirty flag.
 */
package com.app.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.main.R;

/** Binding of layout ad_mini_tile: body, icon, subtitle, title. */
public class MiniTileBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The numbers 1 to 4 are the slots the private constructor reads back, so the body id ends
        // up in the body field; slot 0 is not read.
        sViewsWithIds.put(R.id.body, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.title, 4);
    }

    public final android.widget.TextView body;
    public final android.widget.ImageView icon;
    public final android.widget.TextView subtitle;
    public final android.widget.TextView title;

    /**
     * -1 marks everything dirty until the constructor's invalidateAll narrows it to 1;
     * executeBindings sets 0.
     */
    private long mDirtyFlags = -1L;

    public MiniTileBinding(final DataBindingComponent bindingComponent, final View root) {
        // Array size 5 covers slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MiniTileBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.body = (android.widget.TextView) bindings[1];
        this.icon = (android.widget.ImageView) bindings[2];
        this.subtitle = (android.widget.TextView) bindings[3];
        this.title = (android.widget.TextView) bindings[4];
        invalidateAll();
    }

    public static MiniTileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and adding by hand keeps the new view as the binding's root; a null parent
        // with attachToParent true throws.
        final View root = inflater.inflate(R.layout.ad_mini_tile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new MiniTileBinding(null, root);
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
            // Pending from invalidateAll until executeBindings runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view is updated here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
