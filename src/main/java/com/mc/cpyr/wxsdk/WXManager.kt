/*
 * Handles WeChat sign-in for one lifecycle owner. Creating a manager loads the saved login flag
 * from MMKV into the shared loginState and registers the manager to observe the owner's lifecycle.
 * loginWechat starts SocialManager's login with a WxLoginCallback wrapping the manager. On
 * ON_DESTROY the manager removes itself from ListenerRegistry and drops its loginListener.
 */
package com.mc.cpyr.wxsdk

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.common.core.lib.app.di.AppComponentHolder
import com.common.core.lib.app.login.LoginService
import com.common.core.lib.util.log.ErrorLogger
import app.text.cipher.Base64Decoder
import app.wx.callback.WxLoginCallback
import app.wx.login.model.AccessTokenResponse
import app.wx.login.registry.ListenerRegistry
import com.tencent.mmkv.MMKV
import com.vimedia.social.SocialManager
import java.lang.ref.WeakReference
import com.google.gson.Gson
import textguard.codec.StringDecoder

/**
 * 微信授权
 */
class WXManager(context: Context, owner: LifecycleOwner) : LifecycleObserver {

    companion object {
        /**
         * Shared by all managers. Each new manager overwrites it with the saved flag.
         */
        val loginState = MutableLiveData<Boolean>()
        val LOG_TAG = Base64Decoder.decodeWithKey(byteArrayOf(), 198)
        private val log get() = LogHolder.logger(LOG_TAG)
        val logger get() = LogHolder.logger(LOG_TAG)
        /**
         * Passes the literal 1 and a callback bound to this manager to SocialManager.login.
         */
        fun loginWechat(wxManager: WXManager) {
            val social = SocialManager.getInstance()
            social.login(1, WxLoginCallback(wxManager))
        }

        // Runs the WeChat sign-in again for the manager.
        fun retryAuth(wxManager: WXManager) = loginWechat(wxManager)
    }

    object LogHolder {
        fun logger(tag: String) = ErrorLogger.getLogger(tag)
    }

    /**
     * Set in init. serviceLazy reads it only when getService is first called.
     */
    private lateinit var lifecycleOwner: LifecycleOwner

    /**
     * LoginService is made on the first getService call and reused after that.
     */
    private val serviceLazy = kotlin.lazy {
        LoginService(lifecycleOwner)
    }
    fun getService():LoginService{
        return serviceLazy.value
    }

    private val componentLazy = kotlin.lazy {
        AppComponentHolder.baseAppComponent.service
    }

    private val mmkv: MMKV = MMKV.defaultMMKV()
    /**
     * Held weakly so the manager does not keep the Context alive.
     */
    val contextRef = WeakReference(context)
    val gsonLazy = lazy { Gson() }
     
    init {
        // mmkv is declared above, so it is already initialized when init reads it.
        lifecycleOwner = owner
        //查看是否已经登陆
        loginState.setValue(mmkv.decodeBool(Base64Decoder.decodeWithKey(byteArrayOf(),56),false))
        // Registering is what leads to onDestroy being called at ON_DESTROY.
        owner.getLifecycle().addObserver(this)
     }

    /**
    * 保存登录状态
    */
    fun saveLoginState(b:Boolean) {
        // Only writes the flag to storage. loginState is not updated here.
        mmkv.encode(StringDecoder.decode(byteArrayOf(),250),b)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        log.d(Base64Decoder.decodeWithKey(byteArrayOf(),229))
        ListenerRegistry.instance.value.listeners.remove(this)
        loginListener = null
    }

    /**
     * Receives the error code and a token, which may be null.
     */
    interface LoginCallback {
        fun onLoginResult(errCode: Int, token: AccessTokenResponse?)
    }

    /**
     * Set by the caller. Cleared in onDestroy.
     */
    var loginListener: LoginCallback? = null

}
