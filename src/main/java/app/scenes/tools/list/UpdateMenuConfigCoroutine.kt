/*
 * Sends the current menu's items to clearTools, or does nothing if the menu or its items are null.
 */
package app.scenes.tools.list

class UpdateMenuConfigCoroutine(
    private val viewModel: ToolsViewModel,
) {

    suspend fun update() {
        val menu = viewModel.menuLiveData.value ?: return
        val tools = menu.items ?: return

        viewModel.repository.clearTools(tools)
    }

}
