package app.lock.battery.data.session.config

import com.google.gson.annotations.SerializedName

/** The lock screen's part of the client config: its items, each with the number of times it shows. */
class ClientConfig {
    @SerializedName("items")
    private var items: List<Item>? = null

    fun items(): List<Item>? = items

    class Item {
        @SerializedName("count")
        private var count: Int = 0

        fun count(): Int = count
    }
}
