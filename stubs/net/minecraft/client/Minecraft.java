// Stand-in for Minecraft 1.21.1's client: its player, level, screen and options, and the client tick.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static Minecraft instance;

    public final Options options = new Options();
    public final Font font = new Font();
    public final MouseHandler mouseHandler = new MouseHandler(this);
    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    /**
     * Every screen is sized 400 by 240 here, not to the scaled window, and the previous screen
     * gets no removed call.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, 400, 240);
        }
    }

    public boolean isPaused() {
        return screen != null && screen.isPauseScreen();
    }

    public void tick() {
        if (player != null) {
            player.yRotO = player.getYRot();
        }
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        dev.architectury.event.events.client.ClientTickEvent.CLIENT_POST.forEach(listener -> listener.tick(this));
    }
}
