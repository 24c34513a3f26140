/*
 * Checks AwardViewModel's settings load. When the settings request fails, the model still reports
 * loading as true, sets errorCode to 50 and shows it as toast text. When SuccessHandler accepts
 * loaded settings, the spin count fills errorCode and the toast, and enabled fills loading. A gold
 * award sets coins and leaves gems unset.
 */
package app.award.viewmodel

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.lottery.config.LotterySettings
import com.mc.cpyr.lib_common.dialog.GameAwardType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AwardViewModelTest {

    @Test
    fun aFailedSettingsLoadFallsBackToTheDefaultsAndAGoldAwardGoesToTheCoins() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val model = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory()).get(AwardViewModel::class.java)
        // The message list is already filled at construction, before any settings arrive.
        assertEquals(26, model.messageList.value!!.size)
        // the settings document's load fails (no API address here)
        val deadline = System.currentTimeMillis() + 5000
        // The load finishes on another thread and posts back, so the loop sleeps and drains the
        // main looper until loading is set or five seconds pass.
        while (model.loading.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(true, model.loading.value)
        assertEquals(50, model.errorCode)
        assertEquals("50", model.toastText.value)

        model.grantAward(GameAwardType.GOLD)
        assertNotNull(model.coins.value)
        assertNull(model.gems.value)
    }

    @Test
    fun loadedSettingsSetTheCountAndTheSwitch() {
        val model = AwardViewModel()
        SuccessHandler(model).accept(LotterySettings(spinCount = 7, enabled = false))
        assertEquals(7, model.errorCode)
        assertEquals(false, model.loading.value)
        assertEquals("7", model.toastText.value)
    }
}
