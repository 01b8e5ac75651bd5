/*
 * Chooses full minigame play or paste making only, through config.
 */
package daltelix.tasks;

public enum PluginMode {
	MINIGAME,
	CREATE_PASTE
}
