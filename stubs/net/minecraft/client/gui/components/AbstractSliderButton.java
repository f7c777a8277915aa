// Stand-in for Minecraft 1.21.1's slider: a click sets its value, 0 at the left edge to 1 at the right.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double value;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.value = value;
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();

    @Override
    public void onClick(double mouseX, double mouseY) {
        double old = value;
        value = Math.max(0, Math.min(1, (mouseX - x) / (width - 1)));
        if (value != old) {
            applyValue();
        }
        updateMessage();
    }
}
