/*
 * Lets code in this package name the logging core's AdLog briefly.
 */
package app.ad.loader

typealias AdLog = app.logging.core.AdLog
