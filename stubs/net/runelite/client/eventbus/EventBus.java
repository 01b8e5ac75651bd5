// Stand-in for the game client's event bus: not the client's code. An event goes to each registered
// @Subscribe method that takes its type; an exception out of one is printed and posting goes on.
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
	private final List<Object> subscribers = new ArrayList<>();

	public void register(Object subscriber) {
		subscribers.add(subscriber);
	}

	public void post(Object event) {
		for (Object subscriber : subscribers) {
			for (Method method : subscriber.getClass().getMethods()) {
				if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(subscriber, event);
					} catch (InvocationTargetException e) {
						e.getCause().printStackTrace();
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}
}
