/*
 * Holds one built native ad. The native builder passes its description into url, its label into
 * tag and its icon URL into label. Size and callbacks are set after construction and stay 0 or
 * null until then.
 */
package ad.slot

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.media.FragmentCallback

/**
 * 一条已加载的原生广告：文字、素材视图、图片与尺寸，以及把可点击视图交给 SDK 的绑定回调。
 */
class AdSlotInfo(
    val adUnitId: String,
    val title: String,
    val url: String,
    val adView: View,
    val renderType: Int,
    val images: List<String>?,
    val tag: String,
    val label: String,
    val icon: Bitmap?,
) {
    var layoutWidth: Int = 0
    var layoutHeight: Int = 0
    var viewsByContainer: FragmentCallback<ViewGroup, List<View>>? = null
    var clickListener: View.OnClickListener? = null
}
