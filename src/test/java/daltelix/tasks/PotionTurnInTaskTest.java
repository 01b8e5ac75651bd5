/*
 * Tests the turn-in at the conveyor and the reset of order state once the potion is gone.
 */
package daltelix.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import gg.normetro.daltelix.SquireDaltelix;
import gg.normetro.daltelix.example.DaltelixExample;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class PotionTurnInTaskTest {
	@Test
	void deliversAtTheConveyorThenResetsTheOrderStateWithNoPotionLeft() throws Exception {
		// 1396 9329 is next to the conveyor 54917 at 1396 9330, so the single action is delivering
		// there.
		DaltelixExample example = Lab.enter("player 1396 9329", "item 30011 1 Mammoth-might mix");
		example.apply("tick");
		assertEquals(List.of("interact object 54917 0"), example.client.actions);

		example.apply("item 30011 0");
		// Fakes the state of an order in progress, so the next tick must clear it all.
		SquireDaltelix.busy = true;
		SquireDaltelix.interacted = true;
		SquireDaltelix.firstOrderCount = 2;
		SquireDaltelix.firstOrderSprite = 5674;
		SquireDaltelix.orderSprites.set(0, 5674);
		SquireDaltelix.orderNames.set(0, "Mixalot");
		example.apply("tick");
		assertFalse(SquireDaltelix.busy);
		assertFalse(SquireDaltelix.interacted);
		assertEquals(1, SquireDaltelix.firstOrderCount);
		assertEquals(-1, SquireDaltelix.firstOrderSprite);
		assertEquals(-1, SquireDaltelix.currentSelection);
		assertEquals(List.of(-1, -1, -1), SquireDaltelix.orderSprites);
		assertEquals(Arrays.asList(null, null, null), SquireDaltelix.orderNames);
	}

	@Test
	void aPotionHeldWithNoConveyorLoadedIsKeptWithoutAnError() throws Exception {
		DaltelixExample example = Lab.enter("item 30011 1 Mammoth-might mix");
		// With the conveyor unloaded, a held potion causes neither an error nor any action.
		example.client.objects.removeIf(object -> object.getId() == 54917);
		assertEquals("", Lab.tickErrors(example));
		assertEquals(List.of(), example.client.actions);
	}
}
