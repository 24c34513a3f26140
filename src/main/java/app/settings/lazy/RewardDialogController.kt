/*
 * Shows a reward dialog picked by awardType through a single reused NetworkRetryHelper, and passes
 * the amount to callback when the helper reports a result. awardType starts as GOLD and callback
 * as null, so they should be set before showAward. buildRewardPool separately returns one item
 * drawn from a weighted set of ranges.
 */
package app.settings.lazy

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.debug.cache.WeightedPicker
import app.gift.dialog.AwardDialogFragment
import app.gift.dialog.NetworkRetryHelper
import app.gift.dialog.WrongTipsDialogFragment
import app.text.cipher.StringDecoder
import app.text.codec.TextDecoder
import app.ui.award.AwardBase
import com.mc.cpyr.lib_common.dialog.GameAwardType
import java.lang.ref.WeakReference

class RewardDialogController : AwardBase() {


    var awardDialog: NetworkRetryHelper? = null
    interface RewardCallback : app.ui.award.AwardListener {
        /**
         * Receives the same value that showAward got as wrongCount.
         */
        fun onRewarded(value: Float)
    }

    var callback: RewardCallback? = null

    var awardType = GameAwardType.GOLD

    /**
     * 显示奖励
     */
    fun showAward(wrongCount: Float, owner: FragmentActivity) {
        val activityRef = WeakReference(owner)
        val activity = activityRef.get() ?: return
        // 初始化 awardDialog（仅在为空时创建）
        if (awardDialog == null) {
            // Created only on the first call, with that call's activity; later calls reuse it even
            // if they pass another activity.
            awardDialog = NetworkRetryHelper(activity)
        }
        // 根据奖励类型处理
        when (awardType) {
            // The tips fragment gets an empty Bundle, so the amount reaches only the callback
            // here.
            GameAwardType.SKIP -> {
                val dialog = awardDialog ?: return // 如果为空直接返回
                val fragment = WrongTipsDialogFragment.Companion.newInstance(Bundle())
                val fragmentManager: FragmentManager = activity.supportFragmentManager
                dialog.retry(
                    dialog = fragment,
                    manager = fragmentManager,
                    tag = StringDecoder.decode(byteArrayOf(), 105),
                    onResult = { callback?.onRewarded(wrongCount) }
                )
            }
            GameAwardType.GOLD -> {
                val dialog = awardDialog ?: return
                // GOLD passes the amount both into the fragment and to onRewarded.
                val fragment = AwardDialogFragment.newInstance(wrongCount)
                val fragmentManager: FragmentManager = activity.supportFragmentManager
                dialog.retry(
                    dialog = fragment,
                    manager = fragmentManager,
                    tag = TextDecoder.decode(byteArrayOf(), 35),
                    onResult = { callback?.onRewarded(wrongCount) }
                )
            }
            else -> {}
        }
    }

    /**
     * 构建奖励池并从中抽取一项
     */
    fun buildRewardPool(): WeightedPicker.Item<IntRange> {
        // The weights add up to 125. The first two ranges overlap on 30..50, and the whole item is
        // returned rather than a number from its range.
        val picker = WeightedPicker<IntRange>().apply {
            addItem(WeightedPicker.Item(20..50), 80)
            addItem(WeightedPicker.Item(30..70), 20)
            addItem(WeightedPicker.Item(150..200), 25)
        }
        return picker.pickItem()
    }

}
