package app.media

/** Reports the progress of a scene's steps: the step count, the step just done and whether to go on. */
fun interface CoolDownCallback<A, B, C> {
    fun onResult(total: A, index: B, flag: C)
}
