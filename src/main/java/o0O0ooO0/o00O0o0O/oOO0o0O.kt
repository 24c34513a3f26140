package o0O0ooO0.o00O0o0O

/** The view model base under the name the code uses: its subclasses are built by ViewModelProvider. */
typealias oOO0o0O = androidx.lifecycle.ViewModel
