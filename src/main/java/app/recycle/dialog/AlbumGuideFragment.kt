/*
 * Shows a stepped guide dialog whose step is read from a stored counter when the view is built.
 * Each step assignment runs a handler that reports an event and toggles the step and completed
 * groups. On steps 0 and 1 it also restarts a looping Lottie animation, and any other value
 * dismisses the dialog. The binding must exist before the first assignment because that handler
 * writes to its views.
 */
package app.recycle.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.storage3.EventReporter
import app.storage3.KvStore
import app.cleaner.ui.databinding.AlbumGuideBinding
import app.ui.text.TextStyler
import app.common.text.codec.strings.KeyStringDecoder.decodeWithKey
import app.common.base.core.library.drawable.shape.PermissionDialog
import app.core.base.ui.common.screen.ScreenInfo
import app.core.base.ui.dialog.BaseDialogFragment
import com.airbnb.lottie.LottieAnimationView
import kotlin.properties.Delegates
import util.cipher.StringDecoder.decodeString

class AlbumGuideFragment : BaseDialogFragment() {

    lateinit var binding: AlbumGuideBinding

    // Switches the visible groups, the step text and the animation whenever the step changes.
    private var stateObserver: Int by Delegates.observable(-1) { _, _, _ ->
        when (currentStep) {
            0 -> {
                EventReporter.reportEvent(decodeString(byteArrayOf(), 18))
                binding.completedGroup.visibility = View.GONE
                binding.stepGroup.visibility = View.VISIBLE
                binding.stepText.text = decodeString(byteArrayOf(), 113)
                startAnimation()
            }
            1 -> {
                EventReporter.reportEvent(decodeWithKey(byteArrayOf(), 74))
                binding.completedGroup.visibility = View.GONE
                binding.stepGroup.visibility = View.VISIBLE
                binding.stepText.text = decodeWithKey(byteArrayOf(), 8)
                startAnimation()
            }
            2 -> {
                EventReporter.reportEvent(decodeString(byteArrayOf(), 165))
                binding.completedGroup.visibility = View.VISIBLE
                binding.stepGroup.visibility = View.GONE
            }
            else -> {
                // Reached for -1, any negative value or anything above 2; a stored counter of 3,
                // for example, dismisses the dialog when applied.
                dismiss()
            }
        }
    }

    /**
     * Title and step count both come from ScreenInfo rather than from this fragment.
     */
    override fun getTitleRes(): Int {
        return ScreenInfo.titleRes()
    }

    override fun getTotalSteps(): Int {
        return ScreenInfo.totalSteps()
    }


    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = AlbumGuideBinding.inflate(inflater, container, false)
        this.binding = binding
        // Must follow the binding assignment: this assignment fires the step handler at once,
        // which touches binding views and may start the animation.
        this.stateObserver = KvStore.getInstance().readCounter()
        binding.actionButton.setOnClickListener(AnalyticsDismissClickListener(this))
        binding.navigateButton.setOnClickListener(NavigateClickListener(this))
        binding.dismissButton.setOnClickListener(DismissOnClickListener(this))
        val textStyler = TextStyler()
        val spannableStringBuilder = SpannableStringBuilder()
        // Builds the tip from four segments, each colored by TextStyler with its own parsed color
        // and appended in order.
        spannableStringBuilder.append(
            textStyler.colorText(
                decodeWithKey(byteArrayOf(), 69),
                Color.parseColor(decodeString(byteArrayOf(), 213))
            )
        )
            .append(
                textStyler.colorText(
                    decodeString(byteArrayOf(), 214),
                    Color.parseColor(decodeString(byteArrayOf(), 152))
                )
            )
            .append(
                textStyler.colorText(
                    decodeString(byteArrayOf(), 38),
                    Color.parseColor(decodeWithKey(byteArrayOf(), 162))
                )
            )
            .append(
                textStyler.colorText(
                    decodeString(byteArrayOf(), 103),
                    Color.parseColor(decodeWithKey(byteArrayOf(), 44))
                )
            )
        binding.tipText.text = spannableStringBuilder
        return binding
    }

    override fun createBackground(): Drawable? {
        return PermissionDialog(this.context, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    public fun startAnimation() {
        with(binding.guideAnimation) {
            // Cancelling first stops a running loop, and the listener added by the previous call
            // reacts by removing all animator listeners, so they do not pile up across calls.
            if (isAnimating()) {
                cancelAnimation()
            }
            // A repeat count of -1 loops without end; mode 1 restarts each pass from the first
            // frame instead of reversing.
            setRepeatCount(-1)
            setRepeatMode(1)
            addAnimatorListener(AnimationRestartListener(this))
            // Step 0 uses its own asset folder and animation; every other step, which from the
            // handler means 1, shares the second pair.
            when (currentStep) {
                0 -> {
                    setImageAssetsFolder(decodeWithKey(byteArrayOf(), 194))
                    setAnimation(decodeString(byteArrayOf(), 112))
                }
                else -> {
                    setImageAssetsFolder(decodeString(byteArrayOf(), 51))
                    setAnimation(decodeString(byteArrayOf(), 203))
                }
            }
            playAnimation()
        }
    }

    /**
     * Reads and writes go straight to stateObserver, so setting this re-runs the step handler even
     * for the same value.
     */
    var currentStep: Int
        get() = this.stateObserver
        set(value) {
            this.stateObserver = value
        }

    /**
     * Clears every listener on the view, itself included, once playback is cancelled or ends, so
     * the next startAnimation call attaches a fresh one.
     */
    class AnimationRestartListener(private val view: LottieAnimationView) : AnimatorListenerAdapter() {

        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            view.removeAllAnimatorListeners()
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            view.removeAllAnimatorListeners()
        }
    }

    companion object
}
