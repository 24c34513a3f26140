/*
 * Click handler for one adapter row that forwards the row's City to the activity registered as the
 * adapter's item-click listener. The position is fixed at creation and is looked up in the
 * adapter's current dataList at click time.
 */
package app.ui.list;

import android.view.View;

import com.tz.gg.zz.citypicker.ui.CityPickerActivity;
import com.tz.gg.zz.citypicker.views.pull2refresh.SimpleBaseAdapter;

import app.citypicker.sdk.core.base.model.City;
import app.citypicker.sdk.core.base.ui.list.callback.OnItemClickListener;

public class ItemClickListener implements View.OnClickListener {
    public final SimpleBaseAdapter adapter;
    public final int position;

    public ItemClickListener(SimpleBaseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        OnItemClickListener listener = adapter.onItemClickListener;
        if (listener != null) {
            // The listener is cast to CityPickerActivity and the item to City, so any other
            // listener or item type throws ClassCastException.
            Object item = adapter.dataList.get(position);
            ((CityPickerActivity) listener).onCitySelected((City) item);
        }
    }
}
