// Stand-in for Baidu mobads SDK (com.baidu.mobads.sdk.api), an ad service that cannot run here: one item of the
// content (CPU) feed.
package com.baidu.mobads.sdk.api;

public interface IBasicCPUData {
    String getType();

    String getTitle();
}
