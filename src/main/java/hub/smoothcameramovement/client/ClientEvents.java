/*
 * After each client tick, polls the mod's key bindings, but only while a player exists and no
 * screen is open.
 */
package hub.smoothcameramovement.client;

import dev.architectury.event.events.client.ClientTickEvent;

import net.minecraft.client.Minecraft;

public class ClientEvents {
    /**
     * 初始化客户端事件
     */
    public static void init() {
        ClientTickEvent.CLIENT_POST.register((Minecraft minecraft) -> {
            if (minecraft.player != null && minecraft.screen == null) {
                KeyBindings.checkKeybindings();
            }
        });
    }
}
