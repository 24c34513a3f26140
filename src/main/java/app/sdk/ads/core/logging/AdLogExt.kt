package app.sdk.ads.core.logging

import android.util.Log

/** Writes a message under this tag and a sub-tag */
fun String.log(subTag: String, message: String) {
    Log.i(this, "$subTag $message")
}
