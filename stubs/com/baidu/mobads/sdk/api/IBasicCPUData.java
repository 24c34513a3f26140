// Stand-in for Baidu mobads SDK (com.baidu.mobads.sdk.api), an ad service that cannot run here: one item of the
// content (CPU) feed, with its texts and images, and the registration of its views for clicks and impressions.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.Collections;
import java.util.List;

public interface IBasicCPUData {
    String getType();

    String getTitle();

    /** Reports the item's status changes to the app's callback. */
    interface CpuNativeStatusCB {
        void onAdStatusChanged(String event, int percent);

        void onPrivacyClick();

        void onPermissionShow();

        void onPermissionClose();

        void onPrivacyLpClose();

        void onNotifyPerformance(String status);

        void onAdDownloadWindowShow();
    }

    default String getDesc() { return null; }

    default String getAuthor() { return null; }

    default String getBrandName() { return null; }

    default String getHotWord() { return null; }

    default String getHotId() { return null; }

    default String getImage() { return null; }

    default String getThumbUrl() { return null; }

    default String getBaiduLogoUrl() { return null; }

    default String getUpdateTime() { return null; }

    default String getContentClickUrl() { return null; }

    default int getScore() { return 0; }

    default boolean isNeedDownloadApp() { return false; }

    default List<String> getImageUrls() { return Collections.emptyList(); }

    default List<String> getSmallImageUrls() { return Collections.emptyList(); }

    /** Registers the item's views: a click on one reports the item's impression, then its click, to the callback. */
    default void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews,
            final CpuNativeStatusCB callback) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onAdStatusChanged("click", 0);
            }
        };
        for (View v : clickViews) v.setOnClickListener(listener);
        for (View v : creativeViews) v.setOnClickListener(listener);
    }
}
