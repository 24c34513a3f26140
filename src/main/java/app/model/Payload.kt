/*
 * Pairs an integer code with an optional message and typed data, both null by default.
 */
package app.model

data class Payload<T>(val code: Int, val message: String? = null, val data: T? = null) {
    companion object
}
