/*
 * Holds seven mutable connection strings, all defaulting to empty, and gives them value-based
 * equality, hashing and a text form. equals and hashCode use the same seven fields, so equal
 * objects hash alike; because every field is a var, changing one after storing the object in a
 * hash-based collection changes its hash. toString writes every field, password and token
 * included, each after a label.
 */
package app.model.connection

import app.text.cipher.Base64Decoder
import app.text.format.builders.StringBuilders
import strings.codec.StringCodec

class ConnectionInfo(

    var host: String = "",
    var user: String = "",
    var password: String = "",
    var token: String = "",
    var realm: String = "",
    var scope: String = "",
    var region: String = "",
) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // Anything not a ConnectionInfo falls to false; otherwise the fields are compared in
            // order and the first mismatch stops the check.
            other is ConnectionInfo &&
                    host == other.host &&
                    user == other.user &&
                    password == other.password &&
                    token == other.token &&
                    realm == other.realm &&
                    scope == other.scope &&
                    region == other.region -> true
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Folds each field's hash with a factor of 31, wrapping on Int overflow; an all-default
        // object hashes to 0 because each empty string hashes to 0.
        var result = host.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + password.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + realm.hashCode()
        result = 31 * result + scope.hashCode()
        result = 31 * result + region.hashCode()
        return result
    }

    // Field labels are decoded at runtime.
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringCodec.decode(byteArrayOf(), 125)).append(host)
            .append(StringCodec.decode(byteArrayOf(), 124)).append(user)
            .append(StringCodec.decode(byteArrayOf(), 65)).append(password)
            .append(Base64Decoder.decode(byteArrayOf(), 245)).append(token)
            .append(StringCodec.decode(byteArrayOf(), 178)).append(realm)
            .append(Base64Decoder.decode(byteArrayOf(), 203)).append(scope)
            .append(Base64Decoder.decode(byteArrayOf(), 167)).append(region)
        // The finished text comes from StringBuilders.finish, not directly from builder.
        return StringBuilders.finish(byteArrayOf(-62), 235, builder)
    }
}
