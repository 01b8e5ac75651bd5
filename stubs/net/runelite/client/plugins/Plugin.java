// Stand-in for the game client's plug-in base: not the client's code. The client installs a plug-in
// as a Guice module in a child injector, injects its members, then starts it.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Module;

public abstract class Plugin implements Module {
	@Override
	public void configure(Binder binder) {
	}

	public void startUp() throws Exception {
	}

	public void shutDown() throws Exception {
	}
}
