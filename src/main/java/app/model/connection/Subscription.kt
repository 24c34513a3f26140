/*
 * Pairs a fixed key with a mutable active flag and a callback listener. Only the key is val, and
 * all three fields decide equality and hashing.
 */
package app.model.connection

import app.core.crypto.text.internal.decryptData
import app.core.text.builder.buildWithTrailer
import security.strings.decodeString

class Subscription {
    val key: String
    var active: Boolean
    var listener: () -> Unit

    constructor(key: String, active: Boolean, listener: () -> Unit) {
        this.key = key
        this.active = active
        this.listener = listener
    }

    /**
     * Lambdas created separately are distinct objects, so a matching key and flag are not enough.
     * Two subscriptions are equal only when their listeners also compare equal.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is Subscription &&
        key == other.key &&
        active == other.active &&
        listener == other.listener

    /**
     * The listener's own hashCode is part of the result, so subscriptions that differ only by
     * callback usually hash apart.
     */
    override fun hashCode(): Int =
        ((key.hashCode() * 31 +
        if (active) 1 else 0) * 31 +
        listener.hashCode())

    override fun toString(): String =
        buildWithTrailer(byteArrayOf(-80), 153, StringBuilder(
            "${decodeString(byteArrayOf(), 36)}$key" +
            "${decryptData(byteArrayOf(), 194)}$active" +
            "${decodeString(byteArrayOf(), 87)}$listener"))
}
