// Stand-in for the Architectury API's Platform: it answers the environment that the host started in.
package dev.architectury.platform;

import net.neoforged.api.distmarker.Dist;

public final class Platform {
    /** Set by the host when it starts. */
    public static Dist env;

    public static Dist getEnv() {
        return env;
    }
}
