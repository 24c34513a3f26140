/*
 * Holds a search key and shows its keyword in the layout's root TextView. setSearchKey stores the
 * key and marks the binding dirty; executeBindings, which the library runs after requestRebind,
 * clears the flag and copies the keyword into the view.
 */
package app.lifecycle2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cleanup.R;
import app.search.keys.SearchKey;

/** Binding of layout search_item_key (a hot word of the search page): the key view shows the bound key's keyword. */
public class SceneViewModel extends ViewDataBinding {

    public final TextView keyView;

    private SearchKey mSearchKey;

    private boolean mDirty = true;

    public SceneViewModel(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // The layout's root must itself be a TextView, or this cast throws.
        this.keyView = (TextView) root;
    }

    public static SceneViewModel inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent; parent must be non-null when attachToParent is true, because the view is then
        // added to it.
        final View root = inflater.inflate(R.layout.search_item_key, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SceneViewModel(null, root);
    }

    public void setSearchKey(SearchKey searchKey) {
        mSearchKey = searchKey;
        invalidateAll();
    }

    public SearchKey getSearchKey() {
        return mSearchKey;
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        // A null key sets null text, which TextView shows as empty.
        keyView.setText(mSearchKey != null ? mSearchKey.getKeyword() : null);
    }
}
