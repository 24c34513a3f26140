/*
 * Runs only a null check, throwing NullPointerException when the host is null.
 */
package app.lock.battery.events;

import java.util.Objects;

public class NullCheckRunnable implements Runnable {

    public final ActivityHost host;

    public NullCheckRunnable(ActivityHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        Objects.requireNonNull(host);
    }
}
