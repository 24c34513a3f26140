/*
 * Shows a confirmation dialog for restoring or deleting recycled items, with mode choosing which
 * of the two layouts is visible. setItems, and usually setListener, must run before the view is
 * created, because onCreateView reads items and mode once while the click handlers read listener
 * only when tapped. onCreateView inflates the binding, hands this dialog to the three button click
 * listeners, builds title, subtitle and colored count messages from the first item's name and the
 * item count, and starts an ad load whose result is discarded.
 */
package app.recycle.dialog

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ad.loader.AdLoader
import app.ui.container.impl.ViewGroupContainerFactory
import app.gallery.recycle.model.RecycledItem
import app.cleaner.recycle.databinding.RecycledConfirmBinding
import app.ui.text.TextStyler
import app.gallery.ui.NativeGalleryViewHolder
import app.core.text.cipher.impl.StringDecoder
import app.framework.ui.base.dialog.BaseDialogFragment
import app.common.base.core.library.drawable.shape.PermissionDialog
import shared.crypto.StringDecryptor

class RecycledConfirmDialog : BaseDialogFragment() {

    lateinit var binding: RecycledConfirmBinding

    interface Listener {
        fun onConfirm()
        fun delete()
    }

    /**
     * onCreateView reads its size and first element, so it must hold at least one item before the
     * view is created.
     */
    val items = mutableListOf<RecycledItem>()
    /**
     * A value that matches neither branch in onCreateView leaves both layouts as inflated.
     */
    var mode: String = ""
    /**
     * DismissClickListener reads this at click time and skips onConfirm when it is null.
     */
    @JvmField
    var listener: Listener? = null

    override fun getBackgroundDrawable(): Drawable = PermissionDialog(context, 0)

    companion object {
        init { StringDecoder.decodeWithKey(byteArrayOf(), 155) }
        init { StringDecoder.decodeWithKey(byteArrayOf(), 165) }
    }

    /**
     * Replaces the current contents and copies the elements, so later changes to the caller's list
     * do not reach the dialog.
     */
    fun setItems(list: List<RecycledItem>, mode: String) {
        this.mode = mode
        items.clear()
        items.addAll(list)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = RecycledConfirmBinding.inflate(inflater, container, false)

        // Each branch shows one of the restore and delete layouts and hides the other.
        if (mode == StringDecoder.decodeWithKey(byteArrayOf(), 250)) {
            binding.restoreLayout.visibility = View.VISIBLE
            binding.deleteLayout.visibility = View.GONE
        } else if (mode == StringDecoder.decodeWithKey(byteArrayOf(), 210)) {
            binding.deleteLayout.visibility = View.VISIBLE
            binding.restoreLayout.visibility = View.GONE
        }

        binding.closeButton.setOnClickListener(DialogDismissClickListener(this))
        binding.deleteButton.setOnClickListener(RecycledConfirmClickListener(this))
        binding.confirmButton.setOnClickListener(DismissClickListener(this))

        val size = items.size
        // Throws if items is empty, and a null displayName fails on the next line.
        val firstItem: RecycledItem = items.get(0)
        val fileName: String = firstItem.displayName!!
        // Only the first item's name picks these texts, even when several items are selected.
        val singularPluralFile = when {
            fileName.contains(StringDecryptor.decode(byteArrayOf(), 133)) -> StringDecoder.decodeWithKey(byteArrayOf(), 142)
            else -> StringDecryptor.decode(byteArrayOf(), 125)
        }
        val selectedMediaType = when {
            fileName.contains(StringDecoder.decodeWithKey(byteArrayOf(), 186)) -> StringDecoder.decodeWithKey(byteArrayOf(), 123)
            else -> StringDecryptor.decode(byteArrayOf(), 197)
        }

        binding.titleText.text = selectedMediaType + StringDecoder.decodeWithKey(byteArrayOf(), 66)
        binding.subtitleText.text = StringDecoder.decodeWithKey(byteArrayOf(), 52) + selectedMediaType
        val styler = TextStyler()
        // The count followed by the suffix, colored once and appended to both the restore and
        // delete messages.
        val formattedCountText = styler.colorText("$size$singularPluralFile", Color.parseColor(StringDecoder.decodeWithKey(byteArrayOf(), 244)))
        val restoreBaseText = SpannableStringBuilder()
        restoreBaseText.append(StringDecryptor.decode(byteArrayOf(), 57)).append(formattedCountText).append(styler.colorText(StringDecryptor.decode(byteArrayOf(), 37), Color.parseColor(StringDecryptor.decode(byteArrayOf(), 55))))
        val deleteBaseText = SpannableStringBuilder()
        deleteBaseText.append(formattedCountText).append(styler.colorText(StringDecryptor.decode(byteArrayOf(), 219), Color.parseColor(StringDecryptor.decode(byteArrayOf(), 187))))
        binding.restoreMessage.text = restoreBaseText
        binding.deleteMessage.text = deleteBaseText
        // NoOpConsumer ignores the result, so a failed ad load leaves the dialog unchanged.
        AdLoader.getInstance().loadWithDefaults(StringDecoder.decodeWithKey(byteArrayOf(), 126), ViewGroupContainerFactory.create(binding.adContainer), this, NativeGalleryViewHolder(), callback = NoOpConsumer)
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
