package app.common.lib.base.award

import app.lottery.anim.SourceStatus
import com.mc.cpyr.lib_common.utils.Source

/** Hands the award's source (the game being played) to [block]. */
object SourceHolder {
    fun withSource(block: (Source) -> Unit) = SourceStatus.observeSource(block)
}
