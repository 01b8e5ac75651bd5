/*
 * Loads the plug-in the way the game client does and then drives it from a text scenario. The
 * constructor sets the shared client, binds both managers, installs the plug-in as a Guice module,
 * injects it, starts it and registers it on the event bus, in that order. After that, apply
 * changes the public Client fields that the tasks read, and tick posts GameTick, which reaches the
 * plug-in's onGameTick. draw paints whatever overlays startUp added to overlayManager.
 */
package gg.normetro.daltelix.example;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.daltelix.SquireDaltelix;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

import net.runelite.api.Client;
import net.runelite.api.GraphicsObject;
import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.api.widgets.Widget;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;

/**
 * The client's part, and no more: loads the plug-in as the game client does, feeds the stand-in
 * world from scenario lines, posts game ticks and draws the added overlays.
 * Usage: DaltelixExample SCENARIO [PNG]
 */
public class DaltelixExample {
	/**
	 * Public so that tests can set up the world and read back client.actions; the constructor
	 * hands this same instance to Static.
	 */
	public final Client client = new Client();
	public final ConfigManager configManager = new ConfigManager();
	/**
	 * Holds the overlays that startUp adds, in the order added; tests pick them by index (0, then
	 * 1).
	 */
	public final OverlayManager overlayManager = new OverlayManager();
	public final SquireDaltelix plugin = new SquireDaltelix();
	private final EventBus eventBus = new EventBus();
	/**
	 * Ticks posted since construction; only tick changes it.
	 */
	private int ticks;

	/**
	 * Static is set before any plug-in code runs, and members are injected before startUp, which
	 * uses the injector, the overlay manager and both overlays. The plug-in is registered on the
	 * bus last, so no tick reaches it before it has started.
	 */
	public DaltelixExample() throws Exception {
		Static.setClient(client);
		Injector injector = Guice.createInjector(binder -> {
			binder.bind(ConfigManager.class).toInstance(configManager);
			binder.bind(OverlayManager.class).toInstance(overlayManager);
		});
		// Installing the plug-in as a module makes its @Provides provideConfig answer for
		// SquireDaltelixConfig, built from the configManager bound above, so "config" lines reach
		// the same settings the plug-in reads.
		Injector pluginInjector = injector.createChildInjector(binder -> {
			binder.bind(SquireDaltelix.class).toInstance(plugin);
			binder.install(plugin);
		});
		pluginInjector.injectMembers(plugin);
		plugin.startUp();
		eventBus.register(plugin);
	}

	/**
	 * args[0] is read in full and applied line by line; with no argument the array access throws.
	 * The PNG is drawn only after the last line has been applied.
	 */
	public static void main(String[] args) throws Exception {
		DaltelixExample example = new DaltelixExample();
		for (String line : Files.readAllLines(Paths.get(args[0]))) {
			example.apply(line);
		}
		if (args.length > 1) {
			example.draw(new File(args[1]));
		}
	}

