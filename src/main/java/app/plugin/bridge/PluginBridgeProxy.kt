/*
 * Forwards every PluginBridge call to whatever delegate ServiceRegistry currently holds. When no
 * delegate is found, calls do nothing and queries return empty or false defaults. Activity and
 * service launches fall back to starting the intent on the given context.
 */
package app.plugin.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.core.ServiceRegistry

object PluginBridgeProxy : PluginBridge {

    /**
     * The lookup runs on every call and is not cached, so a delegate registered later is picked
     * up. A registered object of another type makes the cast throw ClassCastException.
     */
    fun getDelegate(): PluginBridge? {
        return ServiceRegistry.find(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 76)) as PluginBridge?
    }

    override fun getChannel(): String {
        return getDelegate()?.getChannel().orEmpty()
    }

    override fun getPluginInfo(): Placeholder {
        return getDelegate()?.getPluginInfo() ?: Placeholder.DEFAULT
    }

    override fun getVersion(): String? {
        // Although the return type is nullable, orEmpty turns a missing delegate or a null version
        // into an empty string.
        return getDelegate()?.getVersion().orEmpty()
    }

    override fun registerListener(isse: CacheFileLocator) {
        getDelegate()?.registerListener(isse)
    }

    override fun release() {
        getDelegate()?.release()
    }

    override fun init2(bizParam: Context) {
        getDelegate()?.init2(bizParam)
    }

    override fun openActivity(curActivity: Context, intent: Intent) {
        // Because openActivity returns Unit, the run block runs only when there is no delegate.
        getDelegate()?.openActivity(curActivity, intent) ?: run {
            if (curActivity !is Activity) {
                // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity;
                // assigning flags replaces any flags the intent already carried.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            curActivity.startActivity(intent)
        }
    }

    override fun isEnabled(): Boolean {
        return getDelegate()?.isEnabled() ?: false
    }

    override fun launchService(context: Context, intent: Intent) {
        getDelegate()?.launchService(context, intent) ?: run {
            // Same fallback as openActivity: sets the same flag, replacing existing flags, then
            // calls startService.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startService(intent)
        }
    }

    override fun destroy() {
        getDelegate()?.destroy()
    }

    override fun unregisterListener(curPage: CacheFileLocator) {
        getDelegate()?.unregisterListener(curPage)
    }
}
