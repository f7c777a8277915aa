// Stand-in for Minecraft 1.21.1's options: the game's key list and the camera type.
package net.minecraft.client;

import java.util.LinkedHashSet;
import java.util.Set;

public class Options {
    /** Each mapping once, however often it is registered. */
    public final Set<KeyMapping> keyMappings = new LinkedHashSet<>();
    private CameraType cameraType = CameraType.FIRST_PERSON;

    public CameraType getCameraType() {
        return cameraType;
    }

    public void setCameraType(CameraType cameraType) {
        this.cameraType = cameraType;
    }
}
