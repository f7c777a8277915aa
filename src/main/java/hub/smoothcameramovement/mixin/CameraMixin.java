/*
 * Replaces vanilla mouse turning with eased turning, injected at the head of
 * MouseHandler.turnPlayer. An active call adds the scaled cursor travel to a target yaw and pitch,
 * moves the player's rotation a fraction of the way toward it, and cancels the vanilla turn.
 * Bypassed calls return without cancelling. The disabled, locked and third-person bypasses also
 * clear the initialized flag, so the next active call reseeds the target from the player's
 * rotation instead of jumping.
 */
package hub.smoothcameramovement.mixin;

import hub.smoothcameramovement.SmoothCameraConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.MouseHandler;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MouseHandler.class)
public class CameraMixin {
    @Shadow
    @Final
    private Minecraft minecraft;
    
    // 目标旋转角度
    @Unique
    private double smoothcameramovement$targetYaw = 0;
    @Unique
    private double smoothcameramovement$targetPitch = 0;
    
    // 是否已经初始化目标角度
    @Unique
    private boolean smoothcameramovement$initialized = false;
    
    // 鼠标位置
    @Unique
    private double smoothcameramovement$lastMouseX = 0;
    @Unique
    private double smoothcameramovement$lastMouseY = 0;
    
    // 记录菜单状态
    @Unique
    private boolean smoothcameramovement$wasInMenu = false;
    
    /**
     * 标准化角度差值，确保在 -180 到 180 之间
     */
    @Unique
    private double smoothcameramovement$normalizeAngle(double angleDiff) {
        // Java's % keeps the sign, so -370 becomes -10, and 350 becomes -10 after subtracting 360,
        // giving the shorter turn direction.
        angleDiff = angleDiff % 360.0;
        if (angleDiff > 180.0) angleDiff -= 360.0;
        else if (angleDiff < -180.0) angleDiff += 360.0;
        return angleDiff;
    }
    
    // 非第一人称下视角静止超过 500 毫秒后锁定，不再平滑处理
    @Unique
    private boolean smoothcameramovement$cameraLocked = false;
    @Unique
    private long smoothcameramovement$lastCameraMoveTime = 0;
    
