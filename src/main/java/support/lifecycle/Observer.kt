package support.lifecycle

/** The app's name for LiveData's observer. */
fun interface Observer<T> : androidx.lifecycle.Observer<T>
