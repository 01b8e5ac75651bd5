// Stand-in for the game client's NPC: not the client's code.
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;

public class NPC extends SceneEntity {
	public NPC(int id, String name, WorldPoint worldLocation) {
		super("npc", id, name, worldLocation);
	}

	public LocalPoint getLocalLocation() {
		return new LocalPoint(getWorldLocation().getX(), getWorldLocation().getY());
	}
}
