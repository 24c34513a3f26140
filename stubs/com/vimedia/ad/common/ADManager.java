// Stand-in for the vimedia ad SDK's ad manager (com.vimedia.ad.common.ADManager), an ad service that cannot run here.
// Not the SDK: loadAD answers a session id at once and, a moment later on the main thread, reports one plain ad of
// the position (or the end of the load) to the listener the app registered.
package com.vimedia.ad.common;

import android.os.Handler;
import android.os.Looper;

import com.vimedia.core.kinetic.jni.ADNative;

import java.util.HashSet;
import java.util.Set;

public class ADManager {
    /** What the SDK reports about a load */
    public interface LoadListener {
        void onLoadSuccess(ADParam param);

        void onLoadFinish(String strategyName);
    }

    private static final ADManager INSTANCE = new ADManager();
    private static final long LOAD_DELAY_MS = 50L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<String> loading = new HashSet<>();
    private LoadListener listener;
    private int nextSessionId;

    public static ADManager getInstance() {
        return INSTANCE;
    }

    public void setLoadListener(LoadListener listener) {
        this.listener = listener;
    }

    public int loadAD(String positionName) {
        return loadAD(positionName, 0, 0);
    }

    /** @return the session id, or -1 for an unknown position, -2 while the position is loading */
    public synchronized int loadAD(String positionName, int priority, int weight) {
        final String strategy = ADNative.getStrategyName(positionName);
        if (strategy.isEmpty()) return -1;
        if (!loading.add(positionName)) return -2;
        final int sessionId = nextSessionId++;
        final ADParam param = new ADParam(String.valueOf(sessionId), positionName, "", "");
        param.setStrategyName(strategy);
        param.setEcpm(weight);
        handler.postDelayed(() -> {
            synchronized (ADManager.this) {
                loading.remove(positionName);
            }
            LoadListener current = listener;
            if (current == null) return;
            param.setStatusLoadSuccess();
            current.onLoadSuccess(param);
            current.onLoadFinish(strategy);
        }, LOAD_DELAY_MS);
        return sessionId;
    }
}
