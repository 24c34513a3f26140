/*
 * Handles an ad result for UnlockFragment. It logs decoded text and the result to a quinary
 * session, then forwards the result's status to the fragment's statusCallback. For certain
 * statuses it also closes the activity.
 */
package app.ad.unlock.ui

import app.core.base.text.encoded.XorStrings
import app.lock.battery.events.SessionFactory

class UnlockResultConsumer(val fragment: UnlockFragment) : ad.function.Consumer<ad.slot.AdResult<app.ad.status.AdRequest>> {

    override fun accept(adResult: ad.slot.AdResult<app.ad.status.AdRequest>) {
        val result = adResult
        val telemetry = SessionFactory.createQuinarySession()
        val prefix = app.text.cipher.StringDecoder.decode(byteArrayOf(), 0x54)
        // Chained XOR decoding, from the last byte down to the first
        val bytes = byteArrayOf()
        XorStrings.decodeInPlace(bytes, 195)
        val message = prefix + String(bytes, Charsets.UTF_8) + ':' + result.toString()
        telemetry.log(message)
        // The callback runs before the status check, so it sees every status, including those that
        // then finish the activity.
        this.fragment.statusCallback.accept(result.status)
        // Matching is by ordinal, so ordinals 4, 6 and 7 finish the activity, and reordering the
        // Status enum changes which statuses do.
        when (result.status.ordinal) {
            4 -> {
                this.fragment.finishActivity()
            }
            6, 7 -> {
                this.fragment.finishActivity()
            }
            else -> {}
        }
    }
}
