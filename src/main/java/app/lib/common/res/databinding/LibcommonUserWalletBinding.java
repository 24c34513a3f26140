/*
 * Binds the wallet's balance text and gold icon to typed fields through a three-slot array, which
 * mapBindings fills from the root using the id table. The dirty flag is set by invalidateAll, read
 * by hasPendingBindings and cleared by executeBindings, each under the binding's lock. With no
 * bound variables, that flag is all a rebind changes.
 */
package app.lib.common.res.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.sandroidtmr.tuvctsalgebra.ktt.R;

/** The common header wallet's binding (layout libcommon_user_wallet): its gold icon and balance text. */
public class LibcommonUserWalletBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_balance_text, 1);
        sViewsWithIds.put(R.id.gold_icon, 2);
    }
    public final android.widget.TextView userBalanceText;
    public final android.widget.ImageView goldIcon;

    public long mDirtyFlags = -1L;

    public LibcommonUserWalletBinding(final DataBindingComponent bindingComponent, final View root) {
        // Three slots: index 0 and the two ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LibcommonUserWalletBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.userBalanceText = (android.widget.TextView) bindings[1];
        this.goldIcon = (android.widget.ImageView) bindings[2];
        // Tagging the root with this binding under the library's dataBinding key lets the library
        // return this binding for the root view.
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
