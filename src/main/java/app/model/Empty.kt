/*
 * Holds a flag that defaults to false and an optional untyped value.
 */
package app.model

data class Empty(val enabled: Boolean = false, val value: Any? = null)
