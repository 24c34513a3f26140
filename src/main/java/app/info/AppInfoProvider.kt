/*
 * Implements AdProvider by answering queries from the app's own package data, stored settings and
 * fixed values, while every lifecycle hook does nothing. Settings lookups go through
 * AdBaseCallback.getString on the context held by AppComponentHolder, with a decoded key and a
 * fallback. init posts one tagged entry to the shared slot flow. The privacy state and the feature
 * checker are fields created with the instance, so all callers get the same objects.
 */
package app.info

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import ads.api.AdFeatureChecker
import ads.api.AdProvider
import ads.api.ReadyCallback
import app.base.common.core.component.holder.AppComponentHolder
import app.base.common.core.util.config.AdBaseCallback
import app.base.common.core.util.live.MutableLiveValue
import app.media.TaggedValue
import app.ad.loader.AdManagerProvider
import app.text.cipher.Base64Decoder
import support.text.StringDecoder

class AppInfoProvider : AdProvider {
    @JvmField
    val pendingReadyCallback = MutableLiveValue(false)
    @JvmField
    val defaultFeatureChecker = NoOpFeatureFlags()

    override fun init(context: Context) {
        // Posts an entry of type 1 to the shared slot flow.
        AdManagerProvider.FlowStoreHolder.instance().slots.post(
            TaggedValue(
                1,
                StringDecoder.decode(byteArrayOf(), 155)
            )
        )
    }

    override fun initSdk() {}
    override fun setExtraInfo(info: String) {}
    override fun setReadyCallback(callback: ReadyCallback) {}
    override fun start() {}
    override fun resumeActivity(activity: Activity) {}
    override fun destroyActivity(activity: Activity) {}
    override fun pauseActivity(activity: Activity) {}

    override fun getPrivacyState(): MutableLiveValue<Boolean> = pendingReadyCallback
    /**
     * Reads a stored string under a decoded key, falling back to an empty string when none is set.
     */
    override fun getSdkVersion(): String = AdBaseCallback.getString(AppComponentHolder.baseAppComponent.context, Base64Decoder.decodeWithKey(byteArrayOf(), 109), "")
    override fun getToken(): String = AdBaseCallback.getString(AppComponentHolder.baseAppComponent.context, StringDecoder.decode(byteArrayOf(), 65), "")
    override fun getAppId(): String = AdBaseCallback.getString(AppComponentHolder.baseAppComponent.context, StringDecoder.decode(byteArrayOf(), 128), "")

    override fun getAppName(): String {
        val context = AppComponentHolder.baseAppComponent.context
        val packageName = context.packageName
        // The label comes from the application info. A missing package yields an empty label, and
        // the trailing toString turns either branch into a String.
        return try {
            context.packageManager.getPackageInfo(packageName, 0).applicationInfo.loadLabel(context.packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }.toString()
    }

    override fun getAppVersion(): String {
        val context = AppComponentHolder.baseAppComponent.context
        val packageName = context.packageName
        // Returns the package's versionName, or an empty string when the package lookup throws
        // NameNotFoundException.
        return try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    override fun getAdUnitId(): String = Base64Decoder.decodeWithKey(byteArrayOf(), 217)
    /**
     * Unlike the other settings lookups, the fallback here is a decoded string rather than an
     * empty one.
     */
    override fun getChannel(): String = AdBaseCallback.getString(AppComponentHolder.baseAppComponent.context, StringDecoder.decode(byteArrayOf(), 66), Base64Decoder.decodeWithKey(byteArrayOf(), 211))
    override fun getUserAgent(): String = Base64Decoder.decodeWithKey(byteArrayOf(), 45)
    override fun getDeviceModel(): String = ""
    override fun getPackageName(): String = AppComponentHolder.baseAppComponent.context.packageName
    override fun getUserId(): String = ""
    override fun getFeatureChecker(): AdFeatureChecker = defaultFeatureChecker
    override fun getOaid(): String = ""

    // Reuses the ad unit id value.
    override fun getImei(): String = getAdUnitId()

    /**
     * Result codes are fixed: success 3, fail 1, timeout 2, cancel 4, and status always -1.
     */
    override fun getSuccessCode(): Int = 3
    override fun getFailCode(): Int = 1
    override fun getTimeoutCode(): Int = 2
    override fun getCancelCode(): Int = 4
    override fun getStatusCode(): Int = -1
}
