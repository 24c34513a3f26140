package base.coroutine.scope.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** A scope for background work on the I/O dispatcher; one failed job does not cancel the others. */
fun scopeIO(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
