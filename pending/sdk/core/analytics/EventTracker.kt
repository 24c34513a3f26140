/*
 * Reports named events through TJManager, attaching the map from DeviceInfo.collectInfo(false) to
 * each one. The overload that takes properties merges them into that map with putAll, so a caller
 * key that matches a device field replaces its value. The context is resolved on the first event.
 */
package sdk.core.analytics

import com.vimedia.tj.TJManager
import sdk.analytics.api.EventReporter
import app.device.info2.DeviceInfo
import sdk.app.di.holder.AppComponentHolder
import sdk.security.strings.StringDecryptor

/**
 * 事件跟踪实现，事件连同设备信息一起通过 TJManager 上报
 */
class EventTracker : EventReporter {

    private val context by lazy { AppComponentHolder.baseAppComponent.appContext() }


    override fun trackEvent(eventName: String, properties: Map<String, String>) {
        DeviceInfo.collectInfo(false).apply {
            if (properties.isNotEmpty()) {
                putAll(properties)
            }
        }.let {
            TJManager.getInstance().event(context, eventName, it)
        }

    }



    override fun trackEvent(eventName: String) {
        TJManager.getInstance().event(context, eventName, DeviceInfo.collectInfo(false))

    }

    companion object {
        init {
            // 类加载时解码一次，结果未使用
            StringDecryptor.decrypt(byteArrayOf(), 50)
        }
    }
}
