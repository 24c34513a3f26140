/*
 * Generic RecyclerView holder that can inflate its own row layout and attaches a click listener to
 * the row each time it is bound.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder<T> extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(T item, int position) {
        // Each bind replaces the previous listener, so a recycled row's listener holds the item it
        // was last bound to.
        itemView.setOnClickListener(new ViewHolderClickListener(this, item));
    }

    public ItemViewHolder(ViewGroup parent, int layoutRes) {
        // attachToRoot is false because RecyclerView attaches rows itself; only this constructor
        // calls initViews, and it does so after itemView is set.
        this(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        initViews();
    }

    public void initViews() {

    }
}
