package app

import net.sandroidtmr.tuvctsalgebra.ktt.R

/** View ids of the app module's layouts. */
object ResourceIds {
    @JvmField
    val button = R.id.button
}
