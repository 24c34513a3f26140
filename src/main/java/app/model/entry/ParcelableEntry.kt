package app.model.entry

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable entry made of two strings, a priority, two flags and a path.
 *
 * @property title The title.
 * @property label The label.
 * @property priority The priority.
 * @property enabled The enabled state.
 * @property hidden The hidden state.
 * @property path The path.
 */
class ParcelableEntry(
        @JvmField val title: String,
        @JvmField val label: String,
        @JvmField val priority: Int,
        @JvmField var enabled: Boolean,
        @JvmField var hidden: Boolean,
        @JvmField val path: String
) : Parcelable {

    /**
     * Describes the contents of the Parcelable.
     *
     * @return The description of the contents.
     */
    override fun describeContents() = 0

    /**
     * Checks if the specified object is equal to the current object.
     *
     * @param other The object to compare with the current object.
     * @return The result of comparison.
     */
    override fun equals(other: Any?) = (this === other) or (other is ParcelableEntry &&
            title == other.title &&
            label == other.label &&
            priority == other.priority &&
            enabled == other.enabled &&
            hidden == other.hidden &&
            path == other.path
            )

    /**
     * Calculates and returns the hash code of the object.
     * The flags contribute 1 or 0.
     *
     * @return The hash code of the object.
     */
    override fun hashCode() = 31 * (31 * (31 * (31 * (31 * title.hashCode() + label.hashCode()) + priority) + (if (enabled) 1 else 0)) + (if (hidden) 1 else 0)) + path.hashCode()

    /**
     * Returns a string that describes the object.
     *
     * @return The string representation of the object.
     */
    override fun toString(): String = oOOO00o.oOoO.oOOO00o.oO0O0o00.oO0O0o00.oO0O0OOO(byteArrayOf(53), 28, StringBuilder().apply {
        append(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 69))
        append(title)
        append(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 45))
        append(label)
        append(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 133))
        append(priority)
        append(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 129))
        append(enabled)
        append(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 26))
        append(hidden)
        append(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 70))
        append(path)
    })

    /**
     * Writes the data to the specified parcel.
     *
     * @param dest The destination parcel.
     * @param flags Additional flags about how the object should be written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(label)
        dest.writeInt(priority)
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeInt(if (hidden) 1 else 0)
        dest.writeString(path)
    }

    /**
     * Creates a new [ParcelableEntry] from a [Parcel].
     */
    class EntryCreator : Parcelable.Creator<ParcelableEntry> {
        /**
         * Creates a new [ParcelableEntry] from a [Parcel].
         *
         * @param source The source parcel.
         * @return The created [ParcelableEntry] instance.
         */
        override fun createFromParcel(source: Parcel) = ParcelableEntry(
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString()!!
        )

        /**
         * Creates a new array of [ParcelableEntry] with the specified size.
         *
         * @param size The size of the array.
         * @return The created array.
         */
        override fun newArray(size: Int): Array<ParcelableEntry?> = arrayOfNulls(size)
    }

    /**
     * Companion object for the [ParcelableEntry] class.
     */
    companion object {
        /**
         * Creator for creating [ParcelableEntry] instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableEntry> = EntryCreator()
    }
}
