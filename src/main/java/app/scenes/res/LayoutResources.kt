package app.scenes.res

import net.sandroidtmr.tuvctsalgebra.ktt.R

/** Layouts of the scenes module. */
object LayoutResources {
    @JvmField val scenes_widget_speed = R.layout.scenes_widget_speed
}
