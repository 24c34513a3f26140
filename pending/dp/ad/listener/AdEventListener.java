/*
 * Forwards ad interaction callbacks from AdInteractionView. Each show or click is first reported
 * through the AdReporter singleton under the ad's id. It is then passed, with the ad data, to the
 * IDPAdListener held by AdInfo when one is set. A click on the creative is handled exactly like a
 * click on the ad.
 */
package dp.ad.listener;

import dp.core.sdk.impl.ad.common.AdInteractionView;
import dp.core.sdk.impl.ad.common.AdReporter;

import android.view.View;

import com.bytedance.sdk.dp.IDPAdListener;

public class AdEventListener implements AdInteractionView.AdInteractionListener {
    public final AdInfo adInfo;

    public AdEventListener(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public void onAdClick(View view, AdInteractionView adView) {
        AdReporter.getInstance().reportClick(adInfo.adId);
        IDPAdListener listener = adInfo.getListener();
        // Reporting runs before this check, so the event is still counted when no listener is
        // registered.
        if (listener != null) {
            listener.onDPAdClicked(adInfo.getAdData());
        }
    }

    @Override
    public void onAdShow(AdInteractionView adView) {
        AdReporter.getInstance().reportShow(adInfo.adId);
        IDPAdListener listener = adInfo.getListener();
        if (listener != null) {
            listener.onDPAdShow(adInfo.getAdData());
        }
    }

    @Override
    public void onAdCreativeClick(View view, AdInteractionView adView) {
        AdReporter.getInstance().reportClick(adInfo.adId);
        IDPAdListener listener = adInfo.getListener();
        if (listener != null) {
            listener.onDPAdClicked(adInfo.getAdData());
        }
    }
}
