package androidx.databinding;

import android.view.View;

import net.sandroidtmr.tuvctsalgebra.ktt.R;

/** The app's layouts that have bindings, and the binding made for each (what the data binding compiler generates). */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.i31) return new app.ui.binding.tabs.ProgressListBinding(bindingComponent, view);
        if (layoutId == R.layout.amw) return new com.app.main.databinding.ActivityMainBinding(bindingComponent, view);
        return null;
    }
}
