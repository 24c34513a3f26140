/*
 * Re-places the report fragment's overlay once after a layout pass: the listener removes itself,
 * drops the current indicator overlay through the report helper, and stores the newly added
 * overlay back in the fragment's indicatorView.
 */
package app.scenes.landing.header.report

import android.view.View
import app.base.di.AppComponentHolder
import app.text.cipher.StringBuilderDecoder

class HeaderLayoutListener(private val fragment: LandingHeaderReportFragment) : View.OnLayoutChangeListener {

    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Detaching first makes this a one-shot callback, so later layout passes do not rebuild
        // the overlay.
        v.removeOnLayoutChangeListener(this)
        fragment.requireReportHelper().removeOverlay(fragment.indicatorView)
        // The offset is -30 times the resolved density plus 0.5f, truncated toward zero: density
        // 2.0 gives -59.5, stored as -59.
        fragment.indicatorView = fragment.requireReportHelper().addOverlay(
            fragment.binding.layoutRecommend,
            fragment.binding.layoutContent,
            20,
            (-30 * StringBuilderDecoder.resolveMetrics(byteArrayOf(), 226, AppComponentHolder.baseAppComponent.context().resources).density + 0.5f).toInt(),
            100f
        )
    }

}
