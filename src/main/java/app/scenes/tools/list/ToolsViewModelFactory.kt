package app.scenes.tools.list

import app.cleanup.tools.source.ToolsListSource
import o0O0ooO0.o00O0o0O.oOO0o0O
import o0O0ooO0.o00O0o0O.ooO00O0O

class ToolsViewModelFactory : ooO00O0O.o000O0 {

    override fun <T : oOO0o0O> oO0O0o00(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ToolsViewModel::class.java)) {
            return ToolsViewModel(ToolsListSource()) as T
        }
        throw IllegalArgumentException(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 27))
    }
}
