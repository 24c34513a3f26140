package app.ui.host.common

/** A reference to one value, handed on as it is, with its code and message. */
class ValueRef<T>(@JvmField val code: Int, @JvmField val message: String, @JvmField var value: T?)
