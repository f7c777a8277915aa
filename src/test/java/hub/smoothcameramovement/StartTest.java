/*
 * Drives the mod end to end through the stub launcher. run feeds typed input lines to Main.run and
 * returns what it prints, and views keeps the yaw and pitch line printed after each input. Each
 * run builds a new Minecraft and mod instance, but SmoothCameraConfig, Platform.env and the
 * Architectury listener list are static, so they carry over between runs and between tests.
 */
package hub.smoothcameramovement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import architectury_inject_smoothcameramovement_common_e614ec47a69d49d5aa362ebd5cd0e151_aded7951158d7187014d45c6eefc81fa5480209f24e81f7b596d5edb6a38a574smoothcameramovementcommon1211102devjar.PlatformMethods;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.platform.Platform;
import hub.smoothcameramovement.client.KeyBindings;
import hub.smoothcameramovement.client.gui.SmoothCameraSettingsScreen;
import hub.smoothcameramovement.forge.SmoothcameramovementForge;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.main.Main;
import net.minecraft.locale.Language;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;

public class StartTest {
    /** What the README's start prints for the input lines. */
    public static String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Main.run(new BufferedReader(new StringReader(String.join("\n", lines))), new PrintStream(out, true));
        return out.toString();
    }

    public static List<String> views(String output) {
        // Main prints exactly one yaw line after every input line, so index i is the view after
        // input i, and run() with no input gives an empty list.
        return output.lines().filter(line -> line.startsWith("yaw ")).toList();
    }

    @Test
    void loadingRegistersKeysAndListeners() throws Exception {
        String output = run();
        // The settings key shows as 0 because Main prints each key code with %c, and the names
        // come from the mod's en_us.json.
        assertTrue(output.contains("key mapping: Open Smooth Camera Settings = 0 (Smooth Camera Movement)"), output);
        assertTrue(output.contains("key mapping: Toggle Smooth Camera = K (Smooth Camera Movement)"), output);
        assertFalse(ClientTickEvent.CLIENT_POST.isEmpty());
        // The game's own tick event, alone, reaches the keys.
        KeyBindings.TOGGLE_SMOOTH_CAMERA.setDown(true);
        // setDown(true) above queued one click, and this post must consume it and flip enabled for
        // the check below to hold.
        NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.ClientTickEvent.Post());
        assertFalse(SmoothCameraConfig.isEnabled());
        KeyBindings.TOGGLE_SMOOTH_CAMERA.setDown(false);

        // This is a fresh bus, apart from the one Main built, so only this construction's
        // key-mapping listener answers the post below.
        IEventBus modBus = BusBuilder.builder().build();
        new SmoothcameramovementForge(modBus);
        assertTrue(SmoothCameraConfig.isEnabled());
        Options options = new Options();
        modBus.post(new RegisterKeyMappingsEvent(options));
        // The expected list follows registration order, and because Options keeps a LinkedHashSet,
        // a mapping registered twice still appears once.
        assertEquals(List.of(KeyBindings.OPEN_SETTINGS, KeyBindings.TOGGLE_SMOOTH_CAMERA), List.copyOf(options.keyMappings));
    }

    @Test
    void dedicatedServerRegistersNothing() {
        // Platform.env stays DEDICATED_SERVER after this test until the next run sets it back to
        // CLIENT.
        Platform.env = Dist.DEDICATED_SERVER;
        // The new Minecraft becomes the instance that KeyMappingRegistry writes into, so an empty
        // key list means nothing was registered.
        Minecraft minecraft = new Minecraft();
        int listeners = ClientTickEvent.CLIENT_POST.size();
        new SmoothcameramovementForge(BusBuilder.builder().build());
        assertTrue(minecraft.options.keyMappings.isEmpty());
        assertEquals(listeners, ClientTickEvent.CLIENT_POST.size());
    }

    @Test
    void eachPressOfKTogglesOnce() throws Exception {
        // Views go key K at index 0, frames 1 at index 1 and the move at index 2. With smoothing
        // off, the game turns 100 px * 0.15 = 15 degrees.
        String output = run("key K", "frames 1", "move 100 0", "key K");
        assertTrue(output.contains("action bar: [#ffaa00]Smooth Camera[#ffaa00]: [#ff5555]Disabled\n"), output);
        // The camera stands aside at once: the game's own turning.
        assertEquals("yaw 15.00 pitch 0.00", views(output).get(2));
        assertTrue(output.endsWith("action bar: [#ffaa00]Smooth Camera[#ffaa00]: [#55ff55]Enabled\n"), output);
    }

    @Test
    void settingsScreenOpensOnZeroAndWritesEachChange() throws Exception {
        // On a slider spanning x 100..300, x 100 gives value 0 and x 299 gives (299 - 100) / 199 =
        // 1. The stub applies a value only when it changes.
        String output = run("key 0", "click 100 80", "click 299 105", "click 200 130");
        assertInstanceOf(SmoothCameraSettingsScreen.class, Minecraft.getInstance().screen);
        // isPaused is false with a screen open only when that screen is not a pause screen, so the
        // game keeps ticking behind it.
        assertFalse(Minecraft.getInstance().isPaused());
        assertTrue(output.contains("text \"Smooth Camera Settings\" centred at 200,20"), output);
        assertTrue(output.contains("box 100,70 to 300,90\n  text \"Smoothing Factor: 0.08\""), output);
        assertTrue(output.contains("text \"Smoothing Factor: 0.15\""), output);
        assertTrue(output.contains("text \"Base Sensitivity: 1.00\""), output);
        assertTrue(output.contains("text \"Disable in Third Person: options.on\""), output);
        assertTrue(SmoothCameraConfig.isDisableInThirdPerson());

        // Done; the camera reads the new values at once: 100 * 1.0 degrees away, moved by 0.15 * 1.5.
        output = run("key 0", "click 200 170", "frames 1", "move 100 0");
        assertNull(Minecraft.getInstance().screen);
        // Index 3 is the move. No settings are reset between runs, so this run keeps the 0.15 and
        // 1.00 set by the first.
        assertEquals("yaw 22.50 pitch 0.00", views(output).get(3));
    }

    @Test
    void platformTargetIsNeoForge() {
        assertEquals("neoforge", PlatformMethods.getCurrentTarget());
    }

    @Test
    void everyTranslationKeyHasEnglishText() throws Exception {
        Language.load(Smoothcameramovement.MOD_ID);
        // This matches quoted literals of two or more dotted words, and only those containing the
        // mod id are treated as translation keys.
        Pattern literal = Pattern.compile("\"(\\w+(\\.\\w+)+)\"");
        try (Stream<Path> files = Files.walk(Path.of("src/main/java"))) {
            for (Path file : files.filter(Files::isRegularFile).toList()) {
                Matcher matcher = literal.matcher(Files.readString(file));
                while (matcher.find()) {
                    String key = matcher.group(1);
                    if (key.contains(Smoothcameramovement.MOD_ID)) {
                        // The stub Language returns the key itself when en_us.json lacks it, so
                        // any difference means English text exists.
                        assertNotEquals(key, Language.getOrDefault(key));
                    }
                }
            }
        }
    }
}
