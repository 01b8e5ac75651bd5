/*
 * Drives DepositHopperTask through the example, with paste levels in varbits 11431 to 11433 and
 * names taken from the task's string table at run time.
 */
package daltelix.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.daltelix.SquireDaltelix;
import gg.normetro.daltelix.example.DaltelixExample;

import java.util.List;

import org.junit.jupiter.api.Test;

class DepositHopperTaskTest {
	@Test
	void withdrawsALowPasteAndDepositsItThenSwitchesToMakingPasteWhenTheBankHasNone() throws Exception {
		// One paste level drops to 50 while Lab keeps the others at 100.
		DaltelixExample example = Lab.enter("varbit 11431 50", "bank open");
		example.client.bank.set(30005, 500, Lab.hidden(DepositHopperTask.class, "stringTable", 1));
		Lab.place(example, 10002, Lab.hidden(DepositHopperTask.class, "stringTable", 9));

		example.apply("tick");
		// The first tick withdraws all 500, and the second deposits them into the placed object.
		assertEquals("withdraw 30005 500", example.client.actions.get(0));
		example.apply("tick");
		assertTrue(example.client.actions.get(1).startsWith("interact object 10002 "));
		assertFalse(SquireDaltelix.makingPaste);

		// With the paste gone and none left in the bank, the task switches to paste making with
		// entry 7 as the type.
		example.apply("item 30005 0");
		example.apply("tick");
		assertTrue(SquireDaltelix.makingPaste);
		assertEquals(Lab.hidden(DepositHopperTask.class, "stringTable", 7), SquireDaltelix.pasteType);
	}

	@Test
	void withNoHopperLoadedItWaitsWhileBusyElsewhereAndWalksToItWithPasteHeld() throws Exception {
		// While animating, the tick must pass without an error.
		DaltelixExample example = Lab.enter("varbit 11431 50", "animating on");
		SquireDaltelix.makingPaste = false;
		assertEquals("", Lab.tickErrors(example));

		example.apply("animating off");
		// Paste held but no hopper object loaded: it walks to 1398 9313 and does nothing else.
		example.client.inventory.set(30005, 500, Lab.hidden(DepositHopperTask.class, "stringTable", 1));
		assertEquals("", Lab.tickErrors(example));
		assertEquals(List.of("walk 1398 9313"), example.client.actions);
	}
}
