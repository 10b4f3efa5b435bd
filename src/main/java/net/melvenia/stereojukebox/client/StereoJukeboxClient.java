package net.melvenia.stereojukebox.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

// This class will not load on dedicated servers. Accessing client-only classes here will work
// since this will only be called on the client.
@Environment(EnvType.CLIENT)
public class StereoJukeboxClient implements ClientModInitializer {
	/**
	 * Nothing to set up here; the mixins apply themselves when the client loads.
	 */
	@Override
	public void onInitializeClient() {}
}
