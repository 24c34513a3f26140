/*
 * Ignores the int code it receives, reveals the owner fragment's views and then starts a spin.
 */
package app.lottery.callback

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryRefreshAction(val owner: RefreshOwner) : (Int) -> Unit {
    override fun invoke(code: Int) {
        LotteryFragment.revealViews(owner.fragment)
        LotteryFragment.startSpin(owner.fragment)
    }
}
