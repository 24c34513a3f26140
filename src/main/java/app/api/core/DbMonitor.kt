/*
 * Stateless marker type. GlobalHolder keeps one instance and DbMonitorExecute receives one.
 */
package app.api.core

class DbMonitor
