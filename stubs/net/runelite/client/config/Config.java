// Stand-in for the game client's config marker: not the client's code.
package net.runelite.client.config;

public interface Config {
}
