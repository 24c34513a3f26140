/*
 * Ignores its Int argument, reveals the fragment's views, then starts the spin.
 */
package app.lottery.callback

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryRefreshAction2(val fragment: LotteryFragment) : (Int) -> Unit {
    override fun invoke(p: Int) {
        LotteryFragment.revealViews(fragment)
        LotteryFragment.startSpin(fragment)
    }
}
