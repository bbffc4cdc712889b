/* Stand-in for AndroidEventBus's org.simple.eventbus.EventBus (library not served by any registry): written from
 * this project's callers. */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Delivers posted events to the @Subscriber methods of registered objects. post(event) uses the default tag.
 */
public final class EventBus {
    private static final String DEFAULT_TAG = "default_tag";
    private static final EventBus sDefaultBus = new EventBus();
    /** subscriber -> its @Subscriber methods (own and inherited) */
    private final Map<Object, List<Method>> mSubscribers = new LinkedHashMap<>();

    private EventBus() {
    }

    public static EventBus getDefault() {
        return sDefaultBus;
    }

    /**
     * Registering an object that is already registered does nothing.
     */
    public void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = subscriber.getClass(); c != null && !isSystemClass(c.getName()); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Class<?>[] params = method.getParameterTypes();
                // A method overridden in a subclass is taken once, from the subclass.
                if (method.getAnnotation(Subscriber.class) == null || params.length != 1
                        || !seen.add(method.getName() + "(" + params[0].getName() + ")")) {
                    continue;
                }
                method.setAccessible(true);
                methods.add(method);
            }
        }
        synchronized (mSubscribers) {
            if (!mSubscribers.containsKey(subscriber)) {
                mSubscribers.put(subscriber, methods);
            }
        }
    }

    /**
     * Unregistering an object that is not registered does nothing.
     */
    public void unregister(Object subscriber) {
        synchronized (mSubscribers) {
            mSubscribers.remove(subscriber);
        }
    }

    /**
     * Delivers the event to every registered method with the default tag whose parameter type accepts it, on the
     * thread its ThreadMode names: MAIN inline when posted on the main thread, else through the main looper;
     * POST inline; ASYNC on a new background thread.
     */
    public void post(Object event) {
        List<Object[]> targets = new ArrayList<>();
        synchronized (mSubscribers) {
            for (Map.Entry<Object, List<Method>> entry : mSubscribers.entrySet()) {
                for (Method method : entry.getValue()) {
                    Subscriber annotation = method.getAnnotation(Subscriber.class);
                    if (DEFAULT_TAG.equals(annotation.tag()) && method.getParameterTypes()[0].isInstance(event)) {
                        targets.add(new Object[]{entry.getKey(), method, annotation.mode()});
                    }
                }
            }
        }
        for (Object[] target : targets) {
            Object subscriber = target[0];
            Method method = (Method) target[1];
            Runnable delivery = () -> invoke(subscriber, method, event);
            switch ((ThreadMode) target[2]) {
                case POST:
                    delivery.run();
                    break;
                case ASYNC:
                    new Thread(delivery).start();
                    break;
                default:
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        delivery.run();
                    } else {
                        // Skipped if the subscriber unregistered before the main looper got to it.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            if (isRegistered(subscriber)) {
                                delivery.run();
                            }
                        });
                    }
                    break;
            }
        }
    }

    private boolean isRegistered(Object subscriber) {
        synchronized (mSubscribers) {
            return mSubscribers.containsKey(subscriber);
        }
    }

    private static void invoke(Object subscriber, Method method, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    private static boolean isSystemClass(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }
}
