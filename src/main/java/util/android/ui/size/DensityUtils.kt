package util.android.ui.size

/** dp to pixels under the name the vest task dialog uses. */
typealias DensityUtils = common.util.ui.density.ArrayUtils
