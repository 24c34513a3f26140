package app.console

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.auth.session.OnlineConfig
import app.auth.session.SessionManager
import app.common.data.KeyValueStore
import app.debug.cache.AppProxy
import app.network.refresh.ConstantStrings
import com.google.gson.Gson
import com.netkit.proxy.node.manager.NodeManager
import com.tencent.mmkv.MMKV
import com.tz.gg.appproxy.ConsoleSwitch
import com.tz.gg.appproxy.config.ConfigStore
import com.tz.gg.appproxy.config.ConfigSyncer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConsoleFragmentTest {

    @After
    fun clear() = SessionManager.saveSession(null)

    private fun open(fragment: ConsoleBaseFragment): RecyclerView {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.getRecyclerView()
        // the items are worked out on a coroutine (the asset listing on the IO threads)
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter != null) break
            Thread.sleep(10)
        }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        return list
    }

    private fun states(list: RecyclerView): List<String> = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.state).text.toString()
    }

    @Test
    fun consoleListsTheSessionsItemsAndItsSwitchStoresTheRefreshFlag() {
        // the boot config lists two main channels: the count item shows 2, the start item the app proxy's state
        SessionManager.saveSession(Gson().fromJson("""{"b":{"m":[{},{}]}}""", OnlineConfig::class.java))
        // the app-proxy's saved config lists two entries and one deeplink of type 1
        MMKV.defaultMMKV().encode(ConfigStore.KEY,
            """{"enabled":true,"entries":["x","y"],"deeplinks":{"enabled":true,"items":[{"id":"a","type":"1"}]}}""")
        ConfigSyncer.sync()
        val fragment = ConsoleFragment()
        val list = open(fragment)
        assertEquals(18, list.adapter!!.itemCount)
        val states = states(list)
        assertEquals(listOf(AppProxy.isStarted().toString(), "2"), states.take(2))
        assertEquals(fragment.requireContext().packageName + ")", states[3])
        assertEquals("2]", states[12])
        assertEquals("[a:1:]", states[16])

        assertFalse(fragment.binding.checkBox.isChecked)
        fragment.binding.checkBox.performClick()
        assertTrue(KeyValueStore.getBoolean(ConstantStrings.FLAG_KEY, false))

        // the debug switch goes to the view model, whose observer turns the console's logging on or off
        val wasOn = fragment.binding.debugSwitch.isChecked
        fragment.binding.debugSwitch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(!wasOn, ConsoleSwitch.enabled)
        assertEquals(!wasOn, NodeManager.get().logEnabled)

        // the config detail's line opens the config in full
        list.getChildAt(11).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val detail = fragment.requireActivity().supportFragmentManager.fragments.filterIsInstance<ConfigDetailDialog>()
        assertEquals(ConfigStore.current().toString(), detail.single().text())
    }

    @Test
    fun wbVerConsoleListsTheAssetsOfItsFolderSplitAtTheirDash() {
        val fragment = WbVerConsoleFragment()
        val list = open(fragment)
        // the folder is a hidden string (""): the assets' root; no version file there, so only the assets are listed
        val names = fragment.requireActivity().assets.list("")!!.toList()
        assertTrue(names.isNotEmpty())
        assertEquals(names.size, list.adapter!!.itemCount)
        val titles = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString()
        }
        val expected = names.take(titles.size).map { it.substringBefore('-') }
        assertEquals(expected, titles)
    }
}
