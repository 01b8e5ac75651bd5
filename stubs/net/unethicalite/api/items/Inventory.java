// Stand-in for the game client's inventory look-ups: not the client's code.
package net.unethicalite.api.items;

import java.util.function.Predicate;

import net.runelite.api.Identifiable;
import net.runelite.api.Item;
import net.unethicalite.client.Static;

public class Inventory {
	public static boolean contains(Predicate<Item> filter) {
		return getFirst(filter) != null;
	}

	public static boolean contains(int... ids) {
		return contains(Identifiable.<Item>byIds(ids));
	}

	public static boolean contains(String... names) {
		return contains(Identifiable.<Item>byNames(names));
	}

	public static Item getFirst(Predicate<Item> filter) {
		return Static.getClient().inventory.first(filter);
	}

	public static Item getFirst(int... ids) {
		return getFirst(Identifiable.<Item>byIds(ids));
	}

	public static Item getFirst(String... names) {
		return getFirst(Identifiable.<Item>byNames(names));
	}

	public static int getCount(int... ids) {
		return Static.getClient().inventory.count(Identifiable.byIds(ids));
	}
}
