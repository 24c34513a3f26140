// Stand-in for Baidu mobads SDK (com.baidu.mobads.sdk.api), an ad service that cannot run here. A content-feed
// request loads one plain item a moment later on the main thread and reports it to the listener the app registered;
// a request without an ad place id reports an error.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> ads);

        void onAdError(String message, int errorCode);

        void onExitLp();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onDisLikeAdClick(int reason, String msg);

        void onLpCustomEventCallBack(HashMap<String, Object> params);
    }

    private final String appSid;
    private final CPUAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public NativeCPUManager(Context context, String appSid, CPUAdListener listener) {
        this.appSid = appSid;
        this.listener = listener;
    }

    private CPUAdRequest request;
    private int timeoutMillis;

    /** The parameters of the next requests. */
    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    /** How long a request may take. */
    public void setRequestTimeoutMillis(int millis) {
        this.timeoutMillis = millis;
    }

    public void loadAd(final int pageIndex, final int channelId, boolean showAd) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (appSid == null || appSid.isEmpty()) {
                    listener.onAdError("no ad place", 1);
                    return;
                }
                List<IBasicCPUData> ads = new ArrayList<>();
                ads.add(new Item("ad", channelId + "/" + pageIndex));
                listener.onAdLoaded(ads);
            }
        });
    }

    private static final class Item implements IBasicCPUData {
        private final String type;
        private final String title;

        Item(String type, String title) {
            this.type = type;
            this.title = title;
        }

        @Override
        public String getType() { return type; }

        @Override
        public String getTitle() { return title; }
    }
}
