package app.ad.unlock.ui

import app.lock.battery.events.SessionFactory

class UnlockResultConsumer(val fragment: UnlockFragment) : ad.function.Consumer<ad.slot.AdResult> {

    override fun accept(adResult: ad.slot.AdResult) {
        val result = adResult
        val telemetry = SessionFactory.createQuinarySession()
        val prefix = app.text.cipher.StringDecoder.decode(byteArrayOf(), 0x54)
        // Chained XOR decoding, from the last byte down to the first
        val bytes = byteArrayOf()
        var index = 6
        while (index >= 1) {
            val previous = index - 1
            bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
            index = previous
        }
        bytes[0] = (195 xor bytes[0].toInt()).toByte()
        val message = prefix + String(bytes, Charsets.UTF_8) + ':' + result.toString()
        telemetry.log(message)
        this.fragment.statusCallback.accept(result.status)
        when (result.status.ordinal) {
            4 -> {
                app.ad.unlock.ui.UnlockFragment.closeFragment(this.fragment)
            }
            6, 7 -> {
                app.ad.unlock.ui.UnlockFragment.closeFragment(this.fragment)
            }
            else -> {}
        }
    }
}
