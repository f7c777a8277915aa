/*
 * Mod entry point: runs common setup on every side, and on the client only also wires up the
 * client handlers, the mod event bus and the key bindings.
 */
package hub.smoothcameramovement.forge;

import dev.architectury.platform.Platform;

import hub.smoothcameramovement.Smoothcameramovement;
import hub.smoothcameramovement.client.KeyBindings;
import hub.smoothcameramovement.forge.client.SmoothCameraMovementForgeClient;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(Smoothcameramovement.MOD_ID)
public final class SmoothcameramovementForge {
    
    public SmoothcameramovementForge(IEventBus modBus) {
        Smoothcameramovement.init();
		// Non-client environments return here and skip all the client-only setup below.
		if (Platform.getEnv() != Dist.CLIENT) return;
		SmoothCameraMovementForgeClient.init();
		SmoothCameraMovementForgeClient.setModEventBus(modBus);
		KeyBindings.register();
    }
}
