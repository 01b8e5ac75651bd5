// Stand-in for the game client's player look-ups: not the client's code.
package net.unethicalite.api.entities;

import net.runelite.api.Player;
import net.unethicalite.client.Static;

public class Players {
	public static Player getLocal() {
		return Static.getClient().localPlayer;
	}
}
