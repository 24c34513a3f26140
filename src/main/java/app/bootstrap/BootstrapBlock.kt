package app.bootstrap

import app.base.holder.AppComponentHolder
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The home page's load, run by [bootstrap] in its scope: the menu and the recommended scenes from its data source,
 * each with its icon, and the days since the app was installed (the footer's count), posted as its home data.
 */
fun BootstrapBlock(bootstrap: BaseBootstrap, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit = {
    val component = bootstrap.getComponent()
    if (component != null) {
        val source = component.dataSource
        val items = source.loadItems()
        items.forEach { it.retryCount = source.getColumnCount(it.type) }
        val related = source.loadRecent()
        related.forEach { it.retryCount = source.getColumnCount(it.type) }
        val context = AppComponentHolder.baseAppComponent.context
        val installed = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        val days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - installed).toInt() + 1
        bootstrap.homeData.postValue(BaseBootstrap.HomeData(items, related, days))
    }
}
