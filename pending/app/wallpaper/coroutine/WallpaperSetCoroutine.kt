/*
 * Sets the fragment's wallpaper if a permission is already granted, and otherwise requests that
 * permission.
 */
package app.wallpaper.coroutine

import app.plugin.bridge.PluginBridgeProxy
import com.vellafen.openlib.ui.wallpaper.WallPaperFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WallPaperFragment.setWallpaper() {
    // The permission check runs on the main dispatcher, whatever context the caller suspends from.
    val mIsPermissionAllowed = withContext(Dispatchers.Main) { PluginBridgeProxy.hasPermission() }
    if (mIsPermissionAllowed) {
        applyWallpaper()
    } else {
        PluginBridgeProxy.requestPermission(requireContext())
    }
}
