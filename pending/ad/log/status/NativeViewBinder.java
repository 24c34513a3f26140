/*
 * Adapts a fragment callback to native-ad binding by casting the callback's two untyped arguments
 * to a view group and a list, then handing them to the stored native data.
 */
package ad.log.status;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vimedia.ad.nat.NativeData;

import java.util.List;

import app.media.FragmentCallback;
import common.text.StringDecoder;
import runtime.checks.ViewHelper.Preconditions;

public final class NativeViewBinder implements FragmentCallback {
    public final NativeData nativeData;

    @Override
    public final void bind(Object obj, Object obj2) {
        NativeData nativeData = this.nativeData;
        ViewGroup viewGroup = (ViewGroup) obj;
        List list = (List) obj2;
        int i = AdConfig.flag;
        // Stops before binding if no native data was supplied.
        Preconditions.checkNotNull(nativeData, StringDecoder.decode(new byte[]{98, 6, 103, 19, 114}, 70));
        // Passing -1 for both width and height means MATCH_PARENT, so the layout fills its parent.
        nativeData.oOOO00o(viewGroup, list, new FrameLayout.LayoutParams(-1, -1));
    }

    public NativeViewBinder(NativeData nativeData) {
        this.nativeData = nativeData;
    }
}
