/*
 * Lets callers import AndroidX's lifecycle Observer from this package under the same name.
 */
package TelreVex.event

typealias Observer<T> = androidx.lifecycle.Observer<T>
