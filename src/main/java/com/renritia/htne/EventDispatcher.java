/*
 * One shared instance holds the subscribers in a copy-on-write list, so a post walks a snapshot
 * and may run while others register or unregister. Each post scans every subscriber's public
 * methods by reflection. A failed call is logged and delivery goes on.
 */
package com.renritia.htne;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's event bus: a posted event reaches every public one-argument method of the registered
 * subscribers whose parameter is exactly the event's class.
 */
public class EventDispatcher {

    private static final EventDispatcher INSTANCE = new EventDispatcher();

    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        // A subscriber added twice is kept twice and gets each event twice; unregister removes
        // only the first copy.
        subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Object subscriber : subscribers) {
            for (Method method : subscriber.getClass().getMethods()) {
                Class<?>[] types = method.getParameterTypes();
                // Exact class equality, so a method whose parameter is a supertype or interface of
                // the event is not called.
                if (types.length == 1 && types[0] == event.getClass()) {
                    try {
                        // A subscriber's own exception arrives wrapped in
                        // InvocationTargetException, which this catch also takes.
                        method.invoke(subscriber, event);
                    } catch (ReflectiveOperationException e) {
                        ErrorReporter.report(e);
                    }
                }
            }
        }
    }
}
