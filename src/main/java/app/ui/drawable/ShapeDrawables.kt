/*
 * Builds a view background from up to seven sets of shape values, one default set and six for view
 * states. Each set goes through createShapeDrawable, which returns null when every value in it is
 * zero. Otherwise it returns a GradientDrawable and bumps a Counter shared across the calls.
 * applyShapeBackground then reads that count: none leaves the background unchanged, and a lone
 * default set becomes the background as is. Any other mix is wrapped in a StateListDrawable, with
 * the default added last as the fallback.
 */
package app.ui.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import app.util.dp2px

/**
 * Sizes and radii are taken in dp and converted to pixels. Colors are ARGB ints, where 0 means
 * unset.
 */
fun View.applyShapeBackground(
    cornerRadius: Float,
    leftTopRadius: Float,
    leftBottomRadius: Float,
    rightBottomRadius: Float,
    rightTopRadius: Float,
    solidColor: Int,
    strokeColor: Int,
    strokeWidth: Float,
    strokeDashWidth: Float,
    strokeDashGap: Float,
    gradientAngle: Int,
    gradientType: Int,
    gradientColorStart: Int,
    gradientColorCenter: Int,
    gradientColorEnd: Int,
    gradientCenterX: Float,
    gradientCenterY: Float,
    gradientRadius: Float,
    checkedCornerRadius: Float,
    checkedLeftTopRadius: Float,
    checkedLeftBottomRadius: Float,
    checkedRightBottomRadius: Float,
    checkedRightTopRadius: Float,
    checkedSolidColor: Int,
    checkedStrokeColor: Int,
    checkedStrokeWidth: Float,
    checkedStrokeDashWidth: Float,
    checkedStrokeDashGap: Float,
    checkedGradientAngle: Int,
    checkedGradientType: Int,
    checkedGradientColorStart: Int,
    checkedGradientColorCenter: Int,
    checkedGradientColorEnd: Int,
    checkedGradientCenterX: Float,
    checkedGradientCenterY: Float,
    checkedGradientRadius: Float,
    checkableCornerRadius: Float,
    checkableLeftTopRadius: Float,
    checkableLeftBottomRadius: Float,
    checkableRightBottomRadius: Float,
    checkableRightTopRadius: Float,
    checkableSolidColor: Int,
    checkableStrokeColor: Int,
    checkableStrokeWidth: Float,
    checkableStrokeDashWidth: Float,
    checkableStrokeDashGap: Float,
    checkableGradientAngle: Int,
    checkableGradientType: Int,
    checkableGradientColorStart: Int,
    checkableGradientColorCenter: Int,
    checkableGradientColorEnd: Int,
    checkableGradientCenterX: Float,
    checkableGradientCenterY: Float,
    checkableGradientRadius: Float,
    focusedCornerRadius: Float,
    focusedLeftTopRadius: Float,
    focusedLeftBottomRadius: Float,
    focusedRightBottomRadius: Float,
    focusedRightTopRadius: Float,
    focusedSolidColor: Int,
    focusedStrokeColor: Int,
    focusedStrokeWidth: Float,
    focusedStrokeDashWidth: Float,
    focusedStrokeDashGap: Float,
    focusedGradientAngle: Int,
    focusedGradientType: Int,
    focusedGradientColorStart: Int,
    focusedGradientColorCenter: Int,
    focusedGradientColorEnd: Int,
    focusedGradientCenterX: Float,
    focusedGradientCenterY: Float,
    focusedGradientRadius: Float,
    pressedCornerRadius: Float,
    pressedLeftTopRadius: Float,
    pressedLeftBottomRadius: Float,
    pressedRightBottomRadius: Float,
    pressedRightTopRadius: Float,
    pressedSolidColor: Int,
    pressedStrokeColor: Int,
    pressedStrokeWidth: Float,
    pressedStrokeDashWidth: Float,
    pressedStrokeDashGap: Float,
    pressedGradientAngle: Int,
    pressedGradientType: Int,
    pressedGradientColorStart: Int,
    pressedGradientColorCenter: Int,
    pressedGradientColorEnd: Int,
    pressedGradientCenterX: Float,
    pressedGradientCenterY: Float,
    pressedGradientRadius: Float,
    selectedCornerRadius: Float,
    selectedLeftTopRadius: Float,
    selectedLeftBottomRadius: Float,
    selectedRightBottomRadius: Float,
    selectedRightTopRadius: Float,
    selectedSolidColor: Int,
    selectedStrokeColor: Int,
    selectedStrokeWidth: Float,
    selectedStrokeDashWidth: Float,
    selectedStrokeDashGap: Float,
    selectedGradientAngle: Int,
    selectedGradientType: Int,
    selectedGradientColorStart: Int,
    selectedGradientColorCenter: Int,
    selectedGradientColorEnd: Int,
    selectedGradientCenterX: Float,
    selectedGradientCenterY: Float,
    selectedGradientRadius: Float,
    enabledCornerRadius: Float,
    enabledLeftTopRadius: Float,
    enabledLeftBottomRadius: Float,
    enabledRightBottomRadius: Float,
    enabledRightTopRadius: Float,
    enabledSolidColor: Int,
    enabledStrokeColor: Int,
    enabledStrokeWidth: Float,
    enabledStrokeDashWidth: Float,
    enabledStrokeDashGap: Float,
    enabledGradientAngle: Int,
    enabledGradientType: Int,
    enabledGradientColorStart: Int,
    enabledGradientColorCenter: Int,
    enabledGradientColorEnd: Int,
    enabledGradientCenterX: Float,
    enabledGradientCenterY: Float,
    enabledGradientRadius: Float,
    defaultDrawable: Drawable?,
    checkedDrawable: Drawable?,
    checkableDrawable: Drawable?,
    focusedDrawable: Drawable?,
    pressedDrawable: Drawable?,
    selectedDrawable: Drawable?,
    enabledDrawable: Drawable?
) {
    // Shared tally of non-null drawables. createShapeDrawable increments it, so the checks below
    // must come after all seven calls.
    val counter = Counter(0)

    val normal = createShapeDrawable(counter, cornerRadius, leftTopRadius, leftBottomRadius, rightBottomRadius, rightTopRadius,
        solidColor, strokeColor, strokeWidth, strokeDashWidth, strokeDashGap,
        gradientAngle, gradientType, gradientColorStart, gradientColorCenter, gradientColorEnd, gradientCenterX, gradientCenterY, gradientRadius)
    val checked = createShapeDrawable(counter, checkedCornerRadius, checkedLeftTopRadius, checkedLeftBottomRadius, checkedRightBottomRadius, checkedRightTopRadius,
        checkedSolidColor, checkedStrokeColor, checkedStrokeWidth, checkedStrokeDashWidth, checkedStrokeDashGap,
        checkedGradientAngle, checkedGradientType, checkedGradientColorStart, checkedGradientColorCenter, checkedGradientColorEnd, checkedGradientCenterX, checkedGradientCenterY, checkedGradientRadius)
    val checkable = createShapeDrawable(counter, checkableCornerRadius, checkableLeftTopRadius, checkableLeftBottomRadius, checkableRightBottomRadius, checkableRightTopRadius,
        checkableSolidColor, checkableStrokeColor, checkableStrokeWidth, checkableStrokeDashWidth, checkableStrokeDashGap,
        checkableGradientAngle, checkableGradientType, checkableGradientColorStart, checkableGradientColorCenter, checkableGradientColorEnd, checkableGradientCenterX, checkableGradientCenterY, checkableGradientRadius)
    val focused = createShapeDrawable(counter, focusedCornerRadius, focusedLeftTopRadius, focusedLeftBottomRadius, focusedRightBottomRadius, focusedRightTopRadius,
        focusedSolidColor, focusedStrokeColor, focusedStrokeWidth, focusedStrokeDashWidth, focusedStrokeDashGap,
        focusedGradientAngle, focusedGradientType, focusedGradientColorStart, focusedGradientColorCenter, focusedGradientColorEnd, focusedGradientCenterX, focusedGradientCenterY, focusedGradientRadius)
    val pressed = createShapeDrawable(counter, pressedCornerRadius, pressedLeftTopRadius, pressedLeftBottomRadius, pressedRightBottomRadius, pressedRightTopRadius,
        pressedSolidColor, pressedStrokeColor, pressedStrokeWidth, pressedStrokeDashWidth, pressedStrokeDashGap,
        pressedGradientAngle, pressedGradientType, pressedGradientColorStart, pressedGradientColorCenter, pressedGradientColorEnd, pressedGradientCenterX, pressedGradientCenterY, pressedGradientRadius)
    val selected = createShapeDrawable(counter, selectedCornerRadius, selectedLeftTopRadius, selectedLeftBottomRadius, selectedRightBottomRadius, selectedRightTopRadius,
        selectedSolidColor, selectedStrokeColor, selectedStrokeWidth, selectedStrokeDashWidth, selectedStrokeDashGap,
        selectedGradientAngle, selectedGradientType, selectedGradientColorStart, selectedGradientColorCenter, selectedGradientColorEnd, selectedGradientCenterX, selectedGradientCenterY, selectedGradientRadius)
    val enabled = createShapeDrawable(counter, enabledCornerRadius, enabledLeftTopRadius, enabledLeftBottomRadius, enabledRightBottomRadius, enabledRightTopRadius,
        enabledSolidColor, enabledStrokeColor, enabledStrokeWidth, enabledStrokeDashWidth, enabledStrokeDashGap,
        enabledGradientAngle, enabledGradientType, enabledGradientColorStart, enabledGradientColorCenter, enabledGradientColorEnd, enabledGradientCenterX, enabledGradientCenterY, enabledGradientRadius)

    // No group had any non-zero value, so the view keeps whatever background it already has.
    if (counter.value == 0) return

    // A count of 1 with a non-null default means the default is the only drawable, so no state
    // list is needed. A count of 1 from a state group alone still goes to the state list below.
    if (counter.value == 1 && normal != null) {
        background = normal
    } else {
        // StateListDrawable uses the first entry whose states match, so the order of addState
        // calls sets priority. For example, a view that is both checked and pressed shows the
        // checked drawable.
        val stateListDrawable = StateListDrawable().apply {
            checked?.let { addState(intArrayOf(android.R.attr.state_checked), it) }
            checkable?.let { addState(intArrayOf(android.R.attr.state_checkable), it) }
            focused?.let { addState(intArrayOf(android.R.attr.state_focused), it) }
            pressed?.let { addState(intArrayOf(android.R.attr.state_pressed), it) }
            selected?.let { addState(intArrayOf(android.R.attr.state_selected), it) }
            enabled?.let { addState(intArrayOf(android.R.attr.state_enabled), it) }

            // A state set holding only 0 matches every state, so this entry is the fallback and
            // must stay last. Without a default group, the view's current background fills that
            // role; it is read from the View receiver before the assignment below. If that is null
            // too, a view matching no entry draws nothing.
            if (normal != null) addState(intArrayOf(0), normal)
            else if (background != null) addState(intArrayOf(0), background)
        }
        background = stateListDrawable
    }
}

