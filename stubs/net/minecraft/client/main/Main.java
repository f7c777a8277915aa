// Stand-in for the game's launcher. It plays NeoForge and the game for this mod: it starts the mod as
// NeoForge does, weaves its mixins as the mixin runtime would, then plays one typed input a line.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.architectury.platform.Platform;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class Main {
    private static int frames;

    /**
     * The game's launcher parses launch options and opens a window, but this one reads typed input
     * lines instead.
     */
    public static void main(String[] args) throws Exception {
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), System.out);
    }

    public static void run(BufferedReader input, PrintStream out) throws Exception {
        Minecraft minecraft = start(out);
        LocalPlayer player = minecraft.player;
        Component shown = null;
        for (String line; (line = input.readLine()) != null; ) {
            try {
                play(minecraft, line.trim().split("\\s+"), out);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                out.println("malformed input: " + line);
            }
            out.printf("yaw %.2f pitch %.2f%n", player.getYRot(), player.getXRot());
            if (player.overlayMessage != shown) {
                shown = player.overlayMessage;
                out.println("action bar: " + shown);
            }
            if (minecraft.screen != null) {
                GuiGraphics graphics = new GuiGraphics();
                minecraft.screen.render(graphics, 0, 0, 0);
                graphics.lines.forEach(drawn -> out.println("  " + drawn));
            }
        }
    }

    private static Minecraft start(PrintStream out) throws Exception {
        Platform.env = Dist.CLIENT;
        Minecraft minecraft = new Minecraft();
        frames = 0;
        String modsToml = resource("META-INF/neoforge.mods.toml");
        Language.load(value(modsToml, "modId"));
        IEventBus modBus = BusBuilder.builder().build();
        Class.forName("hub.smoothcameramovement.forge.SmoothcameramovementForge").getConstructor(IEventBus.class).newInstance(modBus);
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterKeyMappingsEvent(minecraft.options));
        JsonObject mixins = JsonParser.parseString(resource(value(modsToml, "config"))).getAsJsonObject();
        for (JsonElement name : mixins.getAsJsonArray("client")) {
            weave(minecraft, Class.forName(mixins.get("package").getAsString() + "." + name.getAsString()));
        }
        minecraft.level = new ClientLevel();
        minecraft.player = new LocalPlayer();
        for (KeyMapping mapping : minecraft.options.keyMappings) {
            out.printf("key mapping: %s = %c (%s)%n", Language.getOrDefault(mapping.name), (char) mapping.key,
                    Language.getOrDefault(mapping.category));
        }
        return minecraft;
    }

    /** One mixin instance for the game's MouseHandler; its handler runs at the head of turnPlayer. */
    private static void weave(Minecraft minecraft, Class<?> mixin) throws Exception {
        Object instance = mixin.getDeclaredConstructor().newInstance();
        Field shadow = mixin.getDeclaredField("minecraft");
        shadow.setAccessible(true);
        shadow.set(instance, minecraft);
        // Each declared method taking exactly one CallbackInfo is hooked to the head of turnPlayer
        // whatever its annotation names, whereas the mixin runtime follows each injection's own
        // target and point.
        for (Method handler : mixin.getDeclaredMethods()) {
            if (Arrays.equals(handler.getParameterTypes(), new Class<?>[] {CallbackInfo.class})) {
                handler.setAccessible(true);
                minecraft.mouseHandler.turnPlayerHead.add(ci -> {
                    try {
                        handler.invoke(instance, ci);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e.getCause());
                    }
                });
            }
        }
    }

    private static void play(Minecraft minecraft, String[] words, PrintStream out) throws InterruptedException {
        switch (words[0]) {
            case "key" -> {
                if (!words[1].matches("[A-Za-z0-9]")) {
                    out.println("not a letter or digit key: " + words[1]);
                    return;
                }
                int key = Character.toUpperCase(words[1].charAt(0));
                if (minecraft.screen != null) {
                    out.println("the open screen takes the key");
                }
                for (KeyMapping mapping : minecraft.options.keyMappings) {
                    mapping.setDown(mapping.key == key && minecraft.screen == null);
                }
                minecraft.tick();
                minecraft.options.keyMappings.forEach(mapping -> mapping.setDown(false));
                minecraft.tick(); // the game ticks on after the key is let go
            }
            case "move" -> {
                minecraft.mouseHandler.onMove(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                frames(minecraft, 1);
            }
            case "frames" -> frames(minecraft, Integer.parseInt(words[1]));
            case "click" -> {
                if (minecraft.screen == null) {
                    out.println("no screen open to click");
                } else {
                    minecraft.screen.mouseClicked(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
                }
            }
            case "camera" -> minecraft.options.setCameraType(minecraft.options.getCameraType().cycle());
            case "wait" -> Thread.sleep(Long.parseLong(words[1]));
            default -> out.println("unknown input: " + String.join(" ", words));
        }
    }

    /** Frames of the game; a client tick runs after every third. */
    private static void frames(Minecraft minecraft, int count) {
        for (int i = 0; i < count; i++) {
            minecraft.mouseHandler.turnPlayer(0.0);
            // The game ticks twenty times a second by the clock, not by frames. Here a tick
            // follows every third frame, and the counter runs on across input lines.
            if (++frames % 3 == 0) {
                minecraft.tick();
            }
        }
    }

    /** The first value given to the name in a TOML file. */
    private static String value(String toml, String name) {
        return toml.replaceFirst("(?s).*?\\b" + name + " = \"([^\"]+)\".*", "$1");
    }

    private static String resource(String path) throws Exception {
        return new String(Main.class.getResourceAsStream("/" + path).readAllBytes(), StandardCharsets.UTF_8);
    }
}
