/*
 * Shows a welcome confirmation dialog whose message links are made clickable by a shared view
 * model. Confirming reports an event, sets result -1, stores the current time in two stores and
 * releases the plugin bridge before dismissing; declining reports an event, sets result -2 and
 * dismisses. The binding is created in onCreateView and must exist before onActivityCreated reads
 * it.
 */
package app.permission.dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.common.android.storage.prefs.PreferenceStore
import app.base.common.android.ui.BaseDialogFragment
import app.base.common.android.util.screen.ScreenInfo
import app.permission.client.databinding.WelcomeConfirmBinding
import app.permission.client.storage.local.KeyValueStore
import app.debug.cache.EventDispatcher
import app.plugin.bridge.PluginBridgeProxy
import app.text.cipher.Base64Decoder
import kotlin.math.roundToInt
import o0O0ooO0.oOoOo0oo.oO0O0o00

class WelcomeDialogFragment : BaseDialogFragment() {

    lateinit var binding: WelcomeConfirmBinding
    /**
     * Scoped to the activity, so the formatter instance is shared with other fragments of the same
     * activity.
     */
    private val viewModel: AgreementTextFormatter by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(AgreementTextFormatter::class.java)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = WelcomeConfirmBinding.inflate(inflater, container, false)
        binding.confirmButton.setOnClickListener {
            EventDispatcher.instance.onMessage(Base64Decoder.decode(byteArrayOf(), 178))
            // -1: the user accepted
            setResult(-1)
            // The same timestamp goes to both stores, so they hold an identical acceptance time.
            val value = System.currentTimeMillis()
            KeyValueStore.getInstance().setLong(value)
            PreferenceStore.instance.putLong(Base64Decoder.decode(byteArrayOf(), 215), value)
            PluginBridgeProxy.release()
            dismissAllowingStateLoss()
        }
        binding.cancelButton.setOnClickListener {
            EventDispatcher.instance.onMessage(oO0O0o00.oo00Oo00(byteArrayOf(), 194))
            // -2: the user declined
            setResult(-2)
            dismissAllowingStateLoss()
        }
        return binding
    }

    override fun getDialogWidth(): Int {
        // Width is 80% of screen width, rounded; for example a 1080-pixel screen gives 864.
        return (ScreenInfo.getScreenWidth() * 0.8f).roundToInt()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.messageText.text =
            viewModel.linkify(binding.messageText.text)
        binding.messageText.movementMethod = LinkMovementMethod.getInstance()
        EventDispatcher.instance.onMessage(oO0O0o00.oo00Oo00(byteArrayOf(), 136))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancel disabled, back presses and outside taps can't close the dialog, so only the
        // two buttons end it.
        isCancelable = false
    }

    companion object {
        fun newInstance(): WelcomeDialogFragment = WelcomeDialogFragment()
    }
}
