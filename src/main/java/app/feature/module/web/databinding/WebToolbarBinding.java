/*
 * Holds the toolbar of the web_toolbar layout and binds no data. A view is wrapped either through
 * inflate, which lets the binding library build the binding, or through the public constructor
 * over an existing root, which maps the views, takes the toolbar and tags the root with this
 * binding.
 */
package app.feature.module.web.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.sandroidtmr.tuvctsalgebra.ktt.R;

/** Binding of web_toolbar: the page's toolbar. */
public class WebToolbarBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    public WebToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one slot and given no id table, so the toolbar is read from
        // slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, (SparseIntArray) null));
    }

    private WebToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[0];
        // Tagging the root lets a later lookup by view return this binding instead of making
        // another one.
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    @NonNull
    public static WebToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot) {
        return (WebToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.web_toolbar, root,
                attachToRoot, null);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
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
