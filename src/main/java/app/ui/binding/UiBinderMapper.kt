/*
 * Each layout id in binders is paired with a lambda that builds that layout's binding class on a
 * given view. getDataBinder answers a lookup by finding the id and calling its lambda with the
 * component and view. The map is built once per mapper instance, while every lookup builds a fresh
 * binding object. An id with no entry gives null rather than an exception.
 */
package app.ui.binding

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import net.sandroidtmr.tuvctsalgebra.ktt.R

/**
 * Binding classes of the shared UI's layouts, by layout id (the module mapper that data binding generates).
 */
class UiBinderMapper : DataBinderMapper() {
    /**
     * Keys are R.layout ids, and values take the optional binding component and the inflated root
     * view. The pairs go through mapOf, so if two ids were equal only the last pair would stay;
     * otherwise the order has no effect on lookups.
     */
    private val binders: Map<Int, (DataBindingComponent?, View) -> ViewDataBinding> = mapOf(
        R.layout.i31 to { component, view -> app.ui.binding.tabs.ProgressListBinding(component, view) },
        R.layout.text_scale_dialog to { component, view ->
            app.feature.content.main.databinding.TextScaleDialogBinding(component, view)
        },
        R.layout.open_activity_container_title to { component, view ->
            app.feature.open.databinding.OpenActivityContainerTitleBinding(component, view)
        },
        R.layout.libcommon_fragment_lottery_red_packet_suc to { component, view ->
            app.gift.databinding.LibcommonFragmentLotteryRedPacketSucBinding(component, view)
        },
        R.layout.libcommon_dialog_withdraw_cash to { component, view ->
            com.mc.cpyr.lib_common.databinding.WithdrawCashViewBinding(component, view)
        },
        R.layout.libcommon_dialog_red_packet to { component, view ->
            app.module.common.lib.databinding.RedPacketViewBinding(component, view)
        },
        R.layout.lottery_dialog_gift_big to { component, view -> app.lib.common.gift.databinding.LotteryBinding(component, view) },
        R.layout.ui_ad_pic to { component, view -> app.ui.binding.adpic.AdPicBinding(component, view) },
        R.layout.libcommon_user_wallet to { component, view ->
            app.lib.common.res.databinding.LibcommonUserWalletBinding(component, view)
        },
        R.layout.amw to { component, view -> com.app.main.databinding.ActivityMainBinding(component, view) },
        R.layout.web_layout to { component, view -> app.pipe.sense.web.databinding.WebLayoutBinding(component, view) },
        R.layout.web_toolbar to { component, view -> app.feature.module.web.databinding.WebToolbarBinding(component, view) },
        R.layout.nf__inc_news_feed_list to { component, view ->
            app.feed.list.ui.databinding.NfIncNewsFeedListBinding(component, view)
        },
        R.layout.nf__ad_tmpl_image_text to { component, view -> app.feed.list.ui.databinding.ImageTextBinding(component, view) },
        R.layout.nf__ad_tmpl_media_p to { component, view -> app.feed.list.ui.databinding.MediaBinding(component, view) },
        R.layout.ul__layout_unlock_ad_video to { component, view ->
            app.unlock.core.feature.res.databinding.UlLayoutUnlockAdVideoBinding(component, view)
        },
        R.layout.ppp_layout_console_list to { component, view -> app.debug.cache.databinding.CacheFileLocator(component, view) },
        R.layout.nf_fragment_scenes_pre to { component, view ->
            app.feed.list.ui.resources.databinding.SelectFragment(component, view)
        },
        R.layout.nf_fragment_scenes_result to { component, view ->
            app.feature.home.ui.res.databinding.ScenesResultBinding(component, view)
        },
        R.layout.nf_fragment_scenes_task to { component, view ->
            app.core.databinding.NfFragmentScenesTaskBinding(component, view)
        },
        R.layout.news_fragment_tt to { component, view -> app.playback.ui.databinding.FeedViewHolder(component, view) },
        R.layout.news_activity_nd to { component, view -> app.main.feature.news.databinding.WebViewHolder(component, view) },
        R.layout.news_activity_hot_input to { component, view ->
            app.api.news.impl.databinding.ActivityHotInputBinding(component, view)
        },
        R.layout.ec__layout_empty_screen to { component, view -> app.feed.databinding.FeedScreenBinding(component, view) },
        R.layout.pi_web_embed_layout to { component, view -> core.pipe.app.res.databinding.PiWebEmbedLayoutBinding(component, view) },
    )

    /**
     * layoutId has to be the layout the view was inflated from, because a binding class casts the
     * views it finds to its own layout's field types; an unknown id returns null before any lambda
     * runs.
     */
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        return binders[layoutId]?.invoke(bindingComponent, view)
    }
}
