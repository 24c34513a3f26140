package app.feature.content.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.sandroidtmr.tuvctsalgebra.ktt.R;

/** The text scale dialog's binding (layout text_scale_dialog): its seek bar, three level labels, confirm button. */
public class TextScaleDialogBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seek_bar, 1);
        sViewsWithIds.put(R.id.option0, 2);
        sViewsWithIds.put(R.id.option1, 3);
        sViewsWithIds.put(R.id.option2, 4);
        sViewsWithIds.put(R.id.confirm_button, 5);
    }
    public final android.widget.SeekBar seekBar;
    public final android.widget.TextView option0;
    public final android.widget.TextView option1;
    public final android.widget.TextView option2;
    public final android.widget.TextView confirmButton;

    public long mDirtyFlags = -1L;

    public TextScaleDialogBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private TextScaleDialogBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.seekBar = (android.widget.SeekBar) bindings[1];
        this.option0 = (android.widget.TextView) bindings[2];
        this.option1 = (android.widget.TextView) bindings[3];
        this.option2 = (android.widget.TextView) bindings[4];
        this.confirmButton = (android.widget.TextView) bindings[5];
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    public static TextScaleDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (TextScaleDialogBinding) inflateInternal(inflater, R.layout.text_scale_dialog, root, attachToRoot, null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
