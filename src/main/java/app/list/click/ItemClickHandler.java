/*
 * Marks a news list row as live when it is tapped. The handler holds both the row's view holder
 * and the NewsAdAdapter. On click it reads the holder's current layout position, sets the
 * MediaInfo at that index in the adapter's items to live, and redraws that row.
 */
package app.list.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.playback.model.MediaInfo;
import app.text.cipher.Base64Decoder;

import support.text.StringDecoder;

import runtime.internal.ViewHelper.Preconditions;

public final class ItemClickHandler implements View.OnClickListener {
    /**
     * The row whose position is read on each click, so taps use where the row is now laid out
     * rather than where it was bound.
     */
    public final NewsAdAdapter.NewsAdViewHolder holder;
    public final NewsAdAdapter recyclerView;

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder viewHolder = this.holder;
        NewsAdAdapter newsAdAdapter = this.recyclerView;
        Preconditions.requireNotNullArgument(viewHolder, StringDecoder.decode(new byte[0], 198));
        Preconditions.requireNotNullArgument(newsAdAdapter, Base64Decoder.decodeWithKey(new byte[0], 29));
        int layoutPosition = viewHolder.getLayoutPosition();
        // Flag the clicked item and redraw only that row
        ((MediaInfo) newsAdAdapter.getAdapter().getItems().get(layoutPosition)).setLive(true);
        newsAdAdapter.getAdapter().notifyItemChanged(layoutPosition);
    }

    public ItemClickHandler(NewsAdAdapter.NewsAdViewHolder newsAdViewHolder, NewsAdAdapter newsAdAdapter) {
        this.holder = newsAdViewHolder;
        this.recyclerView = newsAdAdapter;
    }
}
