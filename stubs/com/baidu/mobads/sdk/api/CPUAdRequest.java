// Stand-in for Baidu mobads SDK (com.baidu.mobads.sdk.api), an ad service that cannot run here: the parameters of a
// content-feed request, as the app sets them.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class CPUAdRequest {
    public final Map<String, String> extras;
    public final int downloadAppConfirmPolicy;
    public final String customUserId;
    public final int listScene;
    public final String keyWords;
    public final CpuLpFontSize lpFontSize;

    private CPUAdRequest(Builder b) {
        extras = new HashMap<>(b.extras);
        downloadAppConfirmPolicy = b.downloadAppConfirmPolicy;
        customUserId = b.customUserId;
        listScene = b.listScene;
        keyWords = b.keyWords;
        lpFontSize = b.lpFontSize;
    }

    public static class Builder {
        private final Map<String, String> extras = new HashMap<>();
        private int downloadAppConfirmPolicy;
        private String customUserId;
        private int listScene;
        private String keyWords;
        private CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;

        public Builder setDownloadAppConfirmPolicy(int policy) { downloadAppConfirmPolicy = policy; return this; }

        public Builder setCustomUserId(String id) { customUserId = id; return this; }

        public Builder setListScene(int scene) { listScene = scene; return this; }

        public Builder setKeyWords(String words) { keyWords = words; return this; }

        public Builder addExtra(String key, String value) { extras.put(key, value); return this; }

        public Builder setLpFontSize(CpuLpFontSize size) { lpFontSize = size; return this; }

        public CPUAdRequest build() { return new CPUAdRequest(this); }
    }
}
