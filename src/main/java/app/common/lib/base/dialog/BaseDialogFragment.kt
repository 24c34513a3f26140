package app.common.lib.base.dialog

/** The games' binding dialog base under the name the vest award dialog uses. */
typealias BaseDialogFragment<T> = app.gift.dialog.BaseBindingDialogFragment<T>
