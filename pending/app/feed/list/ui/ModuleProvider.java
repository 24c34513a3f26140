/*
 * Hands out a CleanItemHolder on each get() by pulling it from the wrapped provider, then
 * requiring the stored EmptyMarker to be non-null (NullPointerException otherwise) and
 * null-checking the holder through NullChecks before returning it unchanged as an Object.
 */
package app.feed.list.ui;

import core.inject.util.NullChecks;
import di.provider.InstanceProvider;
import java.util.Objects;
import text.codec.StringDecoder;

public final class ModuleProvider implements InstanceProvider {
  public final EmptyMarker module;

  public final InstanceProvider<CleanItemHolder> provider;

  public ModuleProvider(EmptyMarker paramEmptyMarker, InstanceProvider<CleanItemHolder> paramProvider) {
    this.module = paramEmptyMarker;
    this.provider = paramProvider;
  }

  @Override
  public Object get() {
    EmptyMarker module = this.module;
    CleanItemHolder holder = this.provider.get();
    Objects.requireNonNull(module);
    NullChecks.checkNotNull(holder, StringDecoder.decode(new byte[]{}, 214));
    // decoded value is not used
    StringDecoder.decode(new byte[]{}, 80);
    return holder;
  }
}
