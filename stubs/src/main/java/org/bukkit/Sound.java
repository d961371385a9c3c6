// Stand-in for the Bukkit API's org.bukkit.Sound: the sounds the plug-ins play (nothing is heard here).
package org.bukkit;

public enum Sound {
	UI_BUTTON_CLICK, ENTITY_PLAYER_LEVELUP
}
