/*
 * Client-side NeoForge wiring: it enables the smooth camera, registers two key mappings through
 * the mod bus, and on each post-tick checks the key bindings while a player and level exist. The
 * mod constructor calls init first, then setModEventBus.
 */
package hub.smoothcameramovement.forge.client;

import hub.smoothcameramovement.SmoothCameraConfig;
import hub.smoothcameramovement.client.KeyBindings;

import net.minecraft.client.Minecraft;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

public class SmoothCameraMovementForgeClient {
	
	/**
	 * Set only by setModEventBus, which uses it to add the setup and key-mapping listeners.
	 */
	private static IEventBus modEventBus;
	
	public static void init() {
		SmoothCameraConfig.setEnabled(true);
		// An instance is registered because onClientTick is non-static, and NeoForge finds instance
		// methods only this way.
		NeoForge.EVENT_BUS.register(new SmoothCameraMovementForgeClient());
	}
	
	public static void setModEventBus(IEventBus eventBus) {
		modEventBus = eventBus;
		modEventBus.addListener(SmoothCameraMovementForgeClient::clientSetup);
		modEventBus.addListener(SmoothCameraMovementForgeClient::registerKeybindings);
	}
	
	private static void clientSetup(final FMLClientSetupEvent event) {}
	
	/**
	 * Adds both mappings from KeyBindings when NeoForge fires this event on the mod bus.
	 */
	private static void registerKeybindings(final RegisterKeyMappingsEvent event) {
		event.register(KeyBindings.OPEN_SETTINGS);
		event.register(KeyBindings.TOGGLE_SMOOTH_CAMERA);
	}

    @SubscribeEvent
	public void onClientTick(ClientTickEvent.Post event) {
		Minecraft client = Minecraft.getInstance();
		
		// Skips ticks where no player or level exists, such as on menus or while a world loads.
		if (client.player == null || client.level == null) return;
		
		KeyBindings.checkKeybindings();
	}

}
