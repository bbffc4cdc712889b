/* Stand-in for AndroidEventBus's org.simple.eventbus.EventBus (library not served by any registry): written from
 * this project's callers. */
package org.simple.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Delivers posted events to the public @Subscriber methods of registered objects. Every caller posts on the main
 * thread and subscribes with ThreadMode.MAIN, so events are delivered at once, on the posting thread.
 */
public final class EventBus {
    private static final EventBus sDefaultBus = new EventBus();
    private final Set<Object> mSubscribers = new LinkedHashSet<>();

    private EventBus() {
    }

    public static EventBus getDefault() {
        return sDefaultBus;
    }

    /**
     * Registering an object that is already registered does nothing.
     */
    public void register(Object subscriber) {
        mSubscribers.add(subscriber);
    }

    /**
     * Unregistering an object that is not registered does nothing.
     */
    public void unregister(Object subscriber) {
        mSubscribers.remove(subscriber);
    }

    /**
     * Calls every @Subscriber method of the registered objects whose parameter type accepts the event.
     */
    public void post(Object event) {
        for (Object subscriber : new ArrayList<>(mSubscribers)) {
            for (Method method : subscriber.getClass().getMethods()) {
                if (method.isAnnotationPresent(Subscriber.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(subscriber, event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
