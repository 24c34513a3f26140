/*
 * Replaces whatever fragment fills the activity's content view with a new CardScreenFragment,
 * using custom enter and exit animations. As a Runnable, it can be posted to a handler or a view
 * queue.
 */
package app.feature.battery.charge

import app.ui.dialog.CardScreenFragment
import app.lock.screen.feature.res.AnimIds
import support.strings.StringCipher
import app.main3.MainActivity

class FragmentReplaceRunnable(private val activity: MainActivity) : Runnable {

    override fun run() {
        val manager = activity.getSupportFragmentManager()
        val transactionHelper = manager.beginTransaction()
        transactionHelper.setCustomAnimations(AnimIds.fragment_replace_in_anim, AnimIds.fragment_replace_out_anim)
        transactionHelper.replace(android.R.id.content, CardScreenFragment(), StringCipher.decrypt(byteArrayOf(), 128))
        // commit() schedules the transaction rather than running it at once, and it throws
        // IllegalStateException if the activity has already saved its state.
        transactionHelper.commit()
    }
}
