package core.base.app

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup

/**
 * The program's `@Route` classes, in place of the tables that ARouter's annotation processor would generate.
 * ARouter takes one group (the path's first segment) per [IRouteGroup]: [groups] splits the table by it.
 */
object AppRoutes {

    val routes: List<RouteMeta> = listOf(
        activity("/app/activity/splash", app.splash.SplashActivity::class.java),
        activity("/app/main", app.main.MainActivity::class.java),
        activity("/mirorio/pages/main", app.main2.MainPageActivity::class.java),
        activity("/lottery/main", app.lottery.main.LotteryMainActivity::class.java),
        activity("/phrase/main", uls.phrase.PhraseMainActivity::class.java),
    )

    private fun activity(path: String, cls: Class<*>): RouteMeta =
        RouteMeta.build(RouteType.ACTIVITY, cls, path, path.split('/')[1], null, -1, Int.MIN_VALUE)

    fun groups(): List<IRouteGroup> = routes.groupBy { it.group }.values.map { metas ->
        IRouteGroup { atlas -> metas.forEach { atlas[it.path] = it } }
    }
}
