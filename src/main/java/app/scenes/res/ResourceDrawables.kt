/*
 * Exposes twelve ring drawable ids, scenes_cir_1 through scenes_cir_12, as static fields for Java
 * callers.
 */
package app.scenes.res

import net.sandroidtmr.tuvctsalgebra.ktt.R

/** Drawables of the scenes module: the memory widget's ring, one step per tenth of use. */
object ResourceDrawables {
    /**
     * The ids are separate fields, not an array, so code that picks a ring by step has to map each
     * step to a field itself.
     */
    @JvmField val scenes_cir_1 = R.drawable.scenes_cir_1
    @JvmField val scenes_cir_2 = R.drawable.scenes_cir_2
    @JvmField val scenes_cir_3 = R.drawable.scenes_cir_3
    @JvmField val scenes_cir_4 = R.drawable.scenes_cir_4
    @JvmField val scenes_cir_5 = R.drawable.scenes_cir_5
    @JvmField val scenes_cir_6 = R.drawable.scenes_cir_6
    @JvmField val scenes_cir_7 = R.drawable.scenes_cir_7
    @JvmField val scenes_cir_8 = R.drawable.scenes_cir_8
    @JvmField val scenes_cir_9 = R.drawable.scenes_cir_9
    @JvmField val scenes_cir_10 = R.drawable.scenes_cir_10
    @JvmField val scenes_cir_11 = R.drawable.scenes_cir_11
    @JvmField val scenes_cir_12 = R.drawable.scenes_cir_12
}
