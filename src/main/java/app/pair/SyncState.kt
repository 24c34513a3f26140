package app.pair

import android.os.Parcel
import android.os.Parcelable

/**
 * One scene entry of a home list, kept as JSON: the scene's [type], when it was last used ([time]), whether it is
 * shown [highlighted], whether it works on another app's data ([isOtherApp]); [retryCount] is the icon it shows.
 */
open class SyncState(
    val type: Int,
    var time: Long = 0L,
    val highlighted: Boolean = false,
    val isOtherApp: Boolean = false
) : Parcelable {

    var retryCount: Int = 0

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeLong(time)
        dest.writeInt(if (highlighted) 1 else 0)
        dest.writeInt(if (isOtherApp) 1 else 0)
        dest.writeInt(retryCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncState> = object : Parcelable.Creator<SyncState> {
            override fun createFromParcel(source: Parcel): SyncState =
                SyncState(source.readInt(), source.readLong(), source.readInt() == 1, source.readInt() == 1).also {
                    it.retryCount = source.readInt()
                }

            override fun newArray(size: Int): Array<SyncState?> = arrayOfNulls(size)
        }
    }
}
