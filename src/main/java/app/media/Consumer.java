package app.media;

/**
 * Receives one value: the callback form that the program's jobs hand their results to.
 */
public interface Consumer<T> {
    void accept(T t);
}
