/*
 * Carries two strings through Android Parcels: writeToParcel writes key then value, and the
 * Creator rebuilds the pair by reading them back in that same order.
 */
package app.pair

import android.os.Parcel
import android.os.Parcelable

/** Parcelable (key, value) pair of strings. */
data class KeyValuePair(
    val key: String,
    val value: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
    }

    class Creator : Parcelable.Creator<KeyValuePair> {
        override fun createFromParcel(source: Parcel): KeyValuePair =
            KeyValuePair(source.readString()!!, source.readString()!!)

        override fun newArray(size: Int): Array<KeyValuePair?> = arrayOfNulls(size)
    }

    companion object CREATOR_COMPANION {
        @JvmField
        val CREATOR: Parcelable.Creator<KeyValuePair> = Creator()
    }
}
