/*
 * Builds the value with create on first get and caches it; a null result is rebuilt on the next
 * call, and later arguments are ignored.
 */
package dp.lazy;

public abstract class LazyValue<T> {
    public volatile T value;

    public final T get(Object... data) {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = create(data);
                }
            }
        }
        return value;
    }

    public abstract T create(Object... data);
}
