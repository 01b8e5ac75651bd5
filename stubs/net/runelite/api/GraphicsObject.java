// Stand-in for the game client's graphics object (a spot animation): not the client's code.
package net.runelite.api;

public class GraphicsObject {
	private final int id;

	public GraphicsObject(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
