/*
 * Handles a request to spin the lottery wheel, based on connectivity and the draw count left on
 * the given LotteryView. When online with draws left, it picks a weighted random item, maps that
 * item's weight to a LotteryType, and starts the spin animation from the view's current progress.
 * It then stores the end angle, reduced to one turn, as the start for the next spin. With no draws
 * left it shows a warning toast, and when offline it shows an error toast with the network failure
 * string.
 */
package app.lottery.ui.redpacket

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.app.game.common.network.NetworkState
import com.app.game.lottery.R
import com.base.framework.core.app.holder.baseAppComponent
import com.mc.cpyr.module_lottery.mvvm.view.LotteryType
import com.mc.cpyr.module_lottery.mvvm.view.widgets.LotteryView
import es.dmoral.toasty.Toasty

class LotteryResultCallback constructor(val lotteryView: LotteryView) : (Unit) -> Unit {
    override fun invoke(result: Unit) {
        if (NetworkState.isConnected) {
            if (lotteryView.lotteryNum > 0) {
                if (lotteryView.binding.root
                        .visibility != View.VISIBLE
                ) {
                    lotteryView.binding.root
                        .visibility = View.GONE
                }
                // 使用随机算法重新回调选中的抽奖类型
                val weightLotteryValue: Int = lotteryView.weightedPicker.pickItem().weight
                var lotteryType: LotteryType? = null
                // The first type with an equal weight wins, so duplicate weights resolve to the
                // earlier enum constant.
                for (type in LotteryType.values()) {
                    if (type.weight == weightLotteryValue) {
                        lotteryType = type
                        break
                    }
                }
                // A weight that matches no type falls back to GOLD instead of skipping the spin.
                if (lotteryType == null) {
                    lotteryType = LotteryType.GOLD
                }
                // Spin to the target angle, then keep that angle reduced to one turn as the new start
                when (lotteryType.ordinal) {
                    // Ordinal 0 spins to 1710 degrees, which is four full turns plus 270 (1710 −
                    // 1440 = 270); any ordinal outside 0 to 2 starts no animation and leaves
                    // progress unchanged.
                    0 -> {
                        lotteryView.playLotteryAnim(
                            lotteryType, lotteryView.progress,
                            1710.0f
                        )
                        // The old progress has already been passed as the start angle, so this
                        // assignment only affects the next spin, which begins where this one ends.
                        lotteryView.progress = 270.0f
                    }

                    // Ordinal 1 is four turns plus 315 degrees, since 1755 − 1440 = 315.
                    1 -> {
                        lotteryView.playLotteryAnim(
                            lotteryType, lotteryView.progress,
                            1755.0f
                        )
                        lotteryView.progress = 315.0f
                    }

                    // Ordinal 2 is four turns plus 180 degrees, since 1620 − 1440 = 180.
                    2 -> {
                        lotteryView.playLotteryAnim(
                            lotteryType, lotteryView.progress,
                            1620.0f
                        )
                        lotteryView.progress = 180.0f
                    }
                }
            } else {
                // With no draws left, a warning-colored toast is shown and nothing spins.
                val info: String =
                    oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 65)
                val context: Context = baseAppComponent.application()
                Toasty.custom(
                    context,
                    info,
                    o0O0ooO0.o000O0.oo0Oo0OO.oO0O0o00.oO0O0o00.o000O0(
                        context,
                        es.dmoral.toasty.R.drawable.ic_error_outline_white_24dp
                    ),
                    ContextCompat.getColor(context, es.dmoral.toasty.R.color.warningColor),
                    ContextCompat.getColor(context, es.dmoral.toasty.R.color.defaultTextColor),
                    Toast.LENGTH_SHORT,
                    true,
                    true
                ).show()
            }
        } else {
            // Offline: nothing spins, and an error-colored toast is shown on the application
            // context.
            val context: Context = baseAppComponent.application()
            Toasty.custom(
                context,
                context.getString(R.string.network_cnn_err),
                o0O0ooO0.o000O0.oo0Oo0OO.oO0O0o00.oO0O0o00.o000O0(
                    context,
                    es.dmoral.toasty.R.drawable.ic_clear_white_24dp
                ),
                ContextCompat.getColor(context, es.dmoral.toasty.R.color.errorColor),
                ContextCompat.getColor(context, es.dmoral.toasty.R.color.defaultTextColor),
                Toast.LENGTH_SHORT,
                true,
                true
            ).show()
        }
    }
}
