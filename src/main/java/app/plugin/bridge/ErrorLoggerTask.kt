/*
 * Exposes the current ErrorLogger logger as a Callable whose result may be null.
 */
package app.plugin.bridge

import app.sdk.log.ErrorLogger
import java.util.concurrent.Callable

object ErrorLoggerTask : Callable<ErrorLogger.Logger?> {
    override fun call(): ErrorLogger.Logger? {
        return ErrorLogger.getLogger()
    }
}
