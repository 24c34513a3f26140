/*
 * Supplies a new, empty android.graphics.Path on each call, as a plain function value.
 */
package permission.dialog

import android.graphics.Path

object PathFactory : () -> Path {
    override fun invoke(): Path = Path()
}
