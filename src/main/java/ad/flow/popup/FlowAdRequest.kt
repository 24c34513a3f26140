package ad.flow.popup

import android.os.Parcel
import android.os.Parcelable

/**
 * The ads of one flow, step by step (up to four ad positions), with where the flow came from, its key and the
 * parameters its events carry; handed to the flow's page as an argument.
 */
class FlowAdRequest(val type: Int, val closed: Boolean) : Parcelable {
    var stepAd1: String? = null
    var stepAd2: String? = null
    var stepAd3: String? = null
    var stepAd4: String? = null
    var from: String = ""
    var flowKey: String = ""
    var params: Map<String, String> = emptyMap()
    var preload: Boolean = false

    /** Where the flow came from, as the ad page reports it. */
    val source: String
        get() = from

    /** The parameters of the flow's events (they carry the flow key). */
    fun getParamsWithFlowKey(): Map<String, String> = HashMap(params)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(if (closed) 1 else 0)
        parcel.writeString(stepAd1)
        parcel.writeString(stepAd2)
        parcel.writeString(stepAd3)
        parcel.writeString(stepAd4)
        parcel.writeString(from)
        parcel.writeString(flowKey)
        parcel.writeMap(params)
        parcel.writeInt(if (preload) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FlowAdRequest> {
        override fun createFromParcel(parcel: Parcel): FlowAdRequest {
            val request = FlowAdRequest(parcel.readInt(), parcel.readInt() == 1)
            request.stepAd1 = parcel.readString()
            request.stepAd2 = parcel.readString()
            request.stepAd3 = parcel.readString()
            request.stepAd4 = parcel.readString()
            request.from = parcel.readString().orEmpty()
            request.flowKey = parcel.readString().orEmpty()
            val params = HashMap<String, String>()
            parcel.readMap(params, String::class.java.classLoader)
            request.params = params
            request.preload = parcel.readInt() == 1
            return request
        }

        override fun newArray(size: Int): Array<FlowAdRequest?> = arrayOfNulls(size)
    }
}
