package app.widget.scene

import app.guide.store.GuideStore
import app.ui.base2.BaseViewModel
import o0O0ooO0.oOoOo0oo.oO0O0o00

class CacheClearer : BaseViewModel() {
    override fun onCleared() {
        GuideStore.instance.items.clear()
    }

    companion object {
        init {
            // Runs the string decoder once when the class is loaded; the result is not used.
            oO0O0o00.oo00Oo00(byteArrayOf(), 18)
        }
    }
}
