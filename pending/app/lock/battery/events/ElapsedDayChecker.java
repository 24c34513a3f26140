package app.lock.battery.events;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.functions.Function;

public class ElapsedDayChecker implements Function {

    public final long timestamp;

    public ElapsedDayChecker(ActivityHost host, long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public Object apply(Object value) throws Throwable {
        Long t = (Long) value;
        // A gap of a day or more marks the lock as unlocked and yields false
        boolean result = true;
        if (Math.abs(timestamp - t.longValue()) >= TimeUnit.HOURS.toMillis(24)) {
            LockScreenManager.instance.markUnlocked(true);
            result = false;
        }
        return result;
    }
}
