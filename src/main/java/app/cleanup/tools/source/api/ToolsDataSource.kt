/*
 * Contract for tool providers, with suspending load and clear plus a synchronous id-to-icon
 * lookup.
 */
package app.cleanup.tools.source.api

import app.cleanup.tools.model.ToolItem

interface ToolsDataSource {
    suspend fun loadTools(): List<ToolItem>
    suspend fun clearTools(list: List<ToolItem>): Boolean
    fun getIconRes(id: Int): Int
}
