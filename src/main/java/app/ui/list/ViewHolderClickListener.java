/*
 * Click listener that holds a view holder and the item bound to it; on click it only checks the
 * holder, throwing NullPointerException if it is null.
 */
package app.ui.list;

import android.view.View;

import java.util.Objects;

public class ViewHolderClickListener implements View.OnClickListener {
    public final ItemViewHolder holder;
    public final Object item;

    public ViewHolderClickListener(ItemViewHolder holder, Object item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Objects.requireNonNull(holder);
    }
}
