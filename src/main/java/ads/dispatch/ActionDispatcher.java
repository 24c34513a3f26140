/*
 * Turns ad status updates into ServiceCallback calls for one activity. The status ordinal of each
 * AdResult picks the add, bind or remove callback, and the result's request is cast to AdRequest
 * and passed along with the activity. Other statuses are ignored, and a null listener turns every
 * status into a no-op.
 */
package ads.dispatch;

import androidx.fragment.app.FragmentActivity;

import app.playback.model.ServiceCallback;
import ad.slot.AdResult;
import app.ad.status.AdRequest;
import app.media.Consumer;
import app.text.cipher.keyed.KeyDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class ActionDispatcher implements Consumer {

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
        // The raw value is cast without a check, so any object that is not an AdResult throws
        // ClassCastException here.
        AdResult adResult = (AdResult) value;
        Intrinsics.checkNotNullParameter(activity,
                KeyDecoder.decodeWithKey(new byte[]{}, 105));
        AdRequest adRequest;
        // Only the states with ordinals 3, 4 and 7 are forwarded to the listener
        switch (adResult.getStatus().ordinal()) {
            case 3:
                if (listener != null) {
                    // The request is cast only once a listener is known to exist, so nothing is
                    // cast when there is nowhere to deliver it.
                    adRequest = (AdRequest) adResult.getRequest();
                    listener.onAdd(activity, adRequest);
                }
                break;
            case 4:
                if (listener != null) {
                    adRequest = (AdRequest) adResult.getRequest();
                    listener.onBind(activity, adRequest);
                }
                break;
            case 7:
                if (listener != null) {
                    adRequest = (AdRequest) adResult.getRequest();
                    listener.onRemove(activity, adRequest);
                }
                break;
            default:
                break;
        }

    }
}
