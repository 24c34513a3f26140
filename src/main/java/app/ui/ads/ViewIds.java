package app.ui.ads;

import net.sandroidtmr.tuvctsalgebra.ktt.R;

/** View ids of the shared ad layouts. */
public final class ViewIds {
    public static final int ad_pic = R.id.ad_pic;

    private ViewIds() {
    }
}
