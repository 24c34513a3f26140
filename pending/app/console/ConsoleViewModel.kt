package app.console

import com.framework.base.common.arch.lifecycle.vm.BaseViewModel
import o0O0ooO0.o00O0o0O.o0o00oo_2

class ConsoleViewModel : BaseViewModel() {
    val stateLiveData = o0o00oo_2<Boolean>()
}