    // 注入到原版的鼠标移动处理
    @Inject(method = "turnPlayer(D)V", at = @At("HEAD"), cancellable = true)
    private void onTurnPlayer(CallbackInfo ci) {
        // Clearing the flag forces a reseed when smoothing is switched back on.
        if (!SmoothCameraConfig.isEnabled()) {
            smoothcameramovement$initialized = false;
            return;
        }
        if (minecraft.player == null) return;
        
        long currentTime = System.currentTimeMillis();
        float rotDiff = Math.abs(minecraft.player.yRotO - minecraft.player.getYRot());
        
        if (!minecraft.options.getCameraType().isFirstPerson()) {
            // Outside first person, a yaw within 0.01 degrees of the previous tick starts a timer,
            // and the camera locks once more than 500 ms have passed; any larger yaw change resets
            // both.
            if (rotDiff < 0.01f) {
                if (smoothcameramovement$lastCameraMoveTime == 0) {
                    smoothcameramovement$lastCameraMoveTime = currentTime;
                } else if (currentTime - smoothcameramovement$lastCameraMoveTime > 500) {
                    smoothcameramovement$cameraLocked = true;
                }
            } else {
                smoothcameramovement$lastCameraMoveTime = 0;
                smoothcameramovement$cameraLocked = false;
            }
        } else {
            smoothcameramovement$lastCameraMoveTime = 0;
            smoothcameramovement$cameraLocked = false;
        }
        
        // While locked, vanilla turns the camera, and the first yaw change it causes clears the
        // lock on a later call.
        if (smoothcameramovement$cameraLocked && !minecraft.options.getCameraType().isFirstPerson()) {
            smoothcameramovement$initialized = false;
            return;
        }
        
        if (SmoothCameraConfig.isDisableInThirdPerson() &&
                !minecraft.options.getCameraType().isFirstPerson()) {
            smoothcameramovement$initialized = false;
            return;
        }
        
        // 检查菜单状态
        boolean inMenu = minecraft.isPaused() || minecraft.screen != null;
        boolean menuJustClosed = smoothcameramovement$wasInMenu && !inMenu;
        // Updated before the early return so the first call after a menu sees the transition.
        smoothcameramovement$wasInMenu = inMenu;
        
        if (inMenu) return; // 菜单打开时不处理
        
        // 直接获取鼠标在窗口中的位置
        double currentMouseX = minecraft.mouseHandler.xpos();
        // With Y negated and then subtracted from pitch, moving the mouse down looks down: ypos
        // going from 100 to 110 gives deltaY -10, and at sensitivity 0.5 the target pitch rises by
        // 5.
        double currentMouseY = -minecraft.mouseHandler.ypos(); // 添加负号以反转Y轴
        
        // Right after a menu closes this branch is skipped and the cursor reseeded, so travel
        // during the menu is not counted.
        if (smoothcameramovement$initialized && !menuJustClosed) {
            // 计算鼠标移动增量
            double deltaX = currentMouseX - smoothcameramovement$lastMouseX;
            double deltaY = currentMouseY - smoothcameramovement$lastMouseY;
            
            // 更新上一次鼠标位置
            smoothcameramovement$lastMouseX = currentMouseX;
            smoothcameramovement$lastMouseY = currentMouseY;
            
            // 应用基础灵敏度
            if (deltaX != 0 || deltaY != 0) {
                double baseSensitivity = SmoothCameraConfig.getBaseSensitivity();
                // Window pixels become degrees through base sensitivity alone: 20 pixels at 0.5 is
                // 10 degrees.
                float adjustedDeltaX = (float) (deltaX * baseSensitivity);
                float adjustedDeltaY = (float) (deltaY * baseSensitivity);
                
                // 计算目标朝向
                smoothcameramovement$targetYaw += adjustedDeltaX;
                smoothcameramovement$targetPitch -= adjustedDeltaY; // 反转鼠标Y轴
                
                // 限制视角角度
                if (smoothcameramovement$targetPitch > 90) smoothcameramovement$targetPitch = 90;
                if (smoothcameramovement$targetPitch < -90) smoothcameramovement$targetPitch = -90;
            }
            
            // 获取当前朝向
            float currentYaw = minecraft.player.getYRot();
            float currentPitch = minecraft.player.getXRot();
            
            // 计算当前朝向与目标朝向的差值
            double yawDiff = smoothcameramovement$normalizeAngle(smoothcameramovement$targetYaw - currentYaw);
            double pitchDiff = smoothcameramovement$targetPitch - currentPitch;
            
            // 使用平滑因子计算移动步长 - 这部分实现了平滑效果
            double yawFactor = SmoothCameraConfig.getSmoothingFactor();
            double pitchFactor = SmoothCameraConfig.getSmoothingFactor();
            
            // 计算新的朝向，差值较大时加快过渡
            if (Math.abs(yawDiff) > 10) yawFactor *= 1.5;
            if (Math.abs(pitchDiff) > 10) pitchFactor *= 1.5;
            float newYaw = currentYaw + (float) (yawDiff * yawFactor);
            float newPitch = currentPitch + (float) (pitchDiff * pitchFactor);
            
            // 更新玩家视角
            minecraft.player.setYRot(newYaw);
            minecraft.player.setXRot(newPitch);
            
            // 取消原始处理
            ci.cancel();
            return;
        }
        
        // 首次初始化
        smoothcameramovement$targetYaw = minecraft.player.getYRot();
        smoothcameramovement$targetPitch = minecraft.player.getXRot();
        
        // 记录初始鼠标位置
        smoothcameramovement$lastMouseX = currentMouseX;
        smoothcameramovement$lastMouseY = currentMouseY;
        
        smoothcameramovement$initialized = true;
        
        // 取消原始处理，但本次不进行旋转
        ci.cancel();
    }
}
