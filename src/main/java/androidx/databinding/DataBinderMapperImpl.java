package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import java.util.HashMap;

/**
 * The program's layout-to-binding table, which the data binding compiler would generate under this name: for each
 * binding layout, the root tag it carries and how its binding object is made. DataBindingUtil asks it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    interface BindingFactory {
        ViewDataBinding create(DataBindingComponent bindingComponent, View root);
    }

    private static final SparseArray<BindingFactory> BINDINGS = new SparseArray<>();
    private static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<>();

    static {
        put(com.mc.cpyr.module_lottery.R.layout.game_lottery_layout_lottery, "layout/game_lottery_layout_lottery_0",
                com.mc.cpyr.module_lottery.databinding.GameLotteryLayoutLotteryBinding::new);
    }

    static void put(int layoutId, String tag, BindingFactory factory) {
        BINDINGS.put(layoutId, factory);
        LAYOUT_TAGS.put(tag, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        BindingFactory factory = BINDINGS.get(layoutId);
        return factory == null ? null : factory.create(bindingComponent, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        return getDataBinder(bindingComponent, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : LAYOUT_TAGS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }
}
