// Stand-in for Baidu mobads SDK (com.baidu.mobads.sdk.api), an ad service that cannot run here: the permissions the
// app grants the SDK are only recorded.
package com.baidu.mobads.sdk.api;

public final class MobadsPermissionSettings {
    private static boolean readDeviceId;
    private static boolean appList;

    public static void setPermissionReadDeviceID(boolean allowed) {
        readDeviceId = allowed;
    }

    public static void setPermissionAppList(boolean allowed) {
        appList = allowed;
    }
}
