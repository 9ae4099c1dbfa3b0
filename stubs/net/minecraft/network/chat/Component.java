// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.network.chat;


/** A piece of chat text: literal or translatable, with appended siblings. */
public interface Component {
    /** The plain text: literals as given, translatable keys through the (English) language table, siblings appended. */
    String getString();

    /** literal */
    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null, new Object[0]); }

    /** translatable */
    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key, new Object[0]); }
}
