// Stand-in for the game client's NPC look-ups: not the client's code.
package net.unethicalite.api.entities;

import java.util.List;
import java.util.stream.Collectors;

import net.runelite.api.Identifiable;
import net.runelite.api.NPC;
import net.runelite.api.SceneEntity;
import net.unethicalite.client.Static;

public class NPCs {
	public static NPC getNearest(String... names) {
		return SceneEntity.nearest(Static.getClient().npcs, Identifiable.byNames(names));
	}

	public static List<NPC> getAll(int... ids) {
		return Static.getClient().npcs.stream().filter(Identifiable.<NPC>byIds(ids)).collect(Collectors.toList());
	}
}
