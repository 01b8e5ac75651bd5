/*
 * Checks that the retort, alembic and agitator tasks act only when firstOrderSprite names their
 * station.
 */
package daltelix.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.daltelix.SquireDaltelix;
import gg.normetro.daltelix.example.DaltelixExample;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class StationTasksTest {
	// Each station's order sprite and object: retort, alembic, agitator
	private static final int[][] STATIONS = {{5672, 55389}, {5673, 55391}, {5674, 55390}};

	@Test
	void onlyTheStationWhoseSpriteTheOrderShowsActs() throws Exception {
		for (int[] station : STATIONS) {
			// A fresh lab on each pass, so actions from one station cannot leak into the next.
			DaltelixExample example = Lab.enter("item 30011 1 Mammoth-might mix");
			SquireDaltelix.firstOrderSprite = station[0];
			example.apply("tick");
			for (int[] other : STATIONS) {
				assertEquals(other == station, example.client.actions.contains("interact object " + other[1] + " 0"));
			}
		}
	}

	@Test
	void anAlembicThatIsNotLoadedIsLeftAndTheTickGoesOnToTheConveyor() throws Exception {
		DaltelixExample example = Lab.enter("item 30011 1 Mammoth-might mix");
		// With the alembic removed, its task steps aside and the same tick falls through to the
		// conveyor.
		example.client.objects.removeIf(object -> object.getId() == 55391);
		SquireDaltelix.firstOrderSprite = 5673;
		assertEquals("", Lab.tickErrors(example));
		assertEquals(List.of("interact object 54917 0"), example.client.actions);
	}

	@Test
	void agitatorAndAlembicClickOnceMoreOnTheirQuickActionGraphic() throws Exception {
		int[][] graphics = {{2954, 55390}, {2955, 55391}};
		for (int[] graphic : graphics) {
			// Over two ticks with graphic 2954 or 2955 showing, the matching object is clicked
			// exactly once and interacted becomes true.
			DaltelixExample example = Lab.enter("item 30011 1 Mammoth-might mix", "animating on", "graphic " + graphic[0]);
			SquireDaltelix.interacted = false;
			example.apply("tick 2");
			assertEquals(1, Collections.frequency(example.client.actions, "interact object " + graphic[1] + " 0"));
			assertTrue(SquireDaltelix.interacted);
		}
	}

	@Test
	void retortKeepsClickingWhileItsVarbitShowsItAtWorkWithNoPotionHeld() throws Exception {
		// Varbit 11327 at 1 keeps the retort clicked even with no potion held.
		DaltelixExample example = Lab.enter("varbit 11327 1");
		SquireDaltelix.firstOrderSprite = 5672;
		example.apply("tick");
		assertTrue(example.client.actions.contains("interact object 55389 0"));
	}
}
