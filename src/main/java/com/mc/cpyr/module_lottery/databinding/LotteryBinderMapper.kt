/*
 * Maps layout ids from this module and from shared libraries to a constructor for each layout's
 * binding class, so data binding can build the right binding for an inflated layout. The map is
 * built once per mapper, and each lookup calls its lambda, which makes a new binding on every
 * call.
 */
package com.mc.cpyr.module_lottery.databinding

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.mc.cpyr.module_lottery.R

/**
 * Binding classes of the games' layouts (and of their common header), by layout id (the module mapper that data binding generates).
 */
class LotteryBinderMapper : DataBinderMapper() {
    /**
     * Keys must be distinct layout ids; with mapOf, a repeated key would keep only its last entry.
     */
    private val binders: Map<Int, (DataBindingComponent?, View) -> ViewDataBinding> = mapOf(
        R.layout.game_lottery_fragment_dial to { component, view -> GameLotteryFragmentDialBinding(component, view) },
        R.layout.game_lottery_layout_lottery to { component, view -> GameLotteryLayoutLotteryBinding(component, view) },
        R.layout.game_phrase_fragment_phrase to { component, view -> app.game.module.phrase.databinding.GamePhraseFragmentPhraseBinding(component, view) },
        R.layout.award_dialog to { component, view -> app.gift.databinding.AwardDialogBinding(component, view) },
        R.layout.libcommon_dialog_award to { component, view -> app.common.lib.base.databinding.LibcommonDialogAwardBinding(component, view) },
        R.layout.money_task_view to { component, view -> core.common.module.ui.databinding.MoneyTaskViewBinding(component, view) },
        R.layout.libcommon_fragment_lottery_red_packet to { component, view ->
            app.gift.databinding.FragmentLotteryRedPacketBinding(component, view)
        },
        R.layout.libcommon_view_toolbar to { component, view -> com.mc.cpyr.lib_common.databinding.LibcommonViewToolbarBinding(component, view) },
        R.layout.game_lottery_layout_dial to { component, view -> GameLotteryLayoutDialBinding(component, view) },
        R.layout.libcommon_fragment_header to { component, view -> app.lib.common.res.databinding.GameHeaderBinding(component, view) },
    )

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        // An unknown layout id gives null rather than throwing; for example,
        // game_lottery_layout_dial yields a new GameLotteryLayoutDialBinding on the given view.
        return binders[layoutId]?.invoke(bindingComponent, view)
    }
}
