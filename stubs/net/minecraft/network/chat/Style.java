// Stand-in for Minecraft 1.21.1's text style: only its colour.
package net.minecraft.network.chat;

public final class Style {
    public static final Style EMPTY = new Style(null);
    final Integer color;

    private Style(Integer color) {
        this.color = color;
    }

    public Style withColor(int color) {
        return new Style(color);
    }
}
