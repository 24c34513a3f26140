/*
 * Reads the Context from the host in an ItemDescriptor's type field on every get call, and throws
 * NullPointerException rather than returning null when getContext yields none.
 */
package app.feed.list.ui;

import android.content.Context;

import util.text.StringDecoder;

import java.util.Objects;

/**
 * Provides the {@link Context} of an {@link ItemDescriptor}'s host.
 */
public final class ContextProvider implements oOooooO0.oO0O0o00.oO0O0o00 {
  public final ItemDescriptor activityHolder;

  public ContextProvider(ItemDescriptor item) {
    activityHolder=item;
  }

  @Override
  public  Object get() {
      Context context = activityHolder.type.getContext();
      Objects.requireNonNull(context, StringDecoder.decode(new byte[]{}, 227));
      return context;
    }
}
