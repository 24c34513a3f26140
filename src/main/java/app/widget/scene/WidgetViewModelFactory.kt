package app.widget.scene

import o0O0ooO0.o00O0o0O.oOO0o0O
import o0O0ooO0.o00O0o0O.ooO00O0O

class WidgetViewModelFactory : ooO00O0O.o000O0 {
    override fun <T : oOO0o0O> oO0O0o00(modelClass: Class<T>): T {
        return CacheClearer() as T
    }
}
