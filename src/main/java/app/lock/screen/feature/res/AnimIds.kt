package app.lock.screen.feature.res

import net.sandroidtmr.tuvctsalgebra.ktt.R

/** Animations of the lock pages' fragment changes. */
object AnimIds {
    @JvmField
    val fragment_replace_in_anim = R.anim.fragment_replace_in_anim

    @JvmField
    val fragment_replace_out_anim = R.anim.fragment_replace_out_anim
}
