package app.lock.screen.feature.res

/** Dialog themes of the lock pages. */
object DialogThemes {
    @JvmField
    val Theme_AppCompat_Light_Dialog_Alert = androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert
}
