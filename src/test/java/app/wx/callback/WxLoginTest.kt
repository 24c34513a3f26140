/*
 * Exercises WXManager's login flow under Robolectric, recording every error code and token pair
 * that its loginListener receives. One test calls loginWechat when the social agent is absent, one
 * feeds WxLoginCallback an auth result, and one drives WxJsonCallback and WxErrorCallback with raw
 * JSON, empty text and an exception.
 */
package app.wx.callback

import androidx.fragment.app.FragmentActivity
import app.auth.login.AuthResult
import app.wx.login.model.AccessTokenResponse
import com.mc.cpyr.wxsdk.WXManager
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WxLoginTest {
    /**
     * JUnit builds a new test instance for each test, so every test starts with an empty list.
     */
    private val results = mutableListOf<Pair<Int, AccessTokenResponse?>>()
    private lateinit var manager: WXManager

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        manager = WXManager(activity, activity)
        manager.loginListener = object : WXManager.LoginCallback {
            override fun onLoginResult(errCode: Int, token: AccessTokenResponse?) {
                results += errCode to token
            }
        }
    }

    @Test
    fun loginWithoutTheSocialAgentShowsItsMessageAndReportsFailure() {
        WXManager.loginWechat(manager)
        assertEquals("social agent not installed", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(-104 to null), results)
    }

    @Test
    fun userInfoFillsTheTokenMarksTheLoginAndReportsIt() {
        val model = AccessTokenResponse()
        WxLoginCallback(manager, model).onAuthResult(AuthResult(mapOf("" to "token-1")))
        assertEquals("token-1", model.accessToken)
        assertEquals(1, model.sex)
        assertTrue(model.updateTime > 0)
        assertEquals(listOf(200 to model), results)
        assertTrue(MMKV.defaultMMKV().decodeBool("", false))
    }

    @Test
    fun tokenResponsesAreParsedAndEmptyOrFailedOnesReportMinus105() {
        val callback = manager.loginListener
        // Each accept call reports once, so results keeps call order: the parsed JSON gives 200
        // with access_token "abc", while the empty text and the thrown error each give -105 with
        // no token.
        WxJsonCallback<Any>(manager, false, callback).accept("{\"access_token\":\"abc\",\"openid\":\"o1\"}")
        WxJsonCallback<Any>(manager, false, callback).accept("")
        WxErrorCallback<Any>(manager, false, callback).accept(RuntimeException("offline"))
        assertEquals("abc", results[0].second!!.accessToken)
        assertEquals(listOf(200, -105, -105), results.map { it.first })
        assertNull(results[2].second)
    }
}
