package app.pair

/** The network test's addresses from the online config (a JSON session value): [wifiUrl] is the file it downloads. */
class NetworkUrls(val wifiUrl: String? = null)