/**
 * Converts dp to pixels through dp2px with this view's context, returned as Float for
 * GradientDrawable's float setters.
 */
fun View.dpToPx(dp: Float): Float = dp2px(context, dp).toFloat()

/**
 * Returns null when every value is zero; otherwise it builds a GradientDrawable from them and
 * increments counter once. A value of 0 counts as unset throughout, so a fully transparent color 0
 * cannot be chosen as a fill. For example, a group with only strokeWidth 1 set still yields a
 * drawable, with square corners and a stroke of color 0.
 */
fun View.createShapeDrawable(
    counter: Counter,
    cornerRadius: Float,
    leftTopRadius: Float,
    leftBottomRadius: Float,
    rightBottomRadius: Float,
    rightTopRadius: Float,
    solidColor: Int,
    strokeColor: Int,
    strokeWidth: Float,
    strokeDashWidth: Float,
    strokeDashGap: Float,
    gradientAngle: Int,
    gradientType: Int,
    gradientColorStart: Int,
    gradientColorCenter: Int,
    gradientColorEnd: Int,
    gradientCenterX: Float,
    gradientCenterY: Float,
    gradientRadius: Float
): Drawable? =
        if (
            (cornerRadius.isZeroFloat() && leftTopRadius.isZeroFloat() && rightTopRadius.isZeroFloat() && rightBottomRadius.isZeroFloat() && leftBottomRadius.isZeroFloat())
            && strokeColor.isZeroInt() && strokeWidth.isZeroFloat() && strokeDashWidth.isZeroFloat() && strokeDashGap.isZeroFloat()
            && gradientAngle.isZeroInt() && gradientType.isZeroInt() && gradientCenterX.isZeroFloat() && gradientCenterY.isZeroFloat() && gradientRadius.isZeroFloat()
            && (solidColor.isZeroInt() && gradientColorStart.isZeroInt() && gradientColorCenter.isZeroInt() && gradientColorEnd.isZeroInt())
        ) {
            null
        } else {
            GradientDrawable().apply {

                // GradientDrawable takes an x and a y radius per corner, in the order top-left,
                // top-right, bottom-right, bottom-left. A non-zero cornerRadius overrides all four
                // corner values; for example, cornerRadius 4 with leftTopRadius 10 rounds every
                // corner by 4 dp.
                cornerRadii =
                    if (cornerRadius == 0f) floatArrayOf(
                        dpToPx(leftTopRadius), dpToPx(leftTopRadius),
                        dpToPx(rightTopRadius), dpToPx(rightTopRadius),
                        dpToPx(rightBottomRadius), dpToPx(rightBottomRadius),
                        dpToPx(leftBottomRadius), dpToPx(leftBottomRadius)
                    ) else floatArrayOf(
                        dpToPx(cornerRadius), dpToPx(cornerRadius),
                        dpToPx(cornerRadius), dpToPx(cornerRadius),
                        dpToPx(cornerRadius), dpToPx(cornerRadius),
                        dpToPx(cornerRadius), dpToPx(cornerRadius)
                    )

                // A solid color takes precedence, so all gradient values are ignored whenever
                // solidColor is non-zero.
                if (solidColor != 0) {
                    setColor(solidColor)
                } else if (gradientColorStart != 0 || gradientColorCenter != 0 || gradientColorEnd != 0) {
                    // A center color of 0 gives a two-color gradient. For example, start red,
                    // center 0 and end blue yield [red, blue].
                    colors = if (gradientColorCenter == 0) intArrayOf(gradientColorStart, gradientColorEnd)
                    else intArrayOf(gradientColorStart, gradientColorCenter, gradientColorEnd)

                    // gradientType is passed through unchanged, so it must be one of
                    // GradientDrawable's LINEAR_GRADIENT, RADIAL_GRADIENT or SWEEP_GRADIENT
                    // constants.
                    setGradientType(gradientType)

                    // Codes 0 to 7 step through the eight GradientDrawable orientations, so 6
                    // gives LEFT_RIGHT. Any other code, including a negative one, falls back to
                    // TOP_BOTTOM like 0.
                    orientation = when (gradientAngle) {
                        0 -> GradientDrawable.Orientation.TOP_BOTTOM
                        1 -> GradientDrawable.Orientation.TR_BL
                        2 -> GradientDrawable.Orientation.RIGHT_LEFT
                        3 -> GradientDrawable.Orientation.BR_TL
                        4 -> GradientDrawable.Orientation.BOTTOM_TOP
                        5 -> GradientDrawable.Orientation.BL_TR
                        6 -> GradientDrawable.Orientation.LEFT_RIGHT
                        7 -> GradientDrawable.Orientation.TL_BR
                        else -> GradientDrawable.Orientation.TOP_BOTTOM
                    }

                    // Center and radius are set only for radial gradients, so other types ignore
                    // these values.
                    if (gradientType == GradientDrawable.RADIAL_GRADIENT) {
                        // Center coordinates are fractions of the bounds. A value of 0 is treated
                        // as unset and replaced by 0.5, so an exact 0 cannot be requested; for
                        // example, (0, 0.2) becomes (0.5, 0.2).
                        setGradientCenter(
                            if (gradientCenterX == 0f) 0.5f else gradientCenterX,
                            if (gradientCenterY == 0f) 0.5f else gradientCenterY,
                        )
                        // The radius is given in dp and converted to pixels here.
                        setGradientRadius(dpToPx(gradientRadius))
                    }
                }

                // Counts every drawable built, whether it has a fill, a gradient, or only corners
                // or a stroke.
                counter.value = counter.value + 1

                // The stroke is always applied, even when all stroke values are zero. Width goes
                // through dp2px directly, while dash width and gap are converted through dpToPx.
                setStroke(dp2px(context, strokeWidth), strokeColor, dpToPx(strokeDashWidth), dpToPx(strokeDashGap))
            }
        }

/**
 * These are exact comparisons: 0f and -0f count as zero, while NaN and tiny values such as 0.001f
 * do not, so they make createShapeDrawable build a drawable.
 */
fun Float.isZeroFloat() = this == 0F
fun Int.isZeroInt() = this == 0
