/*
 * Callback contract receiving an award's gold amount, multiplier and award type.
 */
package app.ui.award

import com.mc.cpyr.lib_common.dialog.GameAwardType

interface AwardListener {

    fun onAward(goldNumber: Float, multiple: Int, awardType: GameAwardType)
}
