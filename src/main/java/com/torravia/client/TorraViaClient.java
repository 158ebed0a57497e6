package com.torravia.client;

import com.torravia.client.config.TorraViaConfig;
import com.torravia.client.pack.TorraViaGeneratedPack;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

@Environment(EnvType.CLIENT)
public class TorraViaClient implements ClientModInitializer {

	/**
	 * Only the remainder modulo 10 is used, so int overflow just shifts the check phase.
	 */
	private static int importWatchTicks;
	/** Throttles resource reload requests triggered by import folder changes. */
	private static long lastImportReloadRequestMs;
	/** Set by a detected change until its reload request goes out. */
	private static boolean importReloadPending;

	@Override
	public void onInitializeClient() {
		// This runs first because get() returns a fresh default instance until load replaces it.
		TorraViaConfig.load();
		TorraViaGeneratedPack.ensureImportFolder();
		TorraViaGeneratedPack.syncFromConfig();

		// Every 10 ticks, check the import folder and reload resources on the client thread when it changed.
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			if (++importWatchTicks % 10 != 0) {
				return;
			}
			if (TorraViaGeneratedPack.syncCustomOggsIfImportFilesChanged()) {
				importReloadPending = true;
			}
			if (!importReloadPending) {
				return;
			}
			long now = System.currentTimeMillis();
			// Even after a detected change, at most one request goes out per 750 ms. A change found
			// inside the window stays pending and is requested on the first check after it.
			if (now - lastImportReloadRequestMs < 750L) {
				return;
			}
			lastImportReloadRequestMs = now;
			importReloadPending = false;
			client.execute(client::method_1521);
		});
	}
}
