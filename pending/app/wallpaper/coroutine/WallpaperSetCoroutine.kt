package app.wallpaper.coroutine

import app.plugin.bridge.PluginBridgeProxy
import com.vellafen.openlib.ui.wallpaper.WallPaperFragment
import kotlinx.coroutines.withContext
import o00O0O0O.callback.oooO0ooO

suspend fun WallPaperFragment.setWallpaper() {
    val mIsPermissionAllowed = withContext(oooO0ooO.oO0O0o00_4) { PluginBridgeProxy.hasPermission() }
    if (mIsPermissionAllowed) {
        applyWallpaper()
    } else {
        PluginBridgeProxy.requestPermission(requireContext())
    }
}
