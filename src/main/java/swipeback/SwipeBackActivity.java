/*
 * Swipe-back activity that leaves the swipe start and end callbacks empty.
 */
package swipeback;

public class SwipeBackActivity extends SwipeBackBaseActivity {

    @Override
    public void finishWithoutTransition() {
        // Passing zero for both resources suppresses the pending animation.
        overridePendingTransition(0,0);
    }

    @Override
    public void onSwipeStart() {

    }

    @Override
    public void onSwipeEnd() {

    }

}
