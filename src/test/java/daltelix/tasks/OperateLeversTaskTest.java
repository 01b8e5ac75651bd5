/*
 * Tests lever operation: walking to the lab without an order board, then the nearest lever object
 * through DaltelixChecks.interactWithNearest.
 */
package daltelix.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.daltelix.example.DaltelixExample;

import org.junit.jupiter.api.Test;

class OperateLeversTaskTest {
	@Test
	void withNoOrderBoardShownItWalksToTheLab() throws Exception {
		DaltelixExample example = Lab.enter();
		example.apply("tick");
		// With no order widget set, the first action walks to 1394 9324.
		assertEquals("walk 1394 9324", example.client.actions.get(0));
	}

	@Test
	void pullsTheLeverOfTheFirstEmptySlotUntilAllThreeHoldThePotionsPastes() throws Exception {
		DaltelixExample example = Lab.enter();
		Lab.place(example, 10003, Lab.hidden(DaltelixChecks.class, "strings", 8));

		assertFalse(DaltelixChecks.interactWithNearest("Mammoth-might mix"));
		example.apply("varbit 11324 1");
		assertFalse(DaltelixChecks.interactWithNearest("Mammoth-might mix"));
		// Each false call adds exactly one action; the second one interacts with the placed lever.
		assertEquals(2, example.client.actions.size());
		assertTrue(example.client.actions.get(1).startsWith("interact object 10003 "));

		example.apply("varbit 11325 1");
		example.apply("varbit 11326 1");
		// With varbits 11324 to 11326 all at 1, Mammoth-might mix's station for every slot, it
		// returns true without acting; an unknown potion returns false, and neither call acts.
		assertTrue(DaltelixChecks.interactWithNearest("Mammoth-might mix"));
		assertFalse(DaltelixChecks.interactWithNearest("no such potion"));
		assertEquals(2, example.client.actions.size());
	}
}
