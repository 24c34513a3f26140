package com.mc.cpyr.lib_common.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.R;

/** Binding of libcommon_dialog_more_gold (the gold a lottery draw pays, with its close and confirm buttons). */
public class LibcommonDialogMoreGoldBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gold_view, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.confirm_button, 3);
    }

    public final com.mc.cpyr.lib_common.widgets.MySelfGoldView goldView;
    public final android.widget.TextView closeButton;
    public final android.widget.TextView confirmButton;

    public long mDirtyFlags = -1L;

    public LibcommonDialogMoreGoldBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LibcommonDialogMoreGoldBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.goldView = (com.mc.cpyr.lib_common.widgets.MySelfGoldView) bindings[1];
        this.closeButton = (android.widget.TextView) bindings[2];
        this.confirmButton = (android.widget.TextView) bindings[3];
        root.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    public static LibcommonDialogMoreGoldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.libcommon_dialog_more_gold, parent, attachToParent);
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
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
