/*
 * Describes one recycled media entry and makes it Parcelable so it can travel through Android
 * parcels. writeToParcel and the Parcel constructor must read and write the fields in the same
 * order and with matching calls. The nullable Long fields go through writeValue and readValue, so
 * a null survives the round trip.
 */
package app.gallery.recycle.model

import android.os.Parcel
import android.os.Parcelable
import guard.text.TextDecoder

data class RecycledItem(
    @JvmField val mediaId: Long,
    @JvmField val path: String?,
    @JvmField val size: Long?,
    @JvmField val displayName: String?,
    @JvmField val dateAdded: Long?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long
    ) {
    }

    /**
     * Only mediaId is compared: two items with the same id but different paths or names count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return other != null &&
                other is RecycledItem &&
                other.mediaId == this.mediaId
    }

    /**
     * Returns false for a null displayName, and the match is case-sensitive because ignoreCase is
     * false.
     */
    fun displayNameMatches(): Boolean {
        return displayName != null &&
                displayName.contains(TextDecoder.decode(byteArrayOf(), 95), false)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(mediaId)
        parcel.writeString(path)
        parcel.writeValue(size)
        parcel.writeString(displayName)
        parcel.writeValue(dateAdded)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecycledItem> {
        override fun createFromParcel(parcel: Parcel): RecycledItem {
            return RecycledItem(parcel)
        }

        override fun newArray(size: Int): Array<RecycledItem?> {
            return arrayOfNulls(size)
        }
    }
}
