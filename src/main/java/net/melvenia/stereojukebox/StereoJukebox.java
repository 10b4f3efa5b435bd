/*
 * Registers a common entry point whose initialization hook does nothing.
 */
package net.melvenia.stereojukebox;

import net.fabricmc.api.ModInitializer;

public class StereoJukebox implements ModInitializer {
    @Override
    public void onInitialize() {}
}
