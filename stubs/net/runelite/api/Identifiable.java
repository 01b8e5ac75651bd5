// Stand-in helper, not part of the game client: what items, tile objects and NPCs share, so that
// look-ups by id and by name are written once. Names compare for equality, so null finds no name.
package net.runelite.api;

import java.util.Arrays;
import java.util.Objects;
import java.util.function.Predicate;

public abstract class Identifiable {
	private final int id;
	private final String name;

	protected Identifiable(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public static <T extends Identifiable> Predicate<T> byIds(int... ids) {
		return thing -> Arrays.stream(ids).anyMatch(id -> id == thing.getId());
	}

	public static <T extends Identifiable> Predicate<T> byNames(String... names) {
		return thing -> Arrays.stream(names).anyMatch(name -> Objects.equals(name, thing.getName()));
	}
}
