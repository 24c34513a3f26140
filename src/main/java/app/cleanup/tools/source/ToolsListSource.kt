/*
 * Serves a fixed set of eight tools, with ids stepping by 100 from 111 to 811, each built with
 * time 0 and both flags false. It maps each of those ids to a drawable icon, so the ids in
 * loadTools and getIconRes must stay in step.
 */
package app.cleanup.tools.source

import app.cleanup.tools.model.ToolItem
import app.cleanup.tools.source.api.ToolsDataSource

import app.DrawableResources

/**
 * Local data source that provides a fixed list of tools.
 */
class ToolsListSource : ToolsDataSource {

    /**
     * Builds a new mutable list on each call, ordered by id, so one caller changing its result
     * never affects another's.
     */
    override suspend fun loadTools(): List<ToolItem> {
        val rtn = mutableListOf<ToolItem>()
        rtn.add(ToolItem(111))
        rtn.add(ToolItem(211))
        rtn.add(ToolItem(311))
        rtn.add(ToolItem(411))
        rtn.add(ToolItem(511))
        rtn.add(ToolItem(611))
        rtn.add(ToolItem(711))
        rtn.add(ToolItem(811))
        return rtn
    }

    override suspend fun clearTools(list: List<ToolItem>): Boolean {
        return false
    }

    /**
     * Pure lookup that needs no suspension, unlike the loading and clearing methods.
     */
    override fun getIconRes(id: Int): Int = when (id) {
        111 -> DrawableResources.cleanup_icon_tools_weather
        211 -> DrawableResources.cleanup_icon_tools_calendar
        311 -> DrawableResources.cleanup_icon_tools_flow
        411 -> DrawableResources.cleanup_icon_tools_parameter
        511 -> DrawableResources.cleanup_icon_tools_flashlight_open
        611 -> DrawableResources.cleanup_icon_tools_font
        711 -> DrawableResources.cleanup_icon_tools_alarm
        811 -> DrawableResources.cleanup_icon_tools_album
        else -> {
            DrawableResources.cleanup_icon_tools_weather
        }
    }
}
