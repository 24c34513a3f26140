/*
 * Reports an ad click and then sets the index live data to 256. The click's value is chosen by the
 * model's selected index: one value for 2, one for 4 and a default otherwise.
 */
package app.media.clean

import app.ads.tracking.AdEventTracker

class ShowStatusLambda(val fragment: CleanDocumentFragment) :
    Function0<Unit> {

    override fun invoke() {
        val key = oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 53)
        val value = when (fragment.mModel.selectedIndex) {
            2 -> oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 215)
            4 -> oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 223)
            else -> o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 134)
        }
        AdEventTracker.reportAdClick(key, value)
        fragment.mModel.selectedIndexLive.value = 256
    }
}
