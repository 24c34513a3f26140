package app.lottery.anim

import com.config.core.model.current.CurrentModel
import com.mc.cpyr.lib_common.utils.Model

/** The game that is being played (the one the app was last opened on); the first game until one is chosen. */
object ConfigSource {
    val current: Model
        get() = CurrentModel.model.value ?: Model.LOTTERY
}
