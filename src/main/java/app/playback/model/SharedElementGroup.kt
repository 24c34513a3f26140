/*
 * Groups a name, a view and two view lists, and compares and hashes them by value on all four
 * fields, so equal groups act alike as set members or map keys.
 */
package app.playback.model

import android.view.View
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder

class SharedElementGroup(
    val name: String,
    val view: View,
    val sharedViews: List<View>,
    val endViews: List<View>
) {
    /**
     * The lists compare element by element in order, so the same views in a different order make
     * two groups unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharedElementGroup) return false
        if (name != other.name) return false
        if (view != other.view) return false
        if (sharedViews != other.sharedViews) return false
        if (endViews != other.endViews) return false
        return true
    }

    /**
     * Folds the same four fields that equals checks into the hash, multiplying by 31 at each step,
     * so equal groups always hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + view.hashCode()
        result = 31 * result + sharedViews.hashCode()
        result = 31 * result + endViews.hashCode()
        return result
    }

    /**
     * Joins decoded labels with each field's own string form.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 205) + name +
                Base64Decoder.decodeWithKey(byteArrayOf(), 17) + view +
                StringDecoder.decode(byteArrayOf(), 59) + sharedViews +
                Base64Decoder.decodeWithKey(byteArrayOf(), 204) + endViews + ")"
    }
}
