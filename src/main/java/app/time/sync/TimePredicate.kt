/*
 * A yes-or-no check on a Long time, stored by name in TimeSourceRegistry.
 */
package app.time.sync

interface TimePredicate {
    fun test(time: Long): Boolean
}
