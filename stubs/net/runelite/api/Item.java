// Stand-in for the game client's item: not the client's code. Its actions print one line each.
package net.runelite.api;

import net.unethicalite.client.Static;

public class Item extends Identifiable {
	private final int quantity;

	public Item(int id, String name, int quantity) {
		super(id, name);
		this.quantity = quantity;
	}

	public int getQuantity() {
		return quantity;
	}

	public void interact(String action) {
		Static.getClient().act("interact item " + getId() + " " + action);
	}

	public void useOn(Item target) {
		Static.getClient().act("use item " + getId() + " on item " + target.getId());
	}
}
