package app.scenes.settings.launcher

import android.content.Context

/**
 * 系统设置打开器接口，各方法返回是否成功打开
 */
interface SettingsOpener {
    /**
     * 打开通知设置
     */
    fun openNotificationSettings(context: Context): Boolean
    
    /**
     * 降级方案打开设置
     */
    fun openFallbackSettings(context: Context): Boolean
    
    /**
     * 打开系统设置
     */
    fun openSystemSettings(context: Context): Boolean
    
    /**
     * 通过组件打开设置
     */
    fun openComponentSettings(context: Context): Boolean
    
    /**
     * 打开应用设置
     */
    fun openAppSettings(context: Context): Boolean
    
    /**
     * 打开存储空间设置
     */
    fun openStorageSettings(context: Context): Boolean
    
    /**
     * 打开省电设置
     */
    fun openPowerSettings(context: Context): Boolean
}
