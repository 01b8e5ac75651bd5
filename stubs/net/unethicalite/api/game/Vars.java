// Stand-in for the game client's varbits: not the client's code. An unset varbit is 0.
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public class Vars {
	public static int getBit(int id) {
		return Static.getClient().varbits.getOrDefault(id, 0);
	}
}
