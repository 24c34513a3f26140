/*
 * Handles a Boolean from an RxJava stream by writing it to the enabled preference of LockSettings.
 * When the value is false, it also logs an info line and dispatches an event built with the host's
 * parameters. In both cases it then logs a debug line and runs the follow-up action, so the
 * follow-up waits until the preference write has finished or failed.
 */
package app.lock.battery.events;

import java.util.Objects;

import app.base.core.framework.logging.output.ErrorLogger;
import app.debug.cache.EventDispatcher;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.text.Charsets;

public final class BooleanResultConsumer implements Consumer {

    public final ActivityHost host;
    public final Action followUp;

    public BooleanResultConsumer(ActivityHost host, Action followUp) {
        this.host = host;
        this.followUp = followUp;
    }

    @Override
    public final void accept(Object obj) throws Throwable {
        ActivityHost host = this.host;
        Action followUp = this.followUp;
        // The cast and the later unboxing throw ClassCastException or NullPointerException unless
        // the stream emits a non-null Boolean.
        Boolean enabled = (Boolean) obj;
        // Fails fast on a null host before any state changes, even though the host is used only in
        // the false branch.
        Objects.requireNonNull(host);
        LockSettings settings = LockSettings.INSTANCE;
        boolean enabledValue = enabled;
        // A failure to store the preference is logged and swallowed, so the logging, event and
        // follow-up below still run.
        try {
            LockSettings.enabledPreference.set(enabledValue);
        } catch (Exception e) {
            ErrorLogger.error(e, "");
        }
        if (!enabled) {
            LockScreenManager manager = LockScreenManager.instance;
            ErrorLogger.Printer printer = LockLog.logger();
            byte[] data = {};
            int previous;
            for (int index = 13; index >= 1; index = previous) {
                byte current = data[index];
                previous = index - 1;
                data[index] = (byte) (current ^ data[previous]);
            }
            data[0] = (byte) ((byte) 146 ^ data[0]);
            printer.info(new String(data, Charsets.UTF_8));
            byte[] eventData = {};
            int eventPrevious;
            for (int index = 17; index >= 1; index = eventPrevious) {
                byte current = eventData[index];
                eventPrevious = index - 1;
                eventData[index] = (byte) (current ^ eventData[eventPrevious]);
            }
            eventData[0] = (byte) ((byte) 209 ^ eventData[0]);
            // The event parameters come from the host, so a host is required in this branch.
            EventDispatcher.dispatch(new String(eventData, Charsets.UTF_8),
                    host.eventParams(3));
        }
        ErrorLogger.Printer printer = LockLog.logger();
        byte[] data = {};
        int previous;
        for (int index = 20; index >= 1; index = previous) {
            byte current = data[index];
            previous = index - 1;
            data[index] = (byte) (current ^ data[previous]);
        }
        data[0] ^= (byte) 109;
        printer.debug(new String(data, Charsets.UTF_8));
        // Runs last, only after the preference has been written or its failure logged.
        followUp.run();
    }
}
