/*
 * Abstract data binding for an ad list item; its constructor forwards the component, root and
 * field count to ViewDataBinding and keeps the RecyclerView in a final field.
 */
package dp.ui.item;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AdListItemBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public AdListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView,
            TextView statusTx, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
