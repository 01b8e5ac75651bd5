/*
 * Paste mode: with the bank open holding 28 Tarromin (id 253), the first tick withdraws all 28
 * into the inventory, and the next interacts with the object named by the task's string 17.
 */
package daltelix.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.daltelix.example.DaltelixExample;

import java.util.List;

import org.junit.jupiter.api.Test;

class MakePasteTaskTest {
	@Test
	void createPasteModeWithdrawsTheConfiguredHerbThenRefinesIt() throws Exception {
		DaltelixExample example = Lab.enter("config pluginMode CREATE_PASTE", "config herbPaste TARROMIN",
				"bank open", "bank 253 28 Tarromin");
		Lab.place(example, 10001, Lab.hidden(MakePasteTask.class, "strings", 17));

		example.apply("tick");
		List<String> actions = example.client.actions;
		assertEquals("withdraw 253 28", actions.get(actions.size() - 1));
		assertEquals(28, example.client.inventory.count(item -> item.getId() == 253));

		example.apply("tick");
		assertTrue(actions.get(actions.size() - 1).startsWith("interact object 10001 "));
	}
}
