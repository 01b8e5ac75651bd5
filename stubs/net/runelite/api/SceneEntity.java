// Stand-in helper, not part of the game client: a tile object or NPC at a world point. Interacting
// prints "interact KIND ID ACTION" and changes nothing; the scenario says what the game would answer.
package net.runelite.api;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public abstract class SceneEntity extends Identifiable {
	private final String kind;
	private final WorldPoint worldLocation;

	protected SceneEntity(String kind, int id, String name, WorldPoint worldLocation) {
		super(id, name);
		this.kind = kind;
		this.worldLocation = worldLocation;
	}

	public WorldPoint getWorldLocation() {
		return worldLocation;
	}

	public void interact(String action) {
		Static.getClient().act("interact " + kind + " " + getId() + " " + action);
	}

	public void interact(int index) {
		interact(String.valueOf(index));
	}

	/** The matching one nearest to the local player, or null. */
	public static <T extends SceneEntity> T nearest(List<T> entities, Predicate<T> filter) {
		WorldPoint player = Static.getClient().localPlayer.getWorldLocation();
		return entities.stream().filter(filter)
				.min(Comparator.comparingInt(entity -> entity.getWorldLocation().distanceTo(player)))
				.orElse(null);
	}
}
