/*
 * Hands an intent carrying a link straight to the receiver's onReceive and checks that the link
 * text appears in a message captured by ShadowLog.
 */
package app.receiver

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DeepLinkReceiverTest {

    @Test
    fun logsTheLinkOfItsAction() {
        // the action is a hidden string: "" at run time
        val intent = Intent("", Uri.parse("app://open/page/7"))
        DeepLinkReceiver().onReceive(RuntimeEnvironment.getApplication(), intent)
        // ShadowLog collects every log call, so any message containing the full URI passes.
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("app://open/page/7") })
    }
}
