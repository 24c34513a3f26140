/*
 * Callback pair invoked when a LotteryType is selected or changed.
 */
package lottery.ui.list.callback

import com.mc.cpyr.module_lottery.mvvm.view.LotteryType

interface LotteryTypeListener {
    fun onTypeSelected(type: LotteryType)

    fun onTypeChanged(type: LotteryType)
}
