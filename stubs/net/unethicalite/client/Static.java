// Stand-in for the game client's static access point: not the client's code. The program that
// loads the plug-in sets the client it runs in.
package net.unethicalite.client;

import net.runelite.api.Client;

public class Static {
	private static Client client = new Client();

	public static Client getClient() {
		return client;
	}

	public static void setClient(Client client) {
		Static.client = client;
	}
}