	/** One scenario line: it sets the world, or posts ticks. */
	public void apply(String line) {
		// Drops everything from the first '#' onward and trims, so "tick 3 # wait" becomes "tick
		// 3" and a line that is only a comment becomes "", which matches case "".
		String text = line.replaceFirst("#.*", "").trim();
		// word[0] is the command; a missing argument throws ArrayIndexOutOfBoundsException and a
		// word that is not a number throws NumberFormatException.
		String[] word = text.split("\\s+");
		switch (word[0]) {
			case "player":
				client.localPlayer.setWorldLocation(point(word, 1));
				break;
			case "animating":
				client.localPlayer.setAnimating(on(word[1]));
				break;
			case "varbit":
				client.varbits.put(number(word[1]), number(word[2]));
				break;
			case "varp":
				client.varps.put(number(word[1]), number(word[2]));
				break;
			case "item":
				// Takes the form "item ID QTY NAME...", where the name may contain spaces and is
				// null when left out; "item 30011 1 Mammoth-might mix" names it "Mammoth-might
				// mix".
				client.inventory.set(number(word[1]), number(word[2]), rest(text, 3));
				break;
			case "bank":
				// "bank open" or "bank closed" switches the flag; the longer form sets a bank item
				// the way "item" does.
				if (word.length == 2) {
					client.bankOpen = on(word[1]);
				} else {
					client.bank.set(number(word[1]), number(word[2]), rest(text, 3));
				}
				break;
			case "object":
				// Takes the form "object ID X Y NAME", with the plane always 0; "object 55389 1390
				// 9318 Retort" places "Retort" at (1390, 9318).
				client.objects.add(new TileObject(number(word[1]), rest(text, 4), point(word, 2)));
				break;
			case "npc":
				client.npcs.add(new NPC(number(word[1]), rest(text, 4), point(word, 2)));
				break;
			case "widget":
				// Keys the parent as group << 16 | child, so group 1, child 2 gives 65538. The
				// parent is created empty (null, -1) on first use, then word[3] picks the child
				// slot and word[4] and the text fill it.
				client.widgets.computeIfAbsent(number(word[1]) << 16 | number(word[2]), id -> new Widget(null, -1))
						.children.put(number(word[3]), new Widget(rest(text, 5), number(word[4])));
				break;
			case "graphic":
				if (word[1].equals("none")) {
					client.graphicsObjects.clear();
				} else {
					client.graphicsObjects.add(new GraphicsObject(number(word[1])));
				}
				break;
			case "energy":
				client.runEnergy = number(word[1]);
				break;
			case "run":
				client.runEnabled = on(word[1]);
				break;
			case "stamina":
				client.staminaBoosted = on(word[1]);
				break;
			case "skill":
				client.skills.put(Skill.valueOf(word[1].toUpperCase()), number(word[2]));
				break;
			case "dialog":
				client.dialogOpen = on(word[1]);
				break;
			case "input":
				client.enterInputOpen = on(word[1]);
				break;
			case "config":
				configManager.setConfiguration(word[1], word[2]);
				break;
			case "tick":
				// A bare "tick" posts one tick; "tick 0" or a negative count posts none.
				tick(word.length > 1 ? number(word[1]) : 1);
				break;
			case "":
				break;
			default:
				// An unknown command stops the run instead of being skipped, so a typo cannot pass
				// silently.
				throw new IllegalArgumentException("unknown scenario line: " + line);
		}
	}

	/** Posts game ticks; after each prints its number and the plug-in's status. */
	public void tick(int count) {
		for (int i = 0; i < count; i++) {
			eventBus.post(new GameTick());
			// ticks is incremented before printing, so the first line reads "tick 1"; status is
			// read after the post, and a null status prints as "null".
			System.out.println("tick " + ++ticks);
			System.out.println("status: " + SquireDaltelix.status);
		}
	}

	/** Draws every added overlay into a PNG. */
	public void draw(File file) throws Exception {
		// A 512x512 dark-gray canvas; the overlays paint in list order, so later ones draw on top.
		BufferedImage image = new BufferedImage(512, 512, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = image.createGraphics();
		graphics.setColor(Color.DARK_GRAY);
		graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
		for (Overlay overlay : overlayManager.getOverlays()) {
			overlay.render(graphics);
		}
		graphics.dispose();
		ImageIO.write(image, "png", file);
	}

	private static int number(String text) {
		return Integer.parseInt(text);
	}

	private static boolean on(String text) {
		// Case-sensitive: only "on" and "open" are true, and "ON" or "closed" give false.
		return text.equals("on") || text.equals("open");
	}

	private static WorldPoint point(String[] word, int at) {
		return new WorldPoint(number(word[at]), number(word[at + 1]), 0);
	}

	/** The rest of the line after the first count words, or null when there is none. */
	private static String rest(String text, int count) {
		// The limit keeps the remainder whole: "object 1 2 3 Mixing vessel" with count 4 gives
		// "Mixing vessel"; with four words or fewer the result is null.
		String[] parts = text.split("\\s+", count + 1);
		return parts.length > count ? parts[count] : null;
	}
}
