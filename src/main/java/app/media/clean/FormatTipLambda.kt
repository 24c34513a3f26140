package app.media.clean

/** The document screen's second sort tab, second entry: its pages sort by option 8 (smallest first). */
class FormatTipLambda(private val host: CleanDocumentFragment) : () -> Unit {
    override fun invoke() {
        host.mModel.selectedIndexLive.value = 8
    }
}
