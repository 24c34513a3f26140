/*
 * Long-press handler for one adapter row that passes the row's item and its fixed position to the
 * adapter's long-click listener.
 */
package app.ui.list;

import android.view.View;

import com.tz.gg.zz.citypicker.views.pull2refresh.SimpleBaseAdapter;

import app.citypicker.sdk.core.base.ui.list.callback.OnItemLongClickListener;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final SimpleBaseAdapter adapter;
    public final int position;

    public ItemLongClickListener(SimpleBaseAdapter baseAdapter, int position) {
        this.adapter = baseAdapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        OnItemLongClickListener listener = adapter.onItemLongClickListener;
        // Returning false leaves the long press unconsumed, so the view's normal handling still
        // runs.
        if (listener == null) {
            return false;
        }
        // The listener's return value decides whether the long press counts as consumed.
        return listener.onItemLongClick(adapter.dataList.get(position), position);
    }
}
