package app.core.common.ui.view.model

import com.common.base.utils.device.screen.ScreenInfo

/** Screen figures that the feed's rows size their images by. */
object CacheViewModel {
    @JvmStatic
    fun screenWidth(): Int = ScreenInfo.getScreenWidth()
}
