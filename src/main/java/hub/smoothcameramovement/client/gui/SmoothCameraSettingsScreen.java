/*
 * Settings screen with two sliders, a third-person toggle and a done button, stacked around the
 * window centre. Each slider maps its 0-to-1 position onto a config range and writes the config
 * through applyValue as it moves, so edits take effect immediately with no save step. The done
 * button returns to the screen passed in at construction. The game keeps running underneath
 * because the screen does not pause.
 */
package hub.smoothcameramovement.client.gui;

import hub.smoothcameramovement.SmoothCameraConfig;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class SmoothCameraSettingsScreen extends Screen {
    private static final int SLIDER_WIDTH = 200;
    private static final int SLIDER_HEIGHT = 20;
    private static final int BUTTON_WIDTH = 200;
    private static final int BUTTON_HEIGHT = 20;
    private static final Component TITLE = Component.translatable("smoothcameramovement.settings.title");
    
    private final Screen parentScreen;
    
    public SmoothCameraSettingsScreen(Screen parentScreen) {
        super(TITLE);
        this.parentScreen = parentScreen;
    }
    
    @Override
    protected void init() {
        // Widgets are placed relative to the centre, so when init rebuilds them after a resize
        // they stay centred.
        int centerX = this.width / 2;
        int centerY = this.height / 2;
        
        // 平滑因子滑块
        this.addRenderableWidget(new SmoothingFactorSlider(
                centerX - SLIDER_WIDTH / 2, centerY - 50, SLIDER_WIDTH, SLIDER_HEIGHT,
                SmoothCameraConfig.getSmoothingFactor()
        ));
        
        // 基础灵敏度滑块
        this.addRenderableWidget(new BaseSensitivitySlider(
                centerX - SLIDER_WIDTH / 2, centerY - 25, SLIDER_WIDTH, SLIDER_HEIGHT,
                SmoothCameraConfig.getBaseSensitivity()
        ));
        
        // 第三人称禁用选项切换按钮
        this.addRenderableWidget(Button.builder(getThirdPersonButtonText(), button -> {
                    // Flip first, then rebuild the label from the config so it shows the new
                    // on/off value.
                    SmoothCameraConfig.toggleDisableInThirdPerson();
                    button.setMessage(getThirdPersonButtonText());
                })
                .bounds(centerX - BUTTON_WIDTH / 2, centerY, BUTTON_WIDTH, BUTTON_HEIGHT)
                .build());
        
        // 完成按钮
        this.addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> {
                    assert this.minecraft != null;
                    // The parent is whatever screen was open when this one was created; a null
                    // parent closes the screen and returns to gameplay.
                    this.minecraft.setScreen(parentScreen);
                })
                .bounds(centerX - BUTTON_WIDTH / 2 + 25, centerY + 40, BUTTON_WIDTH - 50, BUTTON_HEIGHT)
                .build());
    }
    
    private Component getThirdPersonButtonText() {
        return Component.translatable("smoothcameramovement.settings.disableInThirdPerson", 
                SmoothCameraConfig.isDisableInThirdPerson() ? Component.translatable("options.on") : Component.translatable("options.off"));
    }
    
    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Background first, then the title, then super.render draws the widgets on top.
        this.renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.drawCenteredString(this.font, this.title, this.width / 2, 20, 0xFFFFFF);
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }
    
    @Override
    public boolean isPauseScreen() {
        return false;
    }
    
    // 平滑因子滑块
    private static class SmoothingFactorSlider extends AbstractSliderButton {
        private static final double MIN_VALUE = 0.01;
        private static final double MAX_VALUE = 0.15;
        
        public SmoothingFactorSlider(int x, int y, int width, int height, double currentValue) {
            // Inverted mapping: position 0 is the maximum 0.15 and position 1 the minimum 0.01.
            // For a stored 0.05 the position is 1 - 0.04 / 0.14 ≈ 0.714.
            super(x, y, width, height, Component.empty(), 1.0 - ((currentValue - MIN_VALUE) / (MAX_VALUE - MIN_VALUE)));
            // The label starts empty, so it is filled once here from the initial position.
            updateMessage();
        }
        
        @Override
        protected void updateMessage() {
            setMessage(Component.translatable("smoothcameramovement.settings.smoothingFactor",
                    String.format("%.2f", getSmoothingFactor())));
        }
        
        @Override
        protected void applyValue() {
            // Called as the slider moves, writing straight into the config that the camera code
            // reads.
            SmoothCameraConfig.setSmoothingFactor(getSmoothingFactor());
        }
        
        private double getSmoothingFactor() {
            // Inverse of the constructor mapping: position 0.714 gives 0.15 - 0.14 × 0.714 ≈ 0.05,
            // so dragging right lowers the factor.
            return MAX_VALUE - (MAX_VALUE - MIN_VALUE) * this.value;
        }
    }
    
    // 基础灵敏度滑块
    private static class BaseSensitivitySlider extends AbstractSliderButton {
        private static final double MIN_VALUE = 0.1;
        private static final double MAX_VALUE = 1.0;
        
        public BaseSensitivitySlider(int x, int y, int width, int height, double currentValue) {
            // Linear mapping of 0.1 to 1.0 onto 0 to 1; a stored 0.55 gives position 0.5.
            super(x, y, width, height, Component.empty(), (currentValue - MIN_VALUE) / (MAX_VALUE - MIN_VALUE));
            updateMessage();
        }
        
        @Override
        protected void updateMessage() {
            setMessage(Component.translatable("smoothcameramovement.settings.baseSensitivity",
                    String.format("%.2f", getBaseSensitivity())));
        }
        
        @Override
        protected void applyValue() {
            SmoothCameraConfig.setBaseSensitivity(getBaseSensitivity());
        }
        
        private double getBaseSensitivity() {
            // Position 0.5 gives 0.1 + 0.9 × 0.5 = 0.55, matching the constructor mapping.
            return MIN_VALUE + (MAX_VALUE - MIN_VALUE) * this.value;
        }
    }
}
