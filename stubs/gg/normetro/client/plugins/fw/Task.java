// Stand-in for the game client's task framework: not the client's code, only what this plug-in calls.
package gg.normetro.client.plugins.fw;

public abstract class Task {
	/** One step of the task on a game tick; true ends that tick's run of tasks. */
	public abstract boolean run();
}
