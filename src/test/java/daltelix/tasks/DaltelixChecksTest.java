/*
 * Exercises DaltelixChecks' static helpers without a plug-in: each case sets the order statics and
 * puts a fresh Client holding chosen items into Static.
 */
package daltelix.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.daltelix.SquireDaltelix;

import net.runelite.api.Client;
import net.unethicalite.client.Static;

import org.junit.jupiter.api.Test;

class DaltelixChecksTest {
	@Test
	void pickByNamesTakesTheHighestPotencyOfTheKnownNames() {
		// Highest potency wins: Mixalot at 3650 over Aqualux amalgam at 2900 and Liplack liquor at
		// 1900.
		assertEquals(Potion.MIXALOT, DaltelixChecks.pickByNames("Liplack liquor", "Mixalot", "Aqualux amalgam"));
		// Unknown names and null are skipped, and the match ignores case.
		assertEquals(Potion.ANTI_LEECH_LOTION, DaltelixChecks.pickByNames("no such potion", "anti-leech lotion", null));
		assertNull(DaltelixChecks.pickByNames(null, "no such potion", null));
	}

	@Test
	void hasThreeBagItemsFindsEachFinishedPotionAlsoWhenOrdersRepeatOne() {
		hold(30030, 1, 30021, 1);
		// One finished Mixalot (30030) counts for both Mixalot orders.
		assertTrue(DaltelixChecks.hasThreeBagItems("Mixalot", "Mixalot", "Mammoth-might mix"));
		// Fails because finished Liplack liquor (30027) is not held.
		assertFalse(DaltelixChecks.hasThreeBagItems("Mixalot", "Liplack liquor", "Mammoth-might mix"));
	}

	@Test
	void craftNextPotionSelectsTheStationOfTheFirstOrderStillToMake() {
		order("Mammoth-might mix", "Mixalot", "Liplack liquor");
		// Only finished ids count, so holding the unfinished 30011 leaves order 1 still to make.
		assertEquals(1, stationFor(30011, 1));
		assertEquals(2, stationFor(30021, 1, 30020, 1));
		assertEquals(3, stationFor(30021, 1, 30030, 1, 30017, 1));
		// All three finished potions held means nothing is selected.
		assertEquals(-1, stationFor(30021, 1, 30030, 1, 30027, 1));

		order("Mixalot", "Mixalot", "Mixalot");
		// With three identical orders, quantity counts: one finished Mixalot gives 2, two give 3.
		assertEquals(2, stationFor(30030, 1, 30020, 1));
		assertEquals(3, stationFor(30030, 2, 30020, 1));
	}

	private static void order(String first, String second, String third) {
		SquireDaltelix.firstOrder = first;
		SquireDaltelix.secondOrder = second;
		SquireDaltelix.thirdOrder = third;
		// Distinct sprites 1, 2 and 3, so each order can be told apart.
		SquireDaltelix.firstOrderSprite = 1;
		SquireDaltelix.secondOrderSprite = 2;
		SquireDaltelix.thirdOrderSprite = 3;
	}

	/** The selection craftNextPotion makes holding these items: id, quantity, id, quantity, and so on. */
	private static int stationFor(int... items) {
		hold(items);
		// Reset so that -1 afterwards means craftNextPotion selected nothing.
		SquireDaltelix.currentSelection = -1;
		DaltelixChecks.craftNextPotion();
		return SquireDaltelix.currentSelection;
	}

	/** A client whose inventory holds these items: id, quantity, id, quantity, and so on. */
	private static void hold(int... items) {
		// A new Client on each call, so items never carry over; the names stay null.
		Client client = new Client();
		for (int i = 0; i < items.length; i += 2) {
			client.inventory.set(items[i], items[i + 1], null);
		}
		Static.setClient(client);
	}
}
