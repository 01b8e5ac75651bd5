// Stand-in for the game client's skills: not the client's code, only the skill this plug-in reads.
package net.runelite.api;

public enum Skill {
	HERBLORE
}
