/*
 * Returns the CacheViewModel.Host held in an ItemDescriptor's type field, reading it again on
 * every get, and throws NullPointerException instead of handing out null.
 */
package app.feed.list.ui;

import app.common.viewmodel.CacheViewModel;
import util.text.StringDecoder;

import java.util.Objects;

public final class ObjectProvider implements oOooooO0.oO0O0o00.oO0O0o00 {
    public final ItemDescriptor activityHolder;

    public ObjectProvider(ItemDescriptor item) {
        activityHolder=item;
    }

    @Override
    public Object get() {
        CacheViewModel.Host item = activityHolder.type;
        Objects.requireNonNull(item, StringDecoder.decode(new byte[]{}, 194));
        return item;
    }
}
