package daltelix.tasks;

import gg.normetro.daltelix.example.DaltelixExample;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;

/** The plug-in loaded as the example loads it, in the lab: supervisor spoken to, every paste full. */
public final class Lab {
	private static final String[] LINES = {
			"player 1394 9320",
			"varbit 11336 1",
			"varbit 11431 100",
			"varbit 11432 100",
			"varbit 11433 100",
			"object 55389 1390 9318 Retort",
			"object 55390 1392 9318 Agitator",
			"object 55391 1394 9318 Alembic",
			"object 54917 1396 9330 Conveyor",
			"object 55395 1394 9326 Mixing vessel",
	};

	private Lab() {
	}

	public static DaltelixExample enter(String... lines) throws Exception {
		DaltelixExample example = new DaltelixExample();
		for (String line : LINES) {
			example.apply(line);
		}
		for (String line : lines) {
			example.apply(line);
		}
		return example;
	}

	/** An entry of a class's hidden string table, as it stands at run time. */
	public static String hidden(Class<?> type, String table, int index) throws ReflectiveOperationException {
		Field field = type.getDeclaredField(table);
		field.setAccessible(true);
		return ((String[]) field.get(null))[index];
	}

	/** Posts one tick and returns what it printed to the error stream, where a task's exception shows. */
	public static String tickErrors(DaltelixExample example) {
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setErr(new PrintStream(printed, true));
		try {
			example.apply("tick");
		} finally {
			System.setErr(err);
		}
		return printed.toString();
	}

	/** A tile object next to the player, under the run-time value of the hidden name the code finds it by. */
	public static void place(DaltelixExample example, int id, String name) {
		example.client.objects.add(new TileObject(id, name, new WorldPoint(1395, 9321, 0)));
	}
}
