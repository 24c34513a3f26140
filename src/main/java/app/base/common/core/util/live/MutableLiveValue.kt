package app.base.common.core.util.live

/** The live value under the name the ad provider's callers import: the program's MutableLiveValue. */
typealias MutableLiveValue<T> = app.core.common.base.data.live.MutableLiveValue<T>
