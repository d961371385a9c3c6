// Stand-in for the Bukkit API's org.bukkit.entity.EntityType: the kinds of entity that the stand-in world holds.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, ARMOR_STAND, DROPPED_ITEM, THROWN_EXP_BOTTLE
}
