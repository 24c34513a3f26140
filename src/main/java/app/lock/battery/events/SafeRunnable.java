/*
 * Wraps an RxJava Action so that running it cannot fail: any Throwable from the delegate, errors
 * included, is caught and dropped.
 */
package app.lock.battery.events;

import io.reactivex.rxjava3.functions.Action;

public final class SafeRunnable implements Action {

    public final Action delegate;

    public SafeRunnable(Action delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        Action runnable = delegate;
        try {
            runnable.run();
        } catch (Throwable ignored) {
        }
    }
}
