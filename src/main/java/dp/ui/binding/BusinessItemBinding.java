/*
 * Abstract data binding holding four views of a business item: title and description text, the
 * root ConstraintLayout and a Lottie animation view. Its constructor hands the component, root and
 * field count to ViewDataBinding and stores each view in a final field.
 */
package dp.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class BusinessItemBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ConstraintLayout rootLayout;
    public final LottieAnimationView lottieView;
    public final TextView descText;

    public BusinessItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, ConstraintLayout rootLayout,
            LottieAnimationView lottieView, TextView descText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.lottieView = lottieView;
        this.descText = descText;
    }
}
