/*
 * Handles an ad result for UnlockFragment by logging it with a decoded prefix and passing its
 * status to closeCallback. When the ad is LOADED, it also switches the fragment's background to a
 * colour resource.
 */
package app.ad.unlock.ui

import app.lock.battery.events.SessionFactory

class UnlockStatusConsumer(val fragment: UnlockFragment) : ad.function.Consumer<ad.slot.AdResult<app.ad.status.AdRequest>> {

    override fun accept(adResult: ad.slot.AdResult<app.ad.status.AdRequest>) {
        val result = adResult
        val telemetry = SessionFactory.createQuinarySession()
        val prefix = app.text.cipher.StringDecoder.decode(byteArrayOf(), 0x27)
        val message = prefix + result
        telemetry.log(message)
        this.fragment.closeCallback.accept(result.status)
        // Only LOADED changes the background; every other status is just logged and forwarded.
        if (result.status == ad.slot.AdResult.Status.LOADED) {
            val binding = this.fragment.binding
            val bgRes = app.feed.list.ui.ColorResIds.OpenColorWhite
            binding.background.setBackgroundResource(bgRes)
        }
    }
}
