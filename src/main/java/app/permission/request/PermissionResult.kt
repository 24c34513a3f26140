package app.permission.request

/** The outcome of asking for a permission: granted, or denied, and then whether the user said not to ask again. */
class PermissionResult(
    val name: String,
    val granted: Boolean,
    val permanentlyDenied: Boolean,
)
