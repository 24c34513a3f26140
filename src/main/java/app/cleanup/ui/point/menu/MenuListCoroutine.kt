package app.cleanup.ui.point.menu

import kotlinx.coroutines.CoroutineScope

/** The point page's first load: asks the view model for the list of entries that need attention. */
class MenuListCoroutine(private val model: PointViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.getMenuList()
    }
}
