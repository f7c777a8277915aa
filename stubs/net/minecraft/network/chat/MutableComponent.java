// Stand-in for Minecraft 1.21.1's mutable component: literal or translated text, a style and appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.UnaryOperator;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String keyOrText;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(String keyOrText, Object[] args) {
        this.keyOrText = keyOrText;
        this.args = args;
    }

    public MutableComponent withStyle(UnaryOperator<Style> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    private String ownText() {
        if (args == null) {
            return keyOrText;
        }
        Object[] values = args.clone();
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof Component component) {
                values[i] = component.getString();
            }
        }
        // Formats with full String.format patterns, unlike Minecraft, which substitutes only %s
        // and %n$s placeholders.
        return String.format(Locale.ROOT, Language.getOrDefault(keyOrText), values);
    }

    @Override
    public String getString() {
        return text(false);
    }

    /** The text with each part's colour before it, as [#rrggbb]. */
    @Override
    public String toString() {
        // Minecraft's toString instead gives a debug dump of contents, style and siblings.
        return text(true);
    }

    private String text(boolean coloured) {
        StringBuilder text = new StringBuilder();
        if (coloured && style.color != null) {
            text.append(String.format("[#%06x]", style.color));
        }
        text.append(ownText());
        siblings.forEach(sibling -> text.append(coloured ? sibling.toString() : sibling.getString()));
        return text.toString();
    }
}
