// Stand-in for the game client's tick event: not the client's code.
package net.runelite.api.events;

public class GameTick {
}
