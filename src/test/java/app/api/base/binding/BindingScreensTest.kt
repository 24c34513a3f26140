/*
 * Subclasses BindingActivity and BindingFragment with the same binding, layout and view model,
 * recording the order in which the base classes call their setup hooks. During creation the
 * activity calls initParams, initViews and initListeners in that order. It also sets itself as the
 * binding's lifecycle owner and clears that owner on destroy. The fragment's view is the binding
 * root, and its data, view and observer hooks run once, not again on a later resume.
 */
package app.api.base.binding

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.api.base.DefaultApiViewModel
import app.ui.binding.tabs.ProgressListBinding
import net.sandroidtmr.tuvctsalgebra.ktt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingScreensTest {

    class ProgressActivity : BindingActivity<ProgressListBinding, DefaultApiViewModel>() {
        val calls = mutableListOf<String>()
        override fun createViewModel() = DefaultApiViewModel()
        override fun getLayoutId() = R.layout.i31
        override fun initParams(savedInstanceState: Bundle?) { calls += "params" }
        override fun initViews() { calls += "views" }
        override fun initListeners() { calls += "listeners" }
    }

    class ProgressFragment : BindingFragment<ProgressListBinding, DefaultApiViewModel>() {
        val calls = mutableListOf<String>()
        override fun createViewModel() = DefaultApiViewModel()
        override fun getLayoutId() = R.layout.i31
        override fun initData() { calls += "data" }
        override fun initView() { calls += "view" }
        override fun initObserver() { calls += "observer" }
    }

    @Test
    fun activityBindsItsLayoutThenSetsUpAndReleasesTheBindingOnDestroy() {
        val controller = Robolectric.buildActivity(ProgressActivity::class.java).setup()
        val activity = controller.get()
        assertEquals(listOf("params", "views", "listeners"), activity.calls)
        assertSame(activity, activity.binding.lifecycleOwner)
        // Reading viewModel twice must return the same instance, so the property is created once
        // and then kept.
        assertSame(activity.viewModel, activity.viewModel)
        controller.destroy()
        // After destroy the binding no longer holds the activity as its owner, so it cannot keep
        // the destroyed activity alive.
        assertNull(activity.binding.lifecycleOwner)
    }

    @Test
    fun fragmentBindsItsViewAndLoadsOnceOnItsFirstResume() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = ProgressFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertSame(fragment.binding.root, fragment.view)
        // A pause and a second resume must not repeat the hooks: the list holds exactly one call
        // of each.
        controller.pause().resume()
        assertEquals(listOf("data", "view", "observer"), fragment.calls)
    }
}
