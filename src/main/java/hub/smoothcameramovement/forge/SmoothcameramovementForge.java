package hub.smoothcameramovement.forge;

import dev.architectury.platform.forge.EventBuses;

import hub.smoothcameramovement.Smoothcameramovement;
import hub.smoothcameramovement.client.KeyBindings;
import hub.smoothcameramovement.forge.client.SmoothCameraMovementForgeClient;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("smoothcameramovement")
public final class SmoothcameramovementForge {
    
    public SmoothcameramovementForge() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		
		EventBuses.registerModEventBus("smoothcameramovement", modBus);
		
        Smoothcameramovement.init();
		SmoothCameraMovementForgeClient.init();
		// Listeners must be added here, before the mod bus fires the setup and key mapping events.
		SmoothCameraMovementForgeClient.setModEventBus(modBus);
		KeyBindings.register();
    }
}
