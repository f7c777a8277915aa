/*
 * Reports the current platform target as the fixed string "neoforge", regardless of runtime state.
 */
package architectury_inject_smoothcameramovement_common_e614ec47a69d49d5aa362ebd5cd0e151_aded7951158d7187014d45c6eefc81fa5480209f24e81f7b596d5edb6a38a574smoothcameramovementcommon1211102devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
         return "neoforge";
    }
}
