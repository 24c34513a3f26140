// Stand-in for the ByteDance DP (content) SDK's entry DPSdk (not served, not runnable here): init reports
// the SDK ready to the config's listener a moment later on the main thread; the factory makes the news widgets.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class DPSdk {

    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory();

    private DPSdk() {
    }

    public static void init(Context context, String configName, final DPSdkConfig config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (config != null && config.initListener != null) {
                    config.initListener.onInitComplete(true);
                }
            }
        });
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
