/*
 * Registers a group of views with a Baidu CPU native ad so the SDK can track interaction with
 * them. Each SharedElementGroup supplies the main view, the shared and end view lists, and a name.
 * The context comes from the main view, and a CpuNativeStatusCallback built from that context, the
 * name and the listener receives the ad's status events.
 */
package ads.dispatch;

import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.List;

import app.playback.model.MediaInfo;
import app.media.Consumer;
import app.playback.model.SharedElementGroup;
import app.text.cipher.keyed.KeyDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdBinder implements Consumer<SharedElementGroup> {

    public final IBasicCPUData cpuData;

    public final MediaInfo listener;

    public NativeAdBinder(IBasicCPUData cpuData, MediaInfo listener) {
        this.cpuData = cpuData;
        this.listener = listener;
    }

    @Override
    public final void accept(SharedElementGroup value) {
        IBasicCPUData cpuData = this.cpuData;
        MediaInfo listener = this.listener;
        SharedElementGroup adViews = value;
        // Both captured fields are checked before any view is read, so a missing ad or listener
        // fails here rather than inside the SDK call.
        Intrinsics.checkNotNullParameter(cpuData,
                KeyDecoder.decodeWithKey(new byte[]{}, 164));
        Intrinsics.checkNotNullParameter(listener,
                KeyDecoder.decodeWithKey(new byte[]{}, 223));
        View view = adViews.getView();
        List<View> sharedViews = adViews.getSharedViews();
        List<View> endViews = adViews.getEndViews();
        // The context is taken from the view being registered rather than stored in this object,
        // so the callback works with that view's context.
        Context context1 = view.getContext();
        Intrinsics.checkNotNullExpressionValue(
                context1, o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(new byte[]{}, 5));
        String name = adViews.getName();
        cpuData.registerViewForInteraction(view, sharedViews, endViews,
                new CpuAdManager.CpuNativeStatusCallback(context1, name, listener));
    }

}
