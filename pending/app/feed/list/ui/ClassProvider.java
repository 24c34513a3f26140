/*
 * Supplies the CacheViewModel.Host payload of a TabInfo to ProviderModule, which passes it on to
 * the view model factory provider; get throws NullPointerException when the payload is null.
 */
package app.feed.list.ui;

import app.common.viewmodel.CacheViewModel;
import app.text.cipher.ResourceStrings;

import java.util.Objects;

public final class ClassProvider implements oOooooO0.oO0O0o00.oO0O0o00 {
    public final TabInfo activityHolder;

    public ClassProvider(TabInfo item) {
        activityHolder=item;
    }

    @Override
    public Object get() {
        CacheViewModel.Host instance = activityHolder.payload;
        Objects.requireNonNull(instance, ResourceStrings.decode(new byte[]{}, 164));
        return instance;
    }
}
