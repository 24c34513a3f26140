package app.scenes.landing.header.report

import android.view.View
import app.base.lib.core.BaseComponents
import app.text.cipher.StringBuilderDecoder

class HeaderLayoutListener(private val fragment: LandingHeaderReportFragment) : View.OnLayoutChangeListener {

    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        requireReportHelper(fragment).removeOverlay(fragment.indicatorView)
        fragment.indicatorView = requireReportHelper(fragment).addOverlay(
            getBinding(fragment).cardLayout,
            getBinding(fragment).indicatorLayout,
            lottieResId = 20,
            radius = (-30 * StringBuilderDecoder.resolveMetrics(byteArrayOf(), 226, BaseComponents.baseAppComponent.context().resources).density + 0.5f).toInt(),
            corner = 100f
        )
    }

}
