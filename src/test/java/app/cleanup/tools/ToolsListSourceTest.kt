/*
 * Loads the tools list from ToolsListSource and checks the eight type codes in order. It also
 * checks that each code maps to a distinct icon and that an unknown type such as 999 falls back to
 * the weather icon.
 */
package app.cleanup.tools

import app.DrawableResources
import app.cleanup.tools.source.ToolsListSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ToolsListSourceTest {

    @Test
    fun eachListedToolHasItsOwnIconAndAnUnknownOneTheFirst() {
        val source = ToolsListSource()
        val tools = runBlocking { source.loadTools() }
        assertEquals(listOf(111, 211, 311, 411, 511, 611, 711, 811), tools.map { it.type })
        // Putting the icons in a set shows that no two tools share one.
        assertEquals(8, tools.map { source.getIconRes(it.type) }.toSet().size)
        assertEquals(DrawableResources.cleanup_icon_tools_weather, source.getIconRes(999))
    }
}
