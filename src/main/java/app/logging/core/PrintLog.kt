package app.logging.core

/** Prints one line (an operation and its detail) through the tagged logger, at debug level. */
fun TaggedLogger.printLog(operation: String, detail: String) = debug(operation, detail)
