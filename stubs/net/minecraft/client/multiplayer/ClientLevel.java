// Stand-in for Minecraft 1.21.1's client level: only whether there is one.
package net.minecraft.client.multiplayer;

public class ClientLevel {
}
