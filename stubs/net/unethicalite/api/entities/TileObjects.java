// Stand-in for the game client's tile object look-ups: not the client's code.
package net.unethicalite.api.entities;

import net.runelite.api.Identifiable;
import net.runelite.api.SceneEntity;
import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

public class TileObjects {
	public static TileObject getNearest(int... ids) {
		return SceneEntity.nearest(Static.getClient().objects, Identifiable.byIds(ids));
	}

	public static TileObject getNearest(String... names) {
		return SceneEntity.nearest(Static.getClient().objects, Identifiable.byNames(names));
	}
}
