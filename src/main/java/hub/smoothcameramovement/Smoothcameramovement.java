/*
 * Holds the mod id and, on client environments only, registers the key bindings and then the tick
 * handler that polls them.
 */
package hub.smoothcameramovement;

import dev.architectury.platform.Platform;

import hub.smoothcameramovement.client.ClientEvents;
import hub.smoothcameramovement.client.KeyBindings;

import net.neoforged.api.distmarker.Dist;

public class Smoothcameramovement {
    public static final String MOD_ID = "smoothcameramovement";
    
    public static void init() {
        // Server environments skip all client setup.
        if (Platform.getEnv() == Dist.CLIENT) {
            initClient();
        }
    }
    
    private static void initClient() {
        KeyBindings.register();
        ClientEvents.init();
    }
}
