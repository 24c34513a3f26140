/*
 * Tries to get the memory widget pinned, then closes through showSettingsDialog, which notifies
 * the button observer and removes this fragment. Once the activity exists, a main-thread coroutine
 * closes at once if a widget is already present. Otherwise it requests pinning and schedules
 * closing after three seconds.
 */
package app.widget.scene

import android.os.Bundle
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import java.util.concurrent.atomic.AtomicBoolean
import app.widget.memory.MemoryWidgetHelper
import app.widget.memory.MemoryWidgetScheduler
import app.base.fragment.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WidgetFragment : BaseFragment() {

    /**
     * Set when pinning was requested, so the next onResume also closes the fragment.
     */
    private val pendingShow = AtomicBoolean(false)

    private val btnObserver = lazy { BtnInterfaceObserver(this) }
    override fun getLayoutRes(): Int {
        return 0
    }
    override fun initLayout() {
    }

    fun showSettingsDialog() {
        btnObserver.value.notifyResult(-2)
        with(parentFragmentManager.beginTransaction()) {
            // The commit allows state loss, so removal still runs if it comes after the activity
            // saved its state.
            remove(this@WidgetFragment)
            commitAllowingStateLoss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        scope.launch(Dispatchers.Main) {
            val activity = requireActivity()
            if (MemoryWidgetHelper.hasWidget(activity)) {
                showSettingsDialog()
            } else {
                val activity = requireActivity()
                if (!MemoryWidgetHelper.hasWidget(activity)) {
                    MemoryWidgetHelper.requestPinWidget(activity)
                    // Updates are enabled and queued with zero delay only when the widget is
                    // present right after the request.
                    if (MemoryWidgetHelper.hasWidget(activity)) {
                        MemoryWidgetScheduler.enabled = true
                        MemoryWidgetScheduler.enqueueUpdate(activity, 0L)
                    }
                }
                pendingShow.set(true)
                viewScope.launch {
                    delay(3_000)
                    showSettingsDialog()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingShow.get()) {
            showSettingsDialog()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
