/*
 * Declares the contract a plugin offers its host. It covers identification (channel, info,
 * version), the lifecycle (init2, release, destroy) and listener registration with
 * CacheFileLocator. It also covers starting the plugin's own activities and services.
 * PluginBridgeProxy implements it by forwarding to a delegate found in ServiceRegistry.
 */
package app.plugin.bridge

import android.content.Context
import android.content.Intent

interface PluginBridge {

    /**
     * 插件渠道
     */
    fun getChannel(): String

    /**
     * 插件描述信息
     */
    fun getPluginInfo(): Placeholder

    /**
     * 版本名称
     */
    fun getVersion(): String?

    /**
     * 注册插件SDK监听器
     */
    fun registerListener(isse: CacheFileLocator)

    /**
     * 释放插件
     */
    fun release()

    /**
     * 初始化插件SDK
     */
    fun init2(bizParam: Context)

    /**
     * 自有页面跳转方法
     */
    fun openActivity(curActivity: Context, intent: Intent)

    /**
     * 插件是否可用
     */
    fun isEnabled(): Boolean

    /**
     * 自有Service跳转方法
     */
    fun launchService(context: Context, intent: Intent)

    /**
     * 销毁插件
     */
    fun destroy()

    /**
     * 注销插件SDK侦听器
     */
    fun unregisterListener(curPage: CacheFileLocator)
}
