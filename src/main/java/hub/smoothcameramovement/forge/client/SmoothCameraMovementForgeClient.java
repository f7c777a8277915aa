package hub.smoothcameramovement.forge.client;

import hub.smoothcameramovement.SmoothCameraConfig;
import hub.smoothcameramovement.client.KeyBindings;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class SmoothCameraMovementForgeClient {
	
	private static IEventBus modEventBus;
	
	public static void init() {
		SmoothCameraConfig.setEnabled(true);
		// An instance is registered because onClientTick is non-static, and Forge finds instance
		// methods only this way.
		MinecraftForge.EVENT_BUS.register(new SmoothCameraMovementForgeClient());
	}
	
	/**
	 * Each call adds both listeners again, so call it once.
	 */
	public static void setModEventBus(IEventBus eventBus) {
		modEventBus = eventBus;
		modEventBus.addListener(SmoothCameraMovementForgeClient::clientSetup);
		modEventBus.addListener(SmoothCameraMovementForgeClient::registerKeybindings);
	}
	
	private static void clientSetup(final FMLClientSetupEvent event) {}
	
	private static void registerKeybindings(final RegisterKeyMappingsEvent event) {
		event.register(KeyBindings.OPEN_SETTINGS);
		event.register(KeyBindings.TOGGLE_SMOOTH_CAMERA);
	}

    @SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event) {
		// The tick event fires at both START and END, so acting only on END checks keys once per
		// tick.
		if (event.phase != TickEvent.Phase.END) return;
		
		Minecraft client = Minecraft.m_91087_();
		
		// Skip while either field is null.
		if (client.f_91074_ == null || client.f_91073_ == null) return;
		
		KeyBindings.checkKeybindings();
	}

}
