/*
 * Builds a string map of device and app attributes. The Build fields, XML value, advertising id
 * and app secret are read once on first use. collectInfo copies them into a new HashMap and adds
 * two entries: the device type, held in an AdConfig created with a 30_000 ms TTL, and the app
 * identifier, which is empty unless AppProxy is enabled and initialized.
 */
package app.device.info2

import android.os.Build
import app.ads.AdvertisingInfoProvider
import app.core.base.text.encoded.XorStrings
import app.core.component.AppComponentHolder
import app.core.util.AdConfig
import app.core.util.CacheFileLocator
import app.debug.cache.AppProxy
import app.plugin.bridge.PluginBridgeProxy
import app.strings.TextDecoder
import app.text.cipher.Base64Decoder
import app.xml.XmlValueReader
import java.util.Locale

/**
 * Device info collection and management
 */
object DeviceInfo {
    private val cache = AdConfig<String>(cacheTtlMs = 30_000L)
    /**
     * Evaluated on first access and reused afterwards, so later changes to the advertising id or
     * app secret are not seen. An exception from any provider escapes to the caller.
     */
    private val deviceInfo by lazy {
        mutableMapOf<String, String>().apply {
            put(Base64Decoder.decodeWithKey(byteArrayOf(), 203), Build.BRAND)
            put(Base64Decoder.decodeWithKey(byteArrayOf(), 250), Build.MODEL)
            put(Base64Decoder.decodeWithKey(byteArrayOf(), 0), Build.VERSION.SDK_INT.toString())
            put(TextDecoder.decode(byteArrayOf(), 120), XmlValueReader().readValue())
            put(Base64Decoder.decodeWithKey(byteArrayOf(), 217), AdvertisingInfoProvider.getAdvertisingInfo().id)
            put(TextDecoder.decode(byteArrayOf(), 132), AppProxy.getAppSecret())
        }
    }

    fun getDeviceType(): String {
        var deviceType = cache.get()
        // A null or empty cached value triggers recomputation. The label depends only on
        // PluginBridgeProxy.isEnabled(), and the timestamp is written together with the value.
        if (deviceType == null || deviceType.isEmpty()) {
            deviceType = if (PluginBridgeProxy.isEnabled()) TextDecoder.decode(byteArrayOf(), 120) else TextDecoder.decode(byteArrayOf(), 54)
            cache.value = deviceType
            cache.timestamp = System.currentTimeMillis()
        }
        return deviceType
    }

    fun collectInfo(sourceId: Boolean): HashMap<String, String> {
        val deviceInfoMap = HashMap<String, String>()
        // Any failure is caught and printed, so the returned map may be partial. For example, if
        // getDeviceType throws, the map holds only the copied lazy attributes.
        try {
            deviceInfoMap.putAll(deviceInfo)
            deviceInfoMap.put(Base64Decoder.decodeWithKey(byteArrayOf(), 145), getDeviceType())
            deviceInfoMap.put(Base64Decoder.decodeWithKey(byteArrayOf(), 187), getAppIdentifier(sourceId))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return deviceInfoMap
    }

    /**
     * Returns the lower-cased identifier; unless [sourceId] is set, only values
     * starting with one of the known prefixes are returned.
     */
    fun getAppIdentifier(sourceId: Boolean): String {
        if (AppProxy.enabledState.get() != true) {
            return ""
        }
        // The located value is lower-cased with the default locale before the prefix test, so both
        // prefixes are compared against the lower-cased text.
        val identifier = if (AppProxy.initialized) {
            CacheFileLocator.locate(AppComponentHolder.baseAppComponent.appContext()).lowercase(Locale.getDefault())
        } else {
            ""
        }
        if (sourceId) {
            return identifier
        }
        if (!identifier.startsWith(XorStrings.primaryPrefix()) && !identifier.startsWith(XorStrings.secondaryPrefix())) {
            return ""
        }
        return identifier
    }
}
