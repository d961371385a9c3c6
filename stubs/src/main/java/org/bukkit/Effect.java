// Stand-in for the Bukkit API's org.bukkit.Effect: the effects the plug-ins play (nothing is drawn here).
package org.bukkit;

public enum Effect {
	VILLAGER_PLANT_GROW, SMOKE
}
