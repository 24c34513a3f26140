/*
 * Turns an ad outcome into an award action. When invoked with an AdStatus, it either asks the
 * fragment's view model to grant the stored award type or shows a styled error toast, and it does
 * nothing for any other status. The fragment is reached through the handler.
 */
package app.mirorio.award.ui

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.base.di.baseAppComponent
import app.mirorio.R
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import es.dmoral.toasty.Toasty
import es.dmoral.toasty.R as ToastyR

/**
 * Grants the award or shows an error toast depending on the ad status.
 */
class AdStatusAwardLambda(
    private val handler: MirorioFragment.AwardAdHandler,
    private val awardType: GameAwardType,
) : (AdStatus) -> Unit {

    override fun invoke(status: AdStatus) {
        // The match is by ordinal position, so reordering or inserting AdStatus constants changes
        // which statuses reach these branches.
        when (status.ordinal) {
            // Ad finished: grant the award
            6 -> {
                handler.fragment.viewModel.grantAward(awardType)
            }
            // Ad failed: show an error toast
            7 -> {
                // Fragment.getString needs the fragment attached to a context, or it throws.
                val message = handler.fragment.getString(R.string.get_award_err)
                val globalContext = baseAppComponent.application()
                // The toast uses the application context. Duration 0 is Toast.LENGTH_SHORT, and
                // the two trailing flags enable the icon and the tint.
                Toasty.custom(
                    globalContext,
                    message,
                    AppCompatResources.getDrawable(globalContext, ToastyR.drawable.ic_info_outline_white_24dp),
                    ContextCompat.getColor(globalContext, ToastyR.color.infoColor),
                    ContextCompat.getColor(globalContext, ToastyR.color.defaultTextColor),
                    0,
                    true,
                    true,
                ).show()
            }
            else -> {}
        }
    }
}
