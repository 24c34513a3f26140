package app.media;

/**
 * A callback that takes one value. Declared in Java so that Kotlin implementations may take the value as
 * nullable or not, as the program's callers do.
 */
public interface Consumer<T> {
    void accept(T t);
}
