package app.media;

/** A callback that takes one value (ad statuses, results, flags). */
public interface Consumer<T> {
    void accept(T t);
}
