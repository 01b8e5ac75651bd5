// Stand-in for the game client's skill levels: not the client's code. An unset level is 1.
package net.unethicalite.api.game;

import net.runelite.api.Skill;
import net.unethicalite.client.Static;

public class Skills {
	public static int getLevel(Skill skill) {
		return Static.getClient().skills.getOrDefault(skill, 1);
	}
}
