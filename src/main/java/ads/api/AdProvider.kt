package ads.api

import android.app.Activity
import android.content.Context
import app.core.common.base.data.live.MutableLiveValue

/**
 * 提供 SDK 功能与运行时信息的接口。
 */
interface AdProvider : AdErrorCodes {

    /** 获取应用包名 */
    fun getPackageName(): String
    /** 获取广告单元ID */
    fun getAdUnitId(): String
    /** 获取广告SDK版本号 */
    fun getSdkVersion(): String
    /** 设置就绪回调 */
    fun setReadyCallback(callback: ReadyCallback)
    /** 初始化 SDK */
    fun initSdk()
    /** 获取用户标识 */
    fun getUserId(): String
    /** 获取令牌 */
    fun getToken(): String
    /** 获取设备IMEI */
    fun getImei(): String
    /** 获取设备OAID */
    fun getOaid(): String
    /** 获取用户代理字符串 */
    fun getUserAgent(): String
    /** 获取渠道标识 */
    fun getChannel(): String
    /** 获取应用名称 */
    fun getAppName(): String
    /** 获取应用版本号 */
    fun getAppVersion(): String
    /** 获取设备型号 */
    fun getDeviceModel(): String
    /** 获取应用ID */
    fun getAppId(): String

    /** 返回广告特性开关检查器 */
    fun getFeatureChecker(): AdFeatureChecker

    /**
     * 初始化 SDK
     * @param context 上下文
     */
    fun init(context: Context)

    /** 通知 SDK：Activity 恢复 */
    fun resumeActivity(activity: Activity)

    /** 通知 SDK：Activity 暂停 */
    fun pauseActivity(activity: Activity)

    /** 通知 SDK：Activity 销毁 */
    fun destroyActivity(activity: Activity)

    /** 启动 */
    fun start()

    /** 获取隐私状态 */
    fun getPrivacyState(): MutableLiveValue<Boolean>
    /** 设置额外信息 */
    fun setExtraInfo(extraInfo: String)

    /** 获取状态码 */
    fun getStatusCode(): Int
}
