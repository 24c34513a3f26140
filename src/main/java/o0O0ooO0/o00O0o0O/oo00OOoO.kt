package o0O0ooO0.o00O0o0O

import androidx.lifecycle.Observer

/** An observer of a followed value (LiveData's Observer) under the name the Java listeners implement. */
interface oo00OOoO : Observer<Any?>
