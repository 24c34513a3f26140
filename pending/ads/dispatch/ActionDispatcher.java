package ads.dispatch;

import androidx.fragment.app.FragmentActivity;

import app.playback.model.ServiceCallback;
import ad.slot.AdResult;
import app.ad.status.AdRequest;
import app.base.common.function.ValueConsumer;
import app.text.cipher.keyed.KeyDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class ActionDispatcher implements ValueConsumer {

    public final ServiceCallback listener;

    public final FragmentActivity activity;

    public ActionDispatcher(ServiceCallback listener, FragmentActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        ServiceCallback listener = this.listener;
        FragmentActivity activity = this.activity;
        AdResult adResult = (AdResult) value;
        Intrinsics.checkNotNullParameter(activity,
                KeyDecoder.decodeWithKey(new byte[]{}, 105));
        AdRequest adRequest;
        // Only the states with ordinals 3, 4 and 7 are forwarded to the listener
        switch (adResult.status.ordinal()) {
            case 3:
                if (listener != null) {
                    adRequest = (AdRequest) adResult.value;
                    listener.onAdLoaded(activity, adRequest);
                }
                break;
            case 4:
                if (listener != null) {
                    adRequest = (AdRequest) adResult.value;
                    listener.onAdShow(activity, adRequest);
                }
                break;
            case 7:
                if (listener != null) {
                    adRequest = (AdRequest) adResult.value;
                    listener.onAdClose(activity, adRequest);
                }
                break;
            default:
                break;
        }

    }
}
