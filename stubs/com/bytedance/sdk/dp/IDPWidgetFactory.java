// Stand-in for the ByteDance DP (content) SDK's widget factory (not served): the news widgets, one tab or tabbed.
package com.bytedance.sdk.dp;

public final class IDPWidgetFactory {

    public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
        return new IDPWidget(params);
    }

    public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        return new IDPWidget(params);
    }
}
