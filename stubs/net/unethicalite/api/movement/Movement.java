// Stand-in for the game client's movement: not the client's code. Walking moves the player there.
package net.unethicalite.api.movement;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class Movement {
	/**
	 * The player arrives at once here; in the client the player walks there over later ticks.
	 */
	public static void setDestination(WorldPoint destination) {
		Client client = Static.getClient();
		client.act("walk " + destination.getX() + " " + destination.getY());
		client.localPlayer.setWorldLocation(destination);
	}

	public static int getRunEnergy() {
		return Static.getClient().runEnergy;
	}

	public static boolean isRunEnabled() {
		return Static.getClient().runEnabled;
	}

	public static void toggleRun() {
		Client client = Static.getClient();
		client.act("toggle run");
		client.runEnabled = !client.runEnabled;
	}

	public static boolean isStaminaBoosted() {
		return Static.getClient().staminaBoosted;
	}
}
