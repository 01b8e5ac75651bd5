// Stand-in for the game client: not the client's code. It keeps the game world in memory as a
// scenario or a test sets it, and prints (and keeps) one line for each action the plug-in takes.
package net.runelite.api;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.runelite.api.widgets.Widget;

public class Client {
	public final Player localPlayer = new Player();
	public final Map<Integer, Integer> varbits = new HashMap<>();
	public final Map<Integer, Integer> varps = new HashMap<>();
	public final ItemContainer inventory = new ItemContainer();
	public final ItemContainer bank = new ItemContainer();
	public final List<TileObject> objects = new ArrayList<>();
	public final List<NPC> npcs = new ArrayList<>();
	/** Widgets by (group << 16 | child). */
	public final Map<Integer, Widget> widgets = new HashMap<>();
	public final List<GraphicsObject> graphicsObjects = new ArrayList<>();
	public final Map<Skill, Integer> skills = new EnumMap<>(Skill.class);
	public final List<String> actions = new ArrayList<>();
	public boolean bankOpen;
	public boolean dialogOpen;
	public boolean enterInputOpen;
	public boolean runEnabled;
	public boolean staminaBoosted;
	public int runEnergy;

	public List<GraphicsObject> getGraphicsObjects() {
		return graphicsObjects;
	}

	public int getVarpValue(int varp) {
		return varps.getOrDefault(varp, 0);
	}

	/** Prints one action line of the plug-in's and keeps it in {@link #actions}. */
	public void act(String line) {
		actions.add(line);
		System.out.println(line);
	}
}
