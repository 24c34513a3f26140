package app.ads.fragment.click

import android.view.View

import kotlin.jvm.internal.Lambda

/** Click handler that closes the page of [stub]. */
class ViewClickAction(val stub: UnlockAdVideoFragment) : Lambda<Unit>(1), (View) -> Unit {

    private fun invokeInternal() {
        val tag = UnlockAdVideoFragment.tag
        stub.exitPage()
    }

    override fun invoke(view: View) = invokeInternal()

}
