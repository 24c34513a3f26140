package app.lottery.anim

import app.debug.cache.EventDispatcher
import com.mc.cpyr.lib_common.utils.Model as GameModel
import com.mc.cpyr.lib_common.utils.Source

/**
 * The game being played (the source of the awards and ads shown, set by [TransitionHelper.setSource]): [getModel]
 * reads it, [reportState] reports it when an ad of the game shows.
 */
object SourceStatus {
    val instance: SourceStatus get() = this

    /** The games under the names the award dialogs compare them by. */
    object Model {
        val ConfigA = GameModel.LOTTERY
        val ConfigB = GameModel.PHRASE
    }

    fun getModel(): GameModel = ConfigSource.current

    /** Hands the game being played, the source of the awards, to [handler]. */
    fun observeSource(handler: (Source) -> Unit) = handler(getModel())

    @JvmStatic
    fun reportState() = EventDispatcher.instance.onMessage(getModel().name)
}
