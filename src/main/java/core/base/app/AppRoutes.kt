/*
 * Builds ARouter route metadata by hand for each activity, fragment and provider path, and hands
 * ARouter one group per first path segment. AppCore calls groups() after ARouter.init and adds
 * each group. A path can only be routed once its group has been added. Paths that share a first
 * segment, such as /app/activity/splash and /app/main, land in one group, whatever their route
 * type.
 */
package core.base.app

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup

/**
 * The program's `@Route` classes, in place of the tables that ARouter's annotation processor would generate.
 * ARouter takes one group (the path's first segment) per [IRouteGroup]: [groups] splits the table by it.
 */
object AppRoutes {

    /**
     * Each path needs a leading slash and at least one more segment, because its group is read
     * from index 1 of the split. The route type, not the wording of the path, decides how ARouter
     * builds the target: /cl/fragment/app_manager is started as an activity.
     */
    val routes: List<RouteMeta> = listOf(
        activity("/app/activity/splash", app.splash.SplashActivity::class.java),
        activity("/app/main", app.main.MainActivity::class.java),
        activity("/mirorio/pages/main", app.main2.MainPageActivity::class.java),
        activity("/lottery/main", app.lottery.main.LotteryMainActivity::class.java),
        fragment("/lottery/dial", com.mc.cpyr.module_lottery.mvvm.LotteryFragment::class.java),
        activity("/phrase/main", uls.phrase.PhraseMainActivity::class.java),
        fragment("/phrase/new", com.mc.cpyr.module_phrase.ui.PhraseFragment::class.java),
        activity("/pipe/page/web", app.web2.WebPageActivity::class.java),
        fragment("/pipe/sense/web", com.tz.gg.pipe.web.WebFragment::class.java),
        fragment("/pipe/sense/webToolbar", com.tz.gg.pipe.web.WebToolBarFragment::class.java),
        fragment("/pipe/sense/web/embed", com.tz.gg.pipe.web.EmbedWebFragment::class.java),
        activity("/open/activity/container", app.container.ContainerActivity::class.java),
        activity("/open/activity/container_full", app.fullscreen.FullscreenContainerActivity::class.java),
        activity("/open/activity/container_title", app.ui.container.ContainerTitleActivity::class.java),
        activity("/app/page/fullscreen/container", app.page.fullscreen.FullscreenPageContainer::class.java),
        activity("/rp/androidData", ba.day.androiddata.AndroidDataActivity::class.java),
        activity("/dazibao/page/searching", app.searching.SearchingActivity::class.java),
        provider("/h5/play", app.h5.play.H5PlayLauncher::class.java),
        fragment("/cornucopia/fmt/withdraw", com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog::class.java),
        fragment("/libcommon/cornucopia/fm/red_packet_award/dialog", com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog::class.java),
        fragment("/libcommon/cornucopia/fm/award", com.mc.cpyr.lib_common.dialog.vest.AwardDialog::class.java),
        fragment("/libcommon/cornucopia/fm/video/dialog", com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog::class.java),
        fragment("/cl/fragment/point", com.vellafen.module.cleanup.ui.point.PointFragment::class.java),
        fragment("/v_cl/fragment/home", com.vellafen.vest.blue6cleanup.ui.HomeFragment::class.java),
        activity("/cl/fragment/app_manager", app.manager.AppManagerActivity::class.java),
        fragment("/cleanupx/fragment/tools", com.vellafen.sceneslib.ui.scenes.model.tools.ToolsFragment::class.java),
        fragment("/scene/fragment/junk_detail", com.vellafen.sceneslib.ui.junkDetail.JunkDetailFragment::class.java),
        fragment("/redPack/fragment/envelope_test", com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment::class.java),
        activity("/gallery/recycled", app.gallery.recycled.RecycledActivity::class.java),
        activity("/gallery/preview", app.gallery.preview.PreviewActivity::class.java),
        activity("/mc/activity/cyleLor", app.cylelor.ui.CyleLorActivity::class.java),
        provider("/pipeext/web/interrupt", app.ads.webinterrupt.InterruptServerImpl::class.java),
    )

    /**
     * Splitting "/app/main" on '/' gives ["", "app", "main"], so the group is "app". The last
     * three arguments follow RouteMeta.build's order: no parameter types, priority -1, and
     * Int.MIN_VALUE as the extra flags.
     */
    private fun activity(path: String, cls: Class<*>): RouteMeta =
        RouteMeta.build(RouteType.ACTIVITY, cls, path, path.split('/')[1], null, -1, Int.MIN_VALUE)

    /**
     * Same group rule as activity; ARouter builds and returns the fragment instance instead of
     * starting it.
     */
    private fun fragment(path: String, cls: Class<*>): RouteMeta =
        RouteMeta.build(RouteType.FRAGMENT, cls, path, path.split('/')[1], null, -1, Int.MIN_VALUE)

    /**
     * Provider routes are loaded as service instances by ARouter, grouped the same way.
     */
    private fun provider(path: String, cls: Class<*>): RouteMeta =
        RouteMeta.build(RouteType.PROVIDER, cls, path, path.split('/')[1], null, -1, Int.MIN_VALUE)

    /**
     * groupBy keeps first-seen order for groups and for paths within each group. Each IRouteGroup
     * captures its own list and, when ARouter loads it, puts each path into the atlas map, so a
     * repeated path keeps only its last entry. Calling groups() again builds fresh groups over the
     * same routes.
     */
    fun groups(): List<IRouteGroup> = routes.groupBy { it.group }.values.map { metas ->
        IRouteGroup { atlas -> metas.forEach { atlas[it.path] = it } }
    }
}
