/*
 * A shared dialog click listener whose handler ignores every click.
 */
package app.ui.dialog

import android.content.DialogInterface

object EmptyClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {}
}
