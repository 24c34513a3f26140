package swipeback;

import com.tz.gg.zz.swipeback.SwipeBackLayout;

public class SwipeBackFinisher implements SwipeBackLayout.SwipeListener {

    public final SwipeBackBaseActivity activity;
    public SwipeBackFinisher(SwipeBackBaseActivity activity) {
        this.activity = activity;
    }

    // Closes the activity without an exit animation once the swipe has gone all the way.
    @Override
    public void onSwipe(float orientation, float transFactor) {
        if (orientation >= 1.0f || transFactor >= 1.0f) {
            activity.finish();
            activity.overridePendingTransition(0,0);
        }
    }
}
