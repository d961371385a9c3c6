// Stand-in for the Bukkit API's org.bukkit.plugin.PluginManager: registers listeners and hands every event to
// each @EventHandler method whose parameter takes it.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private record Handler(JavaPlugin plugin, Listener listener, Method method) {
	}

	private final Server server;
	private final List<Handler> handlers = new ArrayList<>();

	public PluginManager(Server server) {
		this.server = server;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				handlers.add(new Handler(plugin, listener, method));
			}
		}
	}

	public void unregisterEvents(JavaPlugin plugin) {
		handlers.removeIf(handler -> handler.plugin() == plugin);
	}

	public void callEvent(Event event) {
		// Handlers run in registration order and the EventHandler priority and ignoreCancelled
		// settings are unused; Bukkit sorts by priority and skips ignoreCancelled handlers for
		// cancelled events.
		for (Handler handler : new ArrayList<>(handlers)) {
			if (handler.method().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method().invoke(handler.listener(), event);
				} catch (InvocationTargetException e) {
					server.print("[Server] Could not pass event " + event.getEventName() + " to "
							+ handler.plugin().getName() + ": " + e.getCause());
					e.getCause().printStackTrace(server.getOut());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
