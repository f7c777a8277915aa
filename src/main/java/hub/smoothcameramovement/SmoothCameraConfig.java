/*
 * Holds the smoothing settings as static fields behind plain getters, setters and two toggles. The
 * setters store any value without a range check, and enabled starts true.
 */
package hub.smoothcameramovement;

public class SmoothCameraConfig {
    // Shared in memory: what the toggle or the settings screen sets, the camera reads on its next frame.
    private static boolean enabled = true;
    /**
     * This is the fraction of the remaining angle the view covers each frame: 0.08 of a 5.5 degree
     * gap moves it 0.44 degrees.
     */
    private static double smoothingFactor = 0.08;
    /**
     * This is the degrees of target turn per pixel of cursor travel, so 10 px at 0.55 asks for 5.5
     * degrees.
     */
    private static double baseSensitivity = 0.55;
    private static boolean disableInThirdPerson = false;
    
    public static boolean isEnabled() {
        return enabled;
    }
    
    public static void setEnabled(boolean value) {
        enabled = value;
    }
    
    public static void toggleEnabled() {
        enabled = !enabled;
    }
    
    public static double getSmoothingFactor() {
        return smoothingFactor;
    }
    
    public static void setSmoothingFactor(double value) {
        smoothingFactor = value;
    }
    
    public static double getBaseSensitivity() {
        return baseSensitivity;
    }
    
    public static void setBaseSensitivity(double value) {
        baseSensitivity = value;
    }
    
    public static boolean isDisableInThirdPerson() {
        return disableInThirdPerson;
    }
    
    public static void toggleDisableInThirdPerson() {
        disableInThirdPerson = !disableInThirdPerson;
    }
}
