package ad.slot

/** The ad id read from the config record. */
data class AdId(val id: String)
