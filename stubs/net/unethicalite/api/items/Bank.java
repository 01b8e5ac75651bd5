// Stand-in for the game client's bank: not the client's code. Withdrawing and depositing move items
// between the bank and the inventory and print one line each.
package net.unethicalite.api.items;

import java.util.ArrayList;
import java.util.function.Predicate;

import net.runelite.api.Client;
import net.runelite.api.Identifiable;
import net.runelite.api.Item;
import net.unethicalite.client.Static;

public class Bank {
	public enum WithdrawMode {
		ITEM
	}

	public static boolean isOpen() {
		return Static.getClient().bankOpen;
	}

	public static boolean contains(Predicate<Item> filter) {
		return Static.getClient().bank.first(filter) != null;
	}

	public static boolean contains(int... ids) {
		return contains(Identifiable.<Item>byIds(ids));
	}

	/**
	 * The mode is ignored; the client uses it to choose noted or unnoted items.
	 */
	public static void withdraw(Predicate<Item> filter, int quantity, WithdrawMode mode) {
		Client client = Static.getClient();
		Item item = client.bank.first(filter);
		client.act("withdraw " + (item == null ? -1 : item.getId()) + " " + quantity);
		if (item != null) {
			client.bank.moveTo(client.inventory, item, quantity);
		}
	}

	public static void withdrawAll(int id, WithdrawMode mode) {
		withdraw(Identifiable.byIds(id), Static.getClient().bank.count(Identifiable.byIds(id)), mode);
	}

	public static void depositAllExcept(String... names) {
		Client client = Static.getClient();
		client.act("deposit except " + String.join(", ", names));
		for (Item item : new ArrayList<>(client.inventory.getItems())) {
			if (!Identifiable.<Item>byNames(names).test(item)) {
				client.inventory.moveTo(client.bank, item, item.getQuantity());
			}
		}
	}
}
