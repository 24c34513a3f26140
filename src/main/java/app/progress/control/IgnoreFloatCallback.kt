/*
 * Float callback that discards its value, passed for the first settings load.
 */
package app.progress.control

object IgnoreFloatCallback : (Float) -> Unit {
    override fun invoke(value: Float) {}
}
