package app.console

import app.ui.base2.BaseViewModel
import o0O0ooO0.o00O0o0O.o0o00oo_2

class ConsoleViewModel : BaseViewModel() {
    val stateLiveData = o0o00oo_2<Boolean>()
}
