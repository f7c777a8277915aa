// Stand-in for Minecraft 1.21.1's language: the English text of each loaded mod; a key with no entry stays the key.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;

public class Language {
    private static final Map<String, String> TEXT = new HashMap<>();

    public static void load(String modId) throws IOException {
        String path = "/assets/" + modId + "/lang/en_us.json";
        try (Reader reader = new InputStreamReader(Language.class.getResourceAsStream(path), StandardCharsets.UTF_8)) {
            JsonParser.parseReader(reader).getAsJsonObject().asMap().forEach((key, text) -> TEXT.put(key, text.getAsString()));
        }
    }

    public static String getOrDefault(String key) {
        return TEXT.getOrDefault(key, key);
    }
}
