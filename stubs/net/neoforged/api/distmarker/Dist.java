// Stand-in for NeoForge's Dist: the environment the game runs in.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
