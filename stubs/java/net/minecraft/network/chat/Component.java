package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/** Stand-in for Minecraft's chat text: plain text and an optional colour; translatable text shows its key. */
public class Component {
    private final String text;
    private ChatFormatting style;

    private Component(String text) {
        this.text = text;
    }

    public static Component m_237113_(String text) {
        return new Component(text);
    }

    public static Component m_237115_(String key) {
        return new Component(key);
    }

    /**
     * Replaces any earlier colour; Minecraft merges the new format into the style.
     */
    public Component m_130940_(ChatFormatting style) {
        this.style = style;
        return this;
    }

    public String getString() {
        return text;
    }

    public ChatFormatting style() {
        return style;
    }
}
