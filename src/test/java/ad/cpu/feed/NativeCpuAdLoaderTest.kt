/*
 * Drives NativeCpuAdLoader's manager by hand and checks that the request waiting in
 * pendingRequests gets the loaded feed, or a BaiduAdException when the placement id is empty.
 */
package ad.cpu.feed

import android.os.Looper
import com.tz.gg.zz.nfs.baidu.api.BaiduAdException
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NativeCpuAdLoaderTest {

    /**
     * Subscribes to the request before queuing it, so the observer sees whatever the load
     * delivers; then loads the next page and idles the main looper until the result arrives.
     */
    private fun request(placementId: String): io.reactivex.rxjava3.observers.TestObserver<List<com.baidu.mobads.sdk.api.IBasicCPUData>> {
        val loader = NativeCpuAdLoader(RuntimeEnvironment.getApplication(), placementId)
        val request = NativeCpuAdLoader.CpuAdRequest()
        val observer = request.test()
        loader.pendingRequests.add(request)
        loader.manager.loadAd(++loader.pageNumber, 1022, true)
        shadowOf(Looper.getMainLooper()).idle()
        return observer
    }

    @Test
    fun loadedFeedGoesToThePendingRequest() {
        request("feed-place").assertValueCount(1).assertComplete()
    }

    @Test
    fun feedErrorFailsThePendingRequest() {
        request("").assertError(BaiduAdException::class.java)
    }
}
