// Stand-in for the Architectury API's client tick events: CLIENT_POST listeners run after each client tick.
package dev.architectury.event.events.client;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;

public interface ClientTickEvent {
    Listeners CLIENT_POST = new Listeners();

    void tick(Minecraft instance);

    final class Listeners extends ArrayList<ClientTickEvent> {
        public void register(ClientTickEvent listener) {
            add(listener);
        }
    }
}
