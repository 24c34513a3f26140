/*
 * Mutable integer box that the shape helpers share to count drawables.
 */
package app.ui.drawable

class Counter(var value: Int)
