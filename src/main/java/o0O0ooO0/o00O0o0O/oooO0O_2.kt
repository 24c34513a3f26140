package o0O0ooO0.o00O0o0O

/** A lifecycle owner under the name the code uses (the host a page or helper is bound to). */
typealias oooO0O_2 = androidx.lifecycle.LifecycleOwner
