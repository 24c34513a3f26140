package app.lib.common.res;

import com.mc.cpyr.lib_common.R;

/** Layout ids of the games' common views. */
public final class LayoutIds {
    public static final int libcommon_fragment_header = R.layout.libcommon_fragment_header;

    private LayoutIds() {
    }
}
