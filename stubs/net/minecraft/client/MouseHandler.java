// Stand-in for Minecraft 1.21.1's mouse handler, with turnPlayer as mixin weaving leaves it.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class MouseHandler {
    private final Minecraft minecraft;
    private double xpos;
    private double ypos;
    private double accumulatedDX;
    private double accumulatedDY;
    /** The woven mixin handlers. */
    public final List<Consumer<CallbackInfo>> turnPlayerHead = new ArrayList<>();

    public MouseHandler(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public double xpos() {
        return xpos;
    }

    public double ypos() {
        return ypos;
    }

    /** The cursor moves to x,y in the window; it turns the player while no screen is open. */
    public void onMove(double x, double y) {
        if (minecraft.screen == null) {
            accumulatedDX += x - xpos;
            accumulatedDY += y - ypos;
        }
        xpos = x;
        ypos = y;
    }

    public void turnPlayer(double movementTime) {
        CallbackInfo ci = new CallbackInfo("turnPlayer", true);
        for (Consumer<CallbackInfo> handler : turnPlayerHead) {
            handler.accept(ci);
            if (ci.isCancelled()) {
                return;
            }
        }
        if (minecraft.player != null && minecraft.screen == null) {
            minecraft.player.turn(accumulatedDX, accumulatedDY);
        }
        accumulatedDX = 0;
        accumulatedDY = 0;
    }
}
