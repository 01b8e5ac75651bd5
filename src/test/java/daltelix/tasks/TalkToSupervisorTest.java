/*
 * Tests talking to the supervisor until varbit 11336 is set, then leaving the NPC and the dialog
 * alone.
 */
package daltelix.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import gg.normetro.daltelix.example.DaltelixExample;

import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;

import org.junit.jupiter.api.Test;

class TalkToSupervisorTest {
	@Test
	void talksToTheSupervisorAndContinuesTheDialogUntilTheVarbitIsSet() throws Exception {
		// Lab sets the varbit to 1; 0 here means the supervisor has not yet been spoken to.
		DaltelixExample example = Lab.enter("varbit 11336 0");
		example.client.npcs.add(new NPC(1, Lab.hidden(TalkToSupervisor.class, "strings", 0), new WorldPoint(1395, 9320, 0)));

		example.apply("tick");
		assertEquals("interact npc 1 " + Lab.hidden(TalkToSupervisor.class, "strings", 1), example.client.actions.get(0));

		example.apply("dialog open");
		example.apply("tick");
		// Index 1 holds another action, so the continue is the third.
		assertEquals("continue dialog", example.client.actions.get(2));

		example.client.actions.clear();
		example.apply("varbit 11336 1");
		example.apply("dialog open");
		example.apply("tick");
		// With the varbit set, an open dialog is left alone and the NPC is not used.
		assertFalse(example.client.actions.stream().anyMatch(line -> line.contains("npc 1") || line.contains("dialog")));
	}
}
