/*
 * Holds the views of the scenes intro layout nf_fragment_scenes_pre: a content group, an icon, a
 * title, a description and a text used as the button to go on. It binds no variables. The
 * constructor maps these views from the inflated tree, registers itself on the root so the data
 * binding library can find it from the view, and marks a rebind that executeBindings only clears.
 * Unlike the news feed bindings, inflate goes through DataBindingUtil instead of calling the
 * constructor.
 */
package app.feed.list.ui.resources.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.sandroidtmr.tuvctsalgebra.ktt.R;

/** Binding of nf_fragment_scenes_pre (the scene intro page: icon, texts and the button that goes on). */
public class SelectFragment extends ViewDataBinding {

    /**
     * Ids 1 to 5 map to the five fields in declaration order; the array that mapBindings returns
     * has 6 slots, so index 5 fits.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.icon_view, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.description_view, 4);
        sViewsWithIds.put(R.id.proceed_button, 5);
    }

    public final android.view.ViewGroup contentLayout;
    public final android.widget.ImageView iconView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView descriptionView;
    public final android.widget.TextView proceedButton;

    public long mDirtyFlags = -1L;

    public SelectFragment(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SelectFragment(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentLayout = (android.view.ViewGroup) bindings[1];
        this.iconView = (android.widget.ImageView) bindings[2];
        this.titleView = (android.widget.TextView) bindings[3];
        this.descriptionView = (android.widget.TextView) bindings[4];
        this.proceedButton = (android.widget.TextView) bindings[5];
        // Clears the root's plain tag, then stores this binding under the library's dataBinding
        // key so DataBindingUtil.getBinding(root) returns it.
        root.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    public static SelectFragment inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil picks the binding class it maps to this layout and inflates it;
        // attachToParent is passed through, so the library adds the root to the parent itself when
        // it is true.
        return DataBindingUtil.inflate(inflater, R.layout.nf_fragment_scenes_pre, parent, attachToParent);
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
