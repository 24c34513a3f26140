package com.tz.gg.appproxy

import android.os.Build
import app.console.LaunchStats
import app.debug.cache.AppProxy
import app.storage2.AppContextHolder
import com.netkit.proxy.node.manager.NodeManager
import com.tz.gg.appproxy.config.ConfigStore
import java.util.Optional
import java.util.concurrent.atomic.AtomicInteger

/** The app-proxy's environment: the device, the build, the proxy's state and its config, as the console shows them. */
object AppEnv {

    object Device {
        fun title(): String = Build.MANUFACTURER

        fun subtitle(): String = Build.MODEL

        fun detail(): String = Build.VERSION.RELEASE
    }

    @JvmField
    val device = Device

    private val loads = AtomicInteger()

    /** How many times the config was read from the store. */
    @JvmStatic
    fun loadCount(): AtomicInteger = loads

    @JvmStatic
    fun metaLabel(): String = AppContextHolder.requireApplication().packageName

    @JvmStatic
    fun envSummary(): String = "${Build.VERSION.SDK_INT}/${Build.SUPPORTED_ABIS.joinToString()}"

    @JvmStatic
    fun buildLabel(): String = Build.DISPLAY

    @JvmStatic
    fun statusText(): String = AppProxy.isStarted().toString()

    @JvmStatic
    fun configText(): String = ConfigStore.current()?.toString() ?: ""

    /** The time of the app's first launch, as the launch stats keep it. */
    @JvmStatic
    fun firstLaunchTime(): Optional<Long> = LaunchStats.firstLaunchTime()

    /** The proxy is on when it has nodes to go through. */
    @JvmStatic
    fun isProxyOn(): Boolean = NodeManager.get().snapshot()?.nodes?.isNotEmpty() == true

    /** The console's switch forces the proxy's logging on. */
    @JvmStatic
    fun isForced(): Boolean = ConsoleSwitch.enabled
}
