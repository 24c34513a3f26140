package app.pair

import android.os.Parcel
import android.os.Parcelable

/**
 * What opens a scene's screen: the scene's [type], the scenes offered after it ([recentIds]), the ad position it
 * shows ([title]) and two more ad positions ([second], [third]).
 */
class RoutingPacket(
    val type: Int,
    val recentIds: List<Int>?,
    val title: String?,
    val second: String?,
    val third: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeInt(recentIds?.size ?: -1)
        recentIds?.forEach { dest.writeInt(it) }
        dest.writeString(title)
        dest.writeString(second)
        dest.writeString(third)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoutingPacket> = object : Parcelable.Creator<RoutingPacket> {
            override fun createFromParcel(source: Parcel): RoutingPacket {
                val type = source.readInt()
                val count = source.readInt()
                val ids = if (count < 0) null else List(count) { source.readInt() }
                return RoutingPacket(type, ids, source.readString(), source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<RoutingPacket?> = arrayOfNulls(size)
        }
    }
}
