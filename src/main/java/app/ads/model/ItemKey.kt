package app.ads.model

data class ItemKey(val timestamp: Long, val position: Int) {

    // Not part of equals/hashCode.
    var cachedIndex: Int? = null
}
