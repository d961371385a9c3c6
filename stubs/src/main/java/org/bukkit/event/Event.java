// Stand-in for the Bukkit API's org.bukkit.event.Event: what PluginManager.callEvent hands to the listeners.
package org.bukkit.event;

public abstract class Event {
	public String getEventName() {
		return getClass().getSimpleName();
	}
}
