/*
 * Plug-in entry point. startUp builds a fixed, ordered task list through Guice and adds the
 * overlay and the info box. On each GameTick the tasks run in list order until one returns true,
 * so earlier tasks claim the tick first. The public statics are the state that tasks, overlays and
 * tests share across ticks. Being static, they survive from one plug-in instance to the next;
 * startUp resets only the start times and the task list.
 */
package gg.normetro.daltelix;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Provides;

import daltelix.tasks.AgitatorTask;
import daltelix.tasks.BankStaminasTask;
import daltelix.tasks.DaltelixOverlay;
import daltelix.tasks.DepositHopperTask;
import daltelix.tasks.HandleAlembicTask;
import daltelix.tasks.MakePasteTask;
import daltelix.tasks.MixingVesselTask;
import daltelix.tasks.OperateLeversTask;
import daltelix.tasks.PotionTurnInTask;
import daltelix.tasks.RetortTask;
import daltelix.tasks.TalkToSupervisor;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.daltelix.overlay.DaltelixInfoBox;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Singleton;

import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;

@PluginDescriptor(name = "Squire Daltelix")
@Singleton
public class SquireDaltelix extends Plugin {
	// State the tasks and overlays share
	public static String status;
	public static String currentAction;
	public static String selectedOrder;
	public static String firstOrder;
	public static String secondOrder;
	public static String thirdOrder;
	/**
	 * -1 means no order sprite is known.
	 */
	public static int firstOrderSprite = -1;
	public static int secondOrderSprite = -1;
	public static int thirdOrderSprite = -1;
	/**
	 * Three slots, one per order; null and -1 mark an empty slot, the values the turn-in restores.
	 */
	public static List<String> orderNames = new ArrayList<>(Arrays.asList(null, null, null));
	public static List<Integer> orderSprites = new ArrayList<>(Arrays.asList(-1, -1, -1));
	/**
	 * Start at 1; the turn-in sets firstOrderCount back to 1.
	 */
	public static int firstOrderCount = 1;
	public static int secondOrderCount = 1;
	public static int thirdOrderCount = 1;
	/**
	 * -1 means no station is selected; craftNextPotion sets it to 1, 2 or 3.
	 */
	public static int currentSelection = -1;
	public static boolean interacted;
	public static boolean busy;
	public static boolean makingPaste;
	public static String pasteType;
	public static boolean processing;
	public static boolean paused;
	public static boolean vesselBusy;
	/**
	 * Wall-clock start in milliseconds, set together with started on each startUp.
	 */
	public static long startMillis;
	public static int pointsGained;

	@Inject
	private Injector injector;

	@Inject
	private SquireDaltelixConfig config;

	@Inject
	private OverlayManager overlayManager;

	@Inject
	private DaltelixOverlay overlay;

	@Inject
	private DaltelixInfoBox infoBox;

	/**
	 * Order is priority: on a tick, a task earlier in the list runs before the rest.
	 */
	private final List<Task> tasks = new ArrayList<>();
	private Instant started;

	@Provides
	SquireDaltelixConfig provideConfig(ConfigManager configManager) {
		return configManager.getConfig(SquireDaltelixConfig.class);
	}

	@Override
	public void startUp() {
		started = Instant.now();
		startMillis = System.currentTimeMillis();
		// Clearing first means a second startUp rebuilds the list instead of adding a second copy
		// of each task.
		tasks.clear();
		for (Class<? extends Task> type : List.of(TalkToSupervisor.class, MakePasteTask.class, BankStaminasTask.class,
				DepositHopperTask.class, OperateLeversTask.class, MixingVesselTask.class, AgitatorTask.class,
				RetortTask.class, HandleAlembicTask.class, PotionTurnInTask.class)) {
			// getInstance gives each task its injected dependencies.
			tasks.add(injector.getInstance(type));
		}
		overlayManager.add(overlay);
		overlayManager.add(infoBox);
	}

	@Override
	public void shutDown() {
		overlayManager.remove(overlay);
		overlayManager.remove(infoBox);
	}

	@Subscribe
	public void onGameTick(GameTick tick) {
		for (Task task : tasks) {
			// True ends this tick's run; with false the next task gets the same tick.
			if (task.run()) {
				break;
			}
		}
	}

	public Instant getStarted() {
		return started;
	}

	public boolean isPaintDisabled() {
		// Read on each call, so switching the setting works without a restart.
		return config.disablePaint();
	}
}
