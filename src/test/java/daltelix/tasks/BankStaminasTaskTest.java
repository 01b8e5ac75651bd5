/*
 * Tests BankStaminasTask with staminas on: when an object sits beside the player under the task's
 * own looked-up name, the first tick interacts with it; without that object, the first action
 * walks to 1398 9313.
 */
package daltelix.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.daltelix.example.DaltelixExample;

import org.junit.jupiter.api.Test;

class BankStaminasTaskTest {
	@Test
	void withEveryPasteFullAndNoStaminaHeldItGoesToTheBank() throws Exception {
		DaltelixExample example = Lab.enter("config useStamina true");
		Lab.place(example, 10001, Lab.hidden(BankStaminasTask.class, "strings", 0));
		example.apply("tick");
		assertTrue(example.client.actions.get(0).startsWith("interact object 10001 "));

		example = Lab.enter("config useStamina true");
		example.apply("tick");
		assertEquals("walk 1398 9313", example.client.actions.get(0));
	}
}
