/*
 * Copies each new list of RecycledItem into the owner's pendingItems and counts how many selected
 * items appear in it under the owner's path. It then shows that count in countView, keeps the
 * select-all checkbox and the selectAll flag in step, and redraws the grid adapter.
 */
package app.gallery.grid

import androidx.lifecycle.Observer
import app.context.getResources2
import app.gallery.recycle.model.RecycledItem
import app.text.builder.ByteTextBuilder
import app.text.cipher.Base64Decoder

class ImageCountObserver(val owner : ImageGridFragment): Observer<MutableList<RecycledItem>>{
    override fun onChanged(data:  MutableList<RecycledItem>) {
         owner.pendingItems.clear()
         owner.pendingItems.addAll(data)
         var count = 0
         // An item counts only if the new list contains it and its displayName equals owner.path.
         owner.selectedItems.forEach { recycledItem ->
             if (data.contains(recycledItem)&&recycledItem.displayName==owner.path&&recycledItem.displayName==owner.path){
                 count++
             }
         }
         owner.mBinding.countView.text = ByteTextBuilder.StringBuilderDecoder.builderFor(byteArrayOf(), 7,
             owner.mBinding.countView).append(Base64Decoder.decode(byteArrayOf(), 174)).append(count).append('张').toString()
         // Example: with 3 selected items all counted, the box turns selected; with only 2
         // counted, a checked box is cleared; a full count with selectAll already true changes
         // nothing.
         if (count ==owner.selectedItems.size&&!owner.selectAll&&owner.selectedItems.isNotEmpty()){
             owner.mBinding.selectAllCheckbox.background = getResources2().getDrawable(R.drawable.cleanupx_checkbox_selected,null)
             owner.selectAll = true
         }else if (count!=owner.selectedItems.size){
             if (owner.selectAll){
                 owner.mBinding.selectAllCheckbox.background = getResources2().getDrawable(R.drawable.cleanupx_checkbox_white_unselectd,null)
                 owner.selectAll = false
             }

          }
         owner.adapter.notifyDataSetChanged()
    }

}
