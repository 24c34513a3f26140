/*
 * Serves only as a holder for SelectFragment, the binding of the news_item_news_video layout,
 * which keeps typed references to its three views found by ID. The private constructor stops the
 * outer class from being instantiated. The layout has no binding expressions, so running the
 * bindings only clears the dirty flag.
 */
package app.playback.ui;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.playback.ui.R;

/** The binding of the news list's video item. */
public final class CacheFileLocator {
    private CacheFileLocator() {
    }

    /** Binding of layout news_item_news_video: durationView, coverView, albumView. */
    public static class SelectFragment extends ViewDataBinding {

        /**
         * Slots 1 to 3 hold durationView, coverView and albumView; slot 0 is the root.
         */
        private static final SparseIntArray sViewsWithIds;

        static {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.duration_view, 1);
            sViewsWithIds.put(R.id.cover_view, 2);
            sViewsWithIds.put(R.id.album_view, 3);
        }

        public final android.widget.TextView durationView;
        public final android.widget.ImageView coverView;
        public final android.widget.TextView albumView;

        /**
         * Starts with every bit set, so a fresh binding reports pending bindings until
         * executeBindings runs.
         */
        private long mDirtyFlags = -1L;

        public SelectFragment(final DataBindingComponent bindingComponent, final View root) {
            // Four slots: the root plus the three views with IDs.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
        }

        private SelectFragment(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
            // No local observables are declared, so onFieldChange always returns false.
            super(bindingComponent, root, 0);
            this.durationView = (android.widget.TextView) bindings[1];
            this.coverView = (android.widget.ImageView) bindings[2];
            this.albumView = (android.widget.TextView) bindings[3];
            invalidateAll();
        }

        public static SelectFragment inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            // Inflates detached, attaches by hand when asked (the parent must then be non-null),
            // and builds the binding without a DataBindingComponent.
            final View root = inflater.inflate(R.layout.news_item_news_video, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return new SelectFragment(null, root);
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                mDirtyFlags = 0x1L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                return mDirtyFlags != 0;
            }
        }

        @Override
        public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
            return false;
        }

        @Override
        public void executeBindings() {
            synchronized (this) {
                mDirtyFlags = 0;
            }
        }
    }
}
