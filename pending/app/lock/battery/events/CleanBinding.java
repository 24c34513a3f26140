/*
 * Starts an activity from the application context and then records an event. The target class is
 * chosen by LaunchTarget, and the stored extras are copied onto the intent. The intent is passed
 * through IntentDecorator before ActivityStarter launches it. Both reads of the app component
 * throw if that component was never initialized, so this must not run before app setup.
 */
package app.lock.battery.events;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import app.base.core.framework.di.component.BaseAppComponent;
import app.base.core.framework.di.holder.AppComponents;
import app.debug.cache.DebugToggle;
import app.debug.cache.EventDispatcher;
import app.lock.battery.launch.intent.IntentDecorator;
import app.lock.battery.starter.activity.ActivityStarter;
import app.placeholder.EmptyBaseClass;
import app.wrapper.PlainWrapper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import strings.codec.StringDecoder;

public final class CleanBinding implements Runnable {

    public final ActivityHost host;
    public final Bundle extras;

    public CleanBinding(ActivityHost host, Bundle extras) {
        this.host = host;
        this.extras = extras;
    }

    @Override
    public final void run() {
        ActivityHost host = this.host;
        Bundle extras = this.extras;
        Objects.requireNonNull(host);
        // The choice is made again on each run: PlainWrapper when usePrimary() returns true,
        // EmptyBaseClass otherwise.
        Class targetClass = LaunchTarget.usePrimary() ? PlainWrapper.class : EmptyBaseClass.class;
        BaseAppComponent component = AppComponents.baseAppComponent;
        // If the holder was never set, the Kotlin intrinsic throws
        // UninitializedPropertyAccessException naming baseAppComponent; the throw null after it is
        // never reached.
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseAppComponent");
            throw null;
        }
        Application application = component.application();
        Intent intent = new Intent(application, targetClass);
        // An empty bundle is skipped, so the intent gets no extras at all rather than an empty
        // set.
        if (!extras.isEmpty()) {
            intent.putExtras(extras);
        }
        if (DebugToggle.instance.isEnabled()) {
            ComponentName componentName = intent.getComponent();
            // Only evaluated when debug logging is on; a missing component would log as null
            // instead of throwing.
            String className = componentName == null ? null : componentName.getClassName();
            LockLog.logger().debug(StringDecoder.decode(new byte[]{}, 37) + className);
        }
        // Decoration comes after the class and extras are set and before the start call, so
        // ActivityStarter receives the decorated intent.
        IntentDecorator.instance.decorate(intent);
        ActivityStarter starter = ActivityStarter.instance;
        // The component is read again rather than reused, with the same uninitialized check.
        BaseAppComponent startComponent = AppComponents.baseAppComponent;
        if (startComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseAppComponent");
            throw null;
        }
        starter.start(startComponent.application(), intent);
        // The event is dispatched with no parameters, and only after the start call returns
        // without throwing.
        Map<String, String> params = Collections.emptyMap();
        // Each byte is decoded against the one before it, the first one against a fixed key
        byte[] data = {};
        int previous;
        for (int index = 18; index >= 1; index = previous) {
            byte current = data[index];
            previous = index - 1;
            data[index] = (byte) (current ^ data[previous]);
        }
        data[0] = (byte) ((byte) 194 ^ data[0]);
        Charset charset = Charsets.UTF_8;
        EventDispatcher.dispatch(new String(data, charset), params);
    }
}
