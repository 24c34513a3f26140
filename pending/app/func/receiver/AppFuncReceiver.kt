/*
 * Decides before routing whether to schedule a delayed widget pin request, and after routing opens
 * MainActivity. beforeRoute returns 1 at once when MemoryWidgetHelper reports a widget or
 * DateDiff.getIfDays gives 0 for the stored time. Otherwise it returns 0 and starts a GlobalScope
 * coroutine. That coroutine picks a tool value from the session config or a fallback, may pin a
 * widget, and stores the current time.
 */
package app.func.receiver

import ad.config.BackupModelNameProvider
import ad.config.RemoteConfig
import android.content.Context
import android.content.Intent
import app.auth.session.ConfigSource
import app.callback.RouteInterceptor
import app.debug.cache.AppProxy
import app.main.MainActivity
import app.process.util.DateDiff
import app.storage.KvStorage
import app.text.cipher.StringDecoder
import app.widget.memory.MemoryWidgetHelper
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lib.cipher.TextDecoder

/**
 * 应用路由拦截器。
 *
 * 拦截器逻辑：
 * 1.判断是否已经存在小组件
 * 2.判断是否已经发起过请求
 */
class AppFuncReceiver : RouteInterceptor {

    override fun beforeRoute(context: Context, intent: Intent?): Int {
        val sessionWidget = MemoryWidgetHelper.hasWidget(context)
        if (sessionWidget) return 1
        val storage = KvStorage.instance()
        // A missing key reads as 0, and 0 is the value a first run passes to DateDiff.
        val lastTime = storage.kv.decodeLong(StringDecoder.decode(byteArrayOf(), 165), 0)
        val dt = DateDiff.getIfDays(lastTime)
        if (dt == 0) return 1

        // The 0 below is returned before this delay ends, so the caller gets its result before any
        // pin request or time write happens.
        GlobalScope.launch {
            delay(2000)
            val doc = BackupModelNameProvider()
            val sessionData = ConfigSource.session
            var setAnalyticsUserId = sessionData?.appConfig?.tool
            // A null or empty tool is replaced by one of two decoded values, chosen by whether
            // either RemoteConfig check passes.
            if (setAnalyticsUserId.isNullOrEmpty()) {
                AppProxy.instance.log(StringDecoder.decode(byteArrayOf(), 144) + setAnalyticsUserId + "]")
                val cq = RemoteConfig.isCsyValid() || RemoteConfig.isYxCodeValid()
                val webTool = if (cq) StringDecoder.decode(
                    byteArrayOf(),
                    8
                ) else StringDecoder.decode(byteArrayOf(), 111)
                // 日志中记录的仍是替换前的值
                AppProxy.instance.log(TextDecoder.decode(byteArrayOf(), 220) + setAnalyticsUserId + "]")
                setAnalyticsUserId = webTool
            } else {
                AppProxy.instance.log(StringDecoder.decode(byteArrayOf(), 8) + setAnalyticsUserId + "]")
            }

            // 类型匹配且允许时请求固定小组件
            val isActive = setAnalyticsUserId == StringDecoder.decode(byteArrayOf(), 235)
            if (isActive && doc.isAllowed) {
                MemoryWidgetHelper.requestPinWidget(context.applicationContext)
            }

            // 保存起来
            KvStorage.instance().kv.encode(StringDecoder.decode(byteArrayOf(), 238), Date().time)
        }
        return 0
    }

    override fun afterRoute(context: Context, intent: Intent?): Int {
        // 打开主界面
        val mainIntent = Intent(context, MainActivity::class.java)
        if (intent != null) {
            val data = intent.data
            if (data != null) {
                // Only a non-null data URI is copied; the incoming intent's action and extras are
                // not forwarded.
                mainIntent.data = data
            }
        }
        context.startActivity(mainIntent)
        return 0
    }
}
