package app.phrase.viewmodel

import androidx.core.content.ContextCompat
import app.base.component.holder.AppComponentHolder
import app.lottery.anim.SourceStatus
import app.phrase.R
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusHandler(val host: InterstitialAdObserver) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        val f = host.fragment
        status.apply {
            when (ordinal) {
                3 ->
                    SourceStatus.reportState()

                // award error shown as an info toast
                7 -> {
                    val message = f.getString(R.string.get_award_err)
                    val application = AppComponentHolder.baseAppComponent.application()
                    oooO0O.oO0O0o00.oO0O0o00.oOOO00o_2.oO0O0o00(
                        application,
                        message,
                        o0O0ooO0.o000O0.oo0Oo0OO.oO0O0o00.oO0O0o00.o000O0(
                            application,
                            oooO0O.oO0O0o00.oO0O0o00.o000O0.ic_info_outline_white_24dp
                        ),
                        ContextCompat.getColor(application, oooO0O.oO0O0o00.oO0O0o00.oO0O0o00.infoColor),
                        ContextCompat.getColor(application, oooO0O.oO0O0o00.oO0O0o00.oO0O0o00.defaultTextColor),
                        0,
                        true,
                        true
                    ).show()
                }
            }
        }
    }
}
