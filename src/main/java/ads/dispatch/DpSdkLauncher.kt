/*
 * Starts the DP SDK after trying to apply a settings string. initDpSdk gives up once retryCount
 * reaches 3. Otherwise it builds a debug DPSdkConfig, then transforms and parses the string and
 * passes the parsed config to a static method found by reflection. It then calls DPSdk.init with
 * one of two arguments, depending on whether that step succeeded, and logs the result with the
 * current cache engine label. isInitialized is exposed to Java as a field, and withExtraParam
 * builds a string from the current fragment's placeholder.
 */
package ads.dispatch

import android.content.Context
import app.common.binding.clean.CleanBinding
import app.sdk.dp.setting.core.cache.CacheEngineFactory
import app.sdk.dp.setting.core.model.DpConfig
import app.sdk.dp.setting.core.parser.ConfigParser
import app.text.builder.ByteTextBuilder
import app.text.res.ResourceStrings.StringDecoder.Base64Decoder
import app.ui.host.fragment.FragmentRouter
import app.ui.host.fragment.LogTag
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import support.live.CallbackList
import common.text.StringDecoder
import java.util.concurrent.atomic.AtomicInteger

object DpSdkLauncher {
    @JvmField
    val isInitialized = CallbackList<Boolean>()
    
    init {
        Base64Decoder.decodeWithKey(byteArrayOf(), 181) 
    }
    
        /**
         * This counter gates initDpSdk but is only read in this file, so the limit depends on
         * other code raising it.
         */
        val retryCount = AtomicInteger(0)
    
        // Passes the parsed settings to a static method looked up by reflection.
        fun registerCallback(dpConfig: DpConfig) {
        val c = Class.forName(Base64Decoder.decodeWithKey(byteArrayOf(), 211)) 
        val declaredMethod =
            c.getDeclaredMethod(
                StringDecoder.decode(byteArrayOf(), 149),
                DpConfig::class.java,
            ) 
        // Allows a non-public method to be invoked; the receiver passed to invoke is ignored for a
        // static method. Any lookup or call exception goes to the caller, and initDpSdk turns it
        // into a failed result.
        declaredMethod.isAccessible = true
        declaredMethod.invoke(c, dpConfig)
    }
    
    @JvmStatic
    fun initDpSdk(
        context: Context,
        s: String?,
    ) {
        // At 3 or more, the call logs the count and returns without calling DPSdk.init at all.
        if (retryCount.get() >= 3) {
            LogTag.instance.warn(
                Base64Decoder.decodeWithKey(byteArrayOf(), 89), 
                ByteTextBuilder.StringBuilderDecoder.appendDecoded(byteArrayOf(), 57, StringBuilder().append(Base64Decoder.decodeWithKey(byteArrayOf(), 21)).append(retryCount.get())))
            return
        }
        
        // The config is built before parsing, so both init branches below use the same listener
        // and flags.
        val config =
            DPSdkConfig.Builder()
                .debug(true)
                .needInitAppLog(false) 
                .initListener(SdkInitListener.INSTANCE)
                .build()
        
        // True only when the string is non-empty, parsing returns non-null and registerCallback
        // does not throw; any Throwable, including one from transform or parse, is printed and
        // becomes false.
        val initSuccess =
            try {
                val dpConfig =
                    if (s.isNullOrEmpty()) {
                        LogTag.instance.info(
                            Base64Decoder.decodeWithKey(byteArrayOf(), 32), 
                            Base64Decoder.decodeWithKey(byteArrayOf(), 98)) 
                        null
                    } else {
                        ConfigParser.parse(CleanBinding.transform(s))
                    }
                if (dpConfig != null) {
                    registerCallback(dpConfig)
                    true
                } else {
                    LogTag.instance.info(
                        Base64Decoder.decodeWithKey(byteArrayOf(), 235), 
                        StringDecoder.decode(byteArrayOf(), 215)) 
                    false
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                false
            }
        
        // DPSdk.init runs in both cases, and only its second argument changes with the result.
        if (initSuccess) {
            DPSdk.init(
                context, Base64Decoder.decodeWithKey(byteArrayOf(), 153), 
                config)  
        } else {
            DPSdk.init(
                context, Base64Decoder.decodeWithKey(byteArrayOf(), 145), 
                config) 
        }
        
        // Read after init and used only for the label in the log line below.
        val storage = CacheEngineFactory.current
        
        LogTag.instance.info(
            StringDecoder.decode(byteArrayOf(), 41), 
            StringDecoder.decode(byteArrayOf(), 41) + initSuccess + StringDecoder.decode(byteArrayOf(), 59) + storage.label)
    }
    
    fun withExtraParam(s: String?): String? {
        // Null when there is no current fragment or it has no placeholder.
        val currentFragment = FragmentRouter.getInstance().getCurrentFragment()?.placeholder
        // Returns the placeholder alone when either part is missing: null placeholder gives null,
        // and placeholder "p" with empty s gives "p". Otherwise it joins the placeholder, a
        // decoded separator and s.
        return if (currentFragment.isNullOrEmpty() || s.isNullOrEmpty()) {
            currentFragment
        } else {
            currentFragment + Base64Decoder.decodeWithKey(byteArrayOf(), 243) + s 
        }
    }
}
