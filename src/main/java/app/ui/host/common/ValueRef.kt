package app.ui.host.common

/** A reference to one value, handed on as it is. */
class ValueRef<T>(@JvmField var value: T?)
