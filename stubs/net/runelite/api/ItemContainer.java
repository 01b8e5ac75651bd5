// Stand-in for the game client's item containers (inventory, bank): not the client's code.
// One entry an item id, with its quantity.
package net.runelite.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class ItemContainer {
	private final List<Item> items = new ArrayList<>();

	public List<Item> getItems() {
		return items;
	}

	public Item first(Predicate<Item> filter) {
		return items.stream().filter(filter).findFirst().orElse(null);
	}

	public int count(Predicate<Item> filter) {
		return items.stream().filter(filter).mapToInt(Item::getQuantity).sum();
	}

	/** Sets the item's quantity; 0 removes it. */
	public void set(int id, int quantity, String name) {
		items.removeIf(item -> item.getId() == id);
		if (quantity > 0) {
			items.add(new Item(id, name, quantity));
		}
	}

	/** Moves up to quantity of the item into the other container; returns how many moved. */
	public int moveTo(ItemContainer other, Item item, int quantity) {
		int moved = Math.min(quantity, item.getQuantity());
		Item there = other.first(Identifiable.byIds(item.getId()));
		other.set(item.getId(), moved + (there == null ? 0 : there.getQuantity()), item.getName());
		set(item.getId(), item.getQuantity() - moved, item.getName());
		return moved;
	}
}
