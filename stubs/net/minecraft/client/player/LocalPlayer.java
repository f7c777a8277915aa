// Stand-in for Minecraft 1.21.1's player: its rotation, and the action bar it shows.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;

public class LocalPlayer {
    /** The yaw at the last client tick. */
    public float yRotO;
    private float yRot;
    private float xRot;
    public Component overlayMessage;

    public float getYRot() {
        return yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    /** The game's own turning, at the default mouse sensitivity; pitch stays within -90..90. */
    public void turn(double dx, double dy) {
        yRot += (float) dx * 0.15F;
        xRot = Math.max(-90F, Math.min(90F, xRot + (float) dy * 0.15F));
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        if (actionBar) {
            overlayMessage = message;
        }
    }
}
