/*
 * Places a rounded FrameLayout over a WebView and starts an ad load into it. run reads a boolean
 * resource, which a reflective string lookup may override, to decide whether a dimension resource
 * is subtracted as a bottom inset. It then scales the top and maxWidth arguments onto the real
 * display to size and offset the container. Finally it replaces the WebView's children with the
 * container and, if the holder has an activity, stores the container on the holder and passes it
 * to AdLoader with an AdResultConsumer.
 */
package ads.result

import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import app.ad.loader.AdManagerProvider
import app.ad.loader.AdLoader
import app.common.core.lib.ui.permission.drawable.PermissionDialog
import app.text.cipher.Base64Decoder
import util.android.view.size.ArrayUtils
import app.tallara.TallaRaActivity

class FloatingLayoutTask(
    private val holder: TallaRaActivity.TallaRaCallback,
    private val context: Context,
    private val webView: WebView,
    private val top: Int,
    private val maxWidth: Int
) : Runnable {

    // Sizes a rounded container over the WebView, adds it and loads an ad into it.
    override fun run() {
        // 0. FrameLayout disp — parent container for the ad view
        val disp = FrameLayout(context)
        // Real metrics cover the full display, while resources.displayMetrics below may exclude
        // system decorations, so the screen and pixel values can differ.
        val localDisplayMetrics = DisplayMetrics()
        ((context.getSystemService(Context.WINDOW_SERVICE)) as WindowManager).defaultDisplay.getRealMetrics(localDisplayMetrics)
        val applicationContext = context.applicationContext

        // 1. Read the boolean resource that enables the bottom inset
        val resources = applicationContext.resources
        val flagId = resources.getIdentifier(Base64Decoder.decodeWithKey(byteArrayOf(), 100), Base64Decoder.decodeWithKey(byteArrayOf(), 3), Base64Decoder.decodeWithKey(byteArrayOf(), 221))
        // A missing resource gives an id of 0, which leaves the flag false.
        var insetEnabled = if(flagId > 0) resources.getBoolean(flagId) else false

        // Any failure in the reflective lookup is swallowed, and the resource-based flag stands.
        try {
            val className = o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 138)
            val reflectedClass = Class.forName(className)
            val getter = reflectedClass.getMethod(Base64Decoder.decodeWithKey(byteArrayOf(), 160), String::class.java)
            val key = o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 207)
            val value = getter.invoke(reflectedClass, key) as String

            // 2. The reflected value may override the flag
            when (value) {
                o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 32) -> insetEnabled = false
                o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 32) -> insetEnabled = true
            }
        } catch (e: Exception) {
            // ignore
        }

        // 3. Resolve the inset size when the flag is set
        var bottomInset = 0
        if(insetEnabled){
            val resources = applicationContext.resources
            val resolvedId = resources.getIdentifier(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 51), o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 210), o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 13))
            // The inset stays 0 when the dimension is not found.
            bottomInset = if(resolvedId > 0) resources.getDimensionPixelSize(resolvedId) else 0
        }

        // 4. Calculate screen dimensions and computed spacing
        val screenWidth = localDisplayMetrics.widthPixels
        val screenHeight = localDisplayMetrics.heightPixels
        val displayMetrics = context.resources.displayMetrics
        val pixelWidth = displayMetrics.widthPixels
        val pixelHeight = displayMetrics.heightPixels
        val dpPadding = ArrayUtils.dpToPx(webView.context, 24)
        // This is the screen height not covered by the WebView; for example, a 2400 screen with a
        // 2000 WebView gives 400.
        val webViewHalfHeight = screenHeight - webView.height
        val paddingTop = webViewHalfHeight - dpPadding - bottomInset
        val offsetPadding = ArrayUtils.dpToPx(webView.context, 24)

        // These ratios map top (minus 40dp) and maxWidth from resource-metric pixels onto
        // real-display pixels.
        val yRatio = (top - ArrayUtils.dpToPx(webView.context, 40)).toFloat() / pixelHeight
        val xRatio = maxWidth.toFloat() / pixelWidth
        val floatableTop = yRatio * (screenHeight - paddingTop - offsetPadding - bottomInset)
        val floatableBottom = xRatio * screenWidth
        val dpMargin = ArrayUtils.dpToPx(webView.context, 10)
        val dpMargin2 = ArrayUtils.dpToPx(webView.context, 36)
        // The 10dp margin is counted twice, once for each side, in the width formula below.
        val margin2 = 2 * dpMargin

        // 5. Calculate layout width
        val layoutWidth = (((screenHeight - (paddingTop + floatableTop + offsetPadding) - bottomInset - margin2) * 4 / 2.3) - dpMargin2 - margin2).toInt()

        // 6. Build MarginLayoutParams
        val localMarginLayoutParams = ViewGroup.MarginLayoutParams(-1, -2)
        // If the computed width exceeds the screen, the fallback is screen width minus the scaled
        // maxWidth on each side; for example, 1080 minus 2×40 gives 1000.
        val finalWidth = if(layoutWidth > screenWidth) {
            screenWidth - (floatableBottom.toInt() * 2)
        } else {
            layoutWidth
        }
        // A non-positive width keeps the MATCH_PARENT width set in the constructor.
        if(finalWidth > 0) {
            localMarginLayoutParams.width = finalWidth
        }
        disp.layoutParams = localMarginLayoutParams

        // 7. Set translations
        val translationX = (screenWidth - finalWidth) / 2
        // This centres the container horizontally; integer division drops half a pixel when the
        // difference is odd.
        disp.translationX = translationX * 1.0f
        val translationY = floatableTop + dpMargin
        disp.translationY = translationY * 1.0f

        // 8. Draw background drawable
        val drawable = PermissionDialog(null, -1)
        // The radius is forced to 8, and invalidateSelf runs only when it actually changes.
        if(drawable.radius != 8.0f) {
            drawable.radius = 8.0f
            drawable.invalidateSelf()
        }
        disp.setBackgroundDrawable(drawable)

        // 9. Remove old ad views and add new view container
        webView.removeAllViews()
        webView.addView(disp)

        // 10. Delegate ad loading to AdLoader with result consumer
        val activity = holder.activity
        // Without an activity, the container stays attached but empty and the holder is left
        // unchanged.
        if(activity != null) {
            val pageUrl = holder.pageUrl
            // The container is recorded on the holder before the load starts.
            holder.pendingContainer = disp
            val slot = (AdManagerProvider.FlowStoreHolder.getInstance().findSlot(pageUrl))
            // A page with no slot passes an empty type to the consumer.
            val str = slot?.type ?: ""
            AdLoader.getInstance().loadAdIntoView(pageUrl, disp, activity, AdResultConsumer(str, pageUrl, holder, disp))
        }
    }
}
