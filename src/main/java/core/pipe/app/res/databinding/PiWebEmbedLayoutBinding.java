/*
 * Data binding for pi_web_embed_layout that exposes its toolbar and its page container as fields.
 * It binds nothing and keeps no dirty flag, so every bind step is empty and it never reports
 * pending work.
 */
package core.pipe.app.res.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.sandroidtmr.tuvctsalgebra.ktt.R;

/** Binding of pi_web_embed_layout: the toolbar and the container of the embedded page. */
public class PiWebEmbedLayoutBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final FrameLayout container;

    public PiWebEmbedLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 entries cover the highest slot, 2, that is read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PiWebEmbedLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolBar = (Toolbar) bindings[1];
        this.container = (FrameLayout) bindings[2];
        // The root's existing plain tag is kept; this binding is only added under the dataBinding
        // id.
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        // invalidateAll is empty here, so this call schedules no rebind.
        invalidateAll();
    }

    @NonNull
    public static PiWebEmbedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        // Passes no binding component; the cast relies on this layout inflating into this binding
        // class.
        return (PiWebEmbedLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pi_web_embed_layout,
                root, attachToRoot, null);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no variables or expressions, so nothing is ever pending.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
