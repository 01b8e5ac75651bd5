// Stand-in for the game client's dialogs: not the client's code. Continuing or closing closes it.
package net.unethicalite.api.widgets;

import net.runelite.api.Client;
import net.unethicalite.client.Static;

public class Dialog {
	public static boolean isOpen() {
		return Static.getClient().dialogOpen;
	}

	public static boolean isEnterInputOpen() {
		return Static.getClient().enterInputOpen;
	}

	public static void continueSpace() {
		Client client = Static.getClient();
		client.act("continue dialog");
		client.dialogOpen = false;
	}

	public static void close() {
		Client client = Static.getClient();
		client.act("close dialog");
		client.dialogOpen = false;
		client.enterInputOpen = false;
	}
}
