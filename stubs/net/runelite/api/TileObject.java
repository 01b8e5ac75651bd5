// Stand-in for the game client's tile object: not the client's code.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class TileObject extends SceneEntity {
	public TileObject(int id, String name, WorldPoint worldLocation) {
		super("object", id, name, worldLocation);
	}
}
