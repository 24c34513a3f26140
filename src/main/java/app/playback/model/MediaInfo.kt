package app.playback.model

import android.os.Parcel
import android.os.Parcelable
import app.media.Consumer
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder

/**
 * A class representing the metadata about a piece of media.
 */
class MediaInfo() : Parcelable {

    /**
     * The type of the media.
     */
    var type = 0

    /**
     * The url of the media.
     */
    var url: String? = null

    /**
     * The title of the media.
     */
    var title: String? = null

    /**
     * The source of the media.
     */
    var source: String? = null

    /**
     * The artist of the media.
     */
    var artist: String? = null

    /**
     * The album the media is in.
     */
    var album: String? = null

    /**
     * The genre of the media.
     */
    var genre: String? = null

    /**
     * The list of tags associated with the media.
     */
    var tags: List<String>? = null

    /**
     * The author of the media.
     */
    var author: String? = null

    /**
     * The duration of the media.
     */
    var duration: String? = null

    /**
     * The text shown for the media's time (the content feed's update time).
     */
    var displayDescription: String? = null

    /**
     * If the media is explicit or not.
     */
    var explicit = false

    /**
     * If the playback is live.
     */
    var live = false

    /**
     * A text label, preset to a fixed value.
     */
    var label: String? = Base64Decoder.decodeWithKey(byteArrayOf(), 186)

    /**
     * A holder of shared element groups; not serialized.
     */
    @Transient
    var elementGroup: Consumer<SharedElementGroup>? = null

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 66) + type +
                Base64Decoder.decodeWithKey(byteArrayOf(), 125) + duration +
                StringDecoder.decode(byteArrayOf(), 63) + url +
                Base64Decoder.decodeWithKey(byteArrayOf(), 177) + album +
                Base64Decoder.decodeWithKey(byteArrayOf(), 176) + artist +
                Base64Decoder.decodeWithKey(byteArrayOf(), 8) + tags +
                Base64Decoder.decodeWithKey(byteArrayOf(), 197) + source + ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    // Every field but the transient element group is parcelled.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
        out.writeInt(type)
        out.writeString(url)
        out.writeString(title)
        out.writeString(source)
        out.writeString(artist)
        out.writeString(album)
        out.writeString(genre)
        out.writeStringList(tags)
        out.writeString(author)
        out.writeString(duration)
        out.writeString(displayDescription)
        out.writeInt(if (explicit) 1 else 0)
        out.writeInt(if (live) 1 else 0)
        out.writeString(label)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaInfo> = object : Parcelable.Creator<MediaInfo> {
            override fun createFromParcel(`in`: Parcel): MediaInfo {
                `in`.readInt()
                return MediaInfo().apply {
                    type = `in`.readInt()
                    url = `in`.readString()
                    title = `in`.readString()
                    source = `in`.readString()
                    artist = `in`.readString()
                    album = `in`.readString()
                    genre = `in`.readString()
                    tags = `in`.createStringArrayList()
                    author = `in`.readString()
                    duration = `in`.readString()
                    displayDescription = `in`.readString()
                    explicit = `in`.readInt() == 1
                    live = `in`.readInt() == 1
                    label = `in`.readString()
                }
            }

            override fun newArray(size: Int): Array<MediaInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
