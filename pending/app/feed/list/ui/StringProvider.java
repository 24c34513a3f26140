/*
 * Reads the TabInfo title again on each get and throws NullPointerException if it is null;
 * ProviderModule passes this provider into the news feed data source factory.
 */
package app.feed.list.ui;

import util.text.StringDecoder;

import java.util.Objects;

/**
 * Provides the title of a {@link TabInfo}.
 */
public final class StringProvider implements oOooooO0.oO0O0o00.oO0O0o00 {
  public final TabInfo activity;

  public StringProvider(TabInfo news) {
    activity=news;
  }

  @Override
  public Object get() {
    String name = activity.title;
    Objects.requireNonNull(name, StringDecoder.decode(new byte[]{}, 137));
    return name;
  }

}
