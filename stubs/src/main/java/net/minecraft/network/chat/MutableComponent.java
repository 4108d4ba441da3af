// Stand-in (stubs/) for Minecraft 1.20.1: only what the mod calls, so it can run without the game.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import standin.Loader;

public class MutableComponent implements Component {
    private final String text;
    private final String translationKey;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    MutableComponent(String text, String translationKey) {
        this.text = text;
        this.translationKey = translationKey;
    }

    public MutableComponent m_6270_(Style style) {
        this.style = style;
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    private String own() { return text != null ? text : Loader.LANG.getOrDefault(translationKey, translationKey); }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(own());
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }

    /** The text as printed in chat: a clickable part is followed by its command, as <cmd>. */
    public String chatText() {
        StringBuilder sb = new StringBuilder(own());
        if (style.clickEvent != null) sb.append('<').append(style.clickEvent.value()).append('>');
        siblings.forEach(s -> sb.append(s instanceof MutableComponent m ? m.chatText() : s.getString()));
        return sb.toString();
    }
}
