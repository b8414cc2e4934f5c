// Stand-in of the Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.*;

public class PluginManager {
	private record Handler(Listener listener, Method method) {
		int priority() { return method.getAnnotation(EventHandler.class).priority().ordinal(); }
	}

	private final List<Handler> handlers = new ArrayList<>();

	/** Takes every @EventHandler method of the listener, private ones too. */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method m : listener.getClass().getDeclaredMethods()) {
			if (m.isAnnotationPresent(EventHandler.class)) {
				m.setAccessible(true);
				handlers.add(new Handler(listener, m));
			}
		}
		handlers.sort(Comparator.comparingInt(Handler::priority));
	}

	/** Calls each handler that takes the event, by priority; one that throws is logged. */
	public void callEvent(Event event) {
		for (Handler h : handlers) {
			if (h.method().getParameterTypes()[0].isInstance(event)) {
				try {
					h.method().invoke(h.listener(), event);
				} catch (ReflectiveOperationException e) {
					Logger.getLogger("Server").log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName(), e.getCause());
				}
			}
		}
	}
}
