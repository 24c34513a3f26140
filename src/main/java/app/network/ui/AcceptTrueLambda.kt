package app.network.ui

import app.media.Consumer

class AcceptTrueLambda(private val callback: Consumer<Boolean>) : (Int) -> Unit {
    override fun invoke(result: Int) {
        callback.accept(true)
    }
}
