package o0O0ooO0.o00O0o0O

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** ViewModelProvider's names as the code uses them: o000O0 is its Factory, whose create the code names oO0O0o00. */
class ooO00O0O {
    interface o000O0 : ViewModelProvider.Factory {
        fun <T : oOO0o0O> oO0O0o00(modelClass: Class<T>): T

        override fun <T : ViewModel> create(modelClass: Class<T>): T = oO0O0o00(modelClass)
    }
}
