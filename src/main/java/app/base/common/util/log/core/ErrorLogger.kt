package app.base.common.util.log.core

/** The program's tagged loggers ([app.log.ErrorLogger]) under the name the search history uses. */
typealias ErrorLogger = app.log.ErrorLogger
