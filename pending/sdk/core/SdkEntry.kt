/*
 * Holds one lazily created entry object that starts app bootstrap at most once and supplies a
 * config callback that refreshes flow or store configuration. init uses an atomic flag so repeated
 * or concurrent calls reach AppBootstrapManager.initialize only once. ConfigListener logs each
 * config result. For the two flow config types, it launches a background request when the result
 * succeeded or when the matching local value is still null. Any other type is ignored.
 */
package sdk.core

import android.app.Application
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import common.text.TextDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import sdk.base.flow.log.log
import sdk.base.flow.store.FlowStoreHolder
import sdk.base.flow.store.FlowStoreLog
import app.storage2.NameProvider
import sdk.config.remote.request.FlowConfigRequest
import sdk.config.remote.request.StoreConfigRequest
import sdk.kinetic.bootstrap.AppBootstrapManager
import sdk.kinetic.bootstrap.callback.ConfigCallback
import sdk.security.strings.StringDecryptor

/**
 * SDK 统一入口
 */
class SdkEntry private constructor() {

    private val initialized = AtomicBoolean(false)

    fun init(application: Application) {
        // compareAndSet turns false into true only for the first caller, so later calls skip
        // bootstrap; the flag is never reset.
        if (initialized.compareAndSet(false, true)) {
            AppBootstrapManager.initialize(application)
        }
    }

    /**
     * 配置监听内部类
     */
    inner class ConfigListener : ConfigCallback {
        override fun onConfigResult(cfgtype: CFGTYPE?, cfgcode: CFGCODE?) {
            NameProvider.log(
                TextDecoder.decode(byteArrayOf(), 237),
                TextDecoder.decode(byteArrayOf(), 142) + cfgtype +
                    TextDecoder.decode(byteArrayOf(), 194) + cfgcode
            )
            // A null cfgtype matches neither branch and falls through to the empty else.
            when (cfgtype) {
                CFGTYPE.TYPE_FLOW -> {
                    // Only CFGCODE.SUCCESS counts as success, so a null or any other code is
                    // treated as failure.
                    val isConfigRegulusSuccess = cfgcode == CFGCODE.SUCCESS
                    FlowStoreLog.log(
                        StringDecryptor.decrypt(byteArrayOf(), 215),
                        StringDecryptor.decrypt(byteArrayOf(), 35) + isConfigRegulusSuccess
                    )
                    // 配置成功或本地尚无数据时，在后台协程中重新请求
                    if (isConfigRegulusSuccess || FlowStoreHolder.get().flow.value() == null) {
                        val request = FlowConfigRequest()
                        // The request runs on the Default dispatcher in GlobalScope, so it is not
                        // tied to any lifecycle and the callback returns at once; for example, a
                        // failed result while a flow value already exists launches nothing.
                        GlobalScope.launch(Dispatchers.Default) {
                            request.execute()
                        }
                    }
                }

                CFGTYPE.TYPE_FLOW_V2 -> {
                    var isConfigRegulusSuccess = cfgcode == CFGCODE.SUCCESS;
                    FlowStoreLog.log(
                        StringDecryptor.decrypt(byteArrayOf(), 223),
                        TextDecoder.decode(byteArrayOf(), 236) + isConfigRegulusSuccess
                    );
                    // 配置成功或本地尚无数据时，在后台协程中重新请求
                    if (isConfigRegulusSuccess || FlowStoreHolder.get().store.value() == null) {
                        val request = StoreConfigRequest()
                        GlobalScope.launch(Dispatchers.Default) {
                            request.execute()
                        }
                    }
                }

                else -> {}
            }
        }
    }

    companion object {
        /**
         * The default lazy mode is synchronized, so the first getInstance call creates the single
         * instance and later calls reuse it.
         */
        private val instance by lazy { SdkEntry() }
        fun getInstance() = instance

        init {
            // 类加载时解码一次，结果未使用
            StringDecryptor.decrypt(byteArrayOf(), 226)
        }
    }
}
