/*
 * Declares the settings and toggle key mappings, registers them with the platform, and turns their
 * presses into actions each time checkKeybindings is polled. register is called once during client
 * setup, and checkKeybindings after each client tick. The settings key opens the settings screen
 * once per queued click. The toggle key flips the smooth-camera switch on the press edge only and
 * shows the new state in the action bar.
 */
package hub.smoothcameramovement.client;

import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import hub.smoothcameramovement.SmoothCameraConfig;
import hub.smoothcameramovement.client.gui.SmoothCameraSettingsScreen;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

public class KeyBindings {
    // 打开设置界面的按键 (默认为 0 键)
    public static final KeyMapping OPEN_SETTINGS = new KeyMapping(
            "key.smoothcameramovement.settings", // 本地化键
            GLFW.GLFW_KEY_0,
            "key.categories.smoothcameramovement" // 本地化分类
    );
    
    // 切换平滑相机的按键（默认为 K 键）
    public static final KeyMapping TOGGLE_SMOOTH_CAMERA = new KeyMapping(
            "key.smoothcameramovement.toggle",
            GLFW.GLFW_KEY_K,
            "key.categories.smoothcameramovement"
    );
    
    // 记录切换按键上一次是否按下，避免重复触发
    private static boolean wasToggleKeyPressed = false;
    
    /**
     * 注册按键绑定
     */
    public static void register() {
        KeyMappingRegistry.register(OPEN_SETTINGS);
        KeyMappingRegistry.register(TOGGLE_SMOOTH_CAMERA);
    }
    
    /**
     * 检查按键绑定并处理操作
     */
    public static void checkKeybindings() {
        Minecraft client = Minecraft.getInstance();
        
        // 检查 0 键按下，打开设置界面
        while (OPEN_SETTINGS.consumeClick()) {
            client.setScreen(new SmoothCameraSettingsScreen(client.screen));
        }
        
        // 检查 K 键切换平滑相机
        boolean isTogglePressed = TOGGLE_SMOOTH_CAMERA.isDown();
        // Acts only on the false-to-true transition, so holding the key across many ticks toggles
        // once.
        if (isTogglePressed && !wasToggleKeyPressed) {
            // 按键刚刚被按下（不是持续按住）
            SmoothCameraConfig.toggleEnabled();
            
            // 显示消息提示
            if (client.player != null) {
                // Read after the toggle, so the message shows the new state: green for enabled,
                // red for disabled.
                String statusKey = SmoothCameraConfig.isEnabled() ? 
                    "message.smoothcameramovement.enabled" : 
                    "message.smoothcameramovement.disabled";
                
                Component status = Component.translatable(statusKey)
                    .withStyle(style -> style.withColor(SmoothCameraConfig.isEnabled() ? 0x55FF55 : 0xFF5555));
                
                client.player.displayClientMessage(
                    Component.translatable("message.smoothcameramovement.toggle")
                        .withStyle(style -> style.withColor(0xFFAA00))
                        .append(Component.literal(": ").withStyle(style -> style.withColor(0xFFAA00)))
                        .append(status),
                    true // 显示在动作栏
                );
            }
        }
        // Stored on every poll, including ones where the key is up, so the next press is seen as a
        // new edge.
        wasToggleKeyPressed = isTogglePressed;
    }
}
