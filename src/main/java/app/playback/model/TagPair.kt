/*
 * Holds a key and a value, compares and hashes them by both strings, and crosses a Parcel as two
 * strings written and read in the same order.
 */
package app.playback.model

import android.os.Parcel
import android.os.Parcelable
import app.text.cipher.StringDecoder

class TagPair(val key: String, val value: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagPair) return false
        if (key != other.key) return false
        if (value != other.value) return false
        return true
    }

    /**
     * Key and value carry different weights, so a pair and its swapped twin usually hash
     * differently.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder().append(StringDecoder.decode(byteArrayOf(), 29)).append(key)
            .append(StringDecoder.decode(byteArrayOf(), 94)).append(value).append(')').toString()
    }

    /**
     * Writes the key before the value. createFromParcel reads them back in this order, so changing
     * either side would swap the fields.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagPair> = object : Parcelable.Creator<TagPair> {
            override fun createFromParcel(parcel: Parcel): TagPair  {
                // Kotlin evaluates the arguments left to right, so the first read becomes the key.
                // A null string at either position throws NullPointerException.
                return TagPair(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(i: Int): Array<TagPair?> {
                return arrayOfNulls(i)
            }
        }
    }
}
