/*
 * Data-binding implementation for a card item. It maps four layout ids to slots 1 to 4, takes slot
 * 0 as the root CardView, and passes the button, description, image and name views to the base
 * class. No data is bound: executeBindings only clears the flag that invalidateAll sets, so
 * hasPendingBindings turns false after one pass.
 */
package dp.ui.binding;

import dp.app.ui.R;
import OooO0OO.oO0O0o.OO000O_2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public class CardItemBindingImpl extends CardItemBindingBase {

    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.item_iv, 1);
        sViewIds.put(R.id.item_name_tv, 2);
        sViewIds.put(R.id.item_desc_tv, 3);
        sViewIds.put(R.id.item_btn, 4);
    }

    //fields
    public long dirtyFlags;
    public final CardView mboundView0;

    public CardItemBindingImpl(OO000O_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewIds));
    }

    // Receives the views mapped once by the public constructor
    private CardItemBindingImpl(OO000O_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (Button) bindings[4],
                (TextView) bindings[3],
                (ImageView) bindings[1],
                (TextView) bindings[2]);
        // Holds -1 only until invalidateAll below lowers it to 1; either nonzero value makes
        // hasPendingBindings report true.
        this.dirtyFlags = -1;
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        view.setTag(OooO0OO.oO0O0o.oo000O0O.oO0O0OOo.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so this returns false and requests no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
