// Stand-in for Minecraft 1.21.1's GuiGraphics: it writes what would be drawn as lines of text.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        lines.add("text \"" + text.getString() + "\" centred at " + x + "," + y);
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        lines.add("box " + minX + "," + minY + " to " + maxX + "," + maxY);
    }
}
