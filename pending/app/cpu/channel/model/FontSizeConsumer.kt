/*
 * Runs as a view callback that copies the user's stored font level into the owning loader's page
 * configuration, so the detail page opens at the matching text size.
 */
package app.cpu.channel.model

import android.view.View
import app.store.prefs.MmkvStore
import com.baidu.mobads.sdk.api.CpuLpFontSize
import o0O0ooO0.o000oo0o.oo0Oo0OO.oO0O0o00

class FontSizeConsumer<T>(val listener: BaseCpuAdLoader.LayoutReadyListener) : oO0O0o00<View> {

    override fun accept(view: View) {
        // Maps the stored font level to the SDK detail page font size.
        listener.`this$0`.pageConfig.fontSize =
            when (MmkvStore.getInstance().readStoredInt()) {
                // For example, a stored 3 gives XX_LARGE, while 0, 4 or any other unlisted value
                // falls to the else branch and gets the same size as level 2.
                1 -> CpuLpFontSize.LARGE
                2 -> CpuLpFontSize.EXTRA_LARGE
                3 -> CpuLpFontSize.XX_LARGE
                else -> CpuLpFontSize.EXTRA_LARGE
            }
    }
}
