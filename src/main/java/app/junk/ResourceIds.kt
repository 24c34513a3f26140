package app.junk

/** View ids of the junk module. */
object ResourceIds {
    @JvmField
    val item_check_iv = R.id.item_check_iv
}
