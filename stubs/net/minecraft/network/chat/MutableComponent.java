// Stand-in for Minecraft 1.20.1 (not the real code): only what the mod calls.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** A component that can be appended to. */
public class MutableComponent implements Component {
    /**
     * Host part: the language table (English) used for translatable text. Items and enchantments put
     * their English names here when they are made; other keys come from the language files.
     */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    /** host part: the keys of every assets/<namespace>/lang/en_us.json in a classpath folder, read once */
    private static Map<String, String> langFiles;

    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    /** append */
    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /** append(String) */
    public MutableComponent m_130946_(String text) { return m_7220_(Component.m_237113_(text)); }

    private String own() {
        if (literal != null) return literal;
        String pattern = translate(key);
        if (args.length == 0) return pattern;
        Object[] plain = new Object[args.length];
        for (int i = 0; i < args.length; i++) plain[i] = args[i] instanceof Component c ? c.getString() : args[i];
        // String.format fills every specifier, while the game fills only %s and %1$s style slots;
        // a pattern that fails to format is shown unfilled.
        try {
            return String.format(pattern, plain);
        } catch (RuntimeException e) {
            return pattern;
        }
    }

    /** The English text of a key; a key found nowhere stays as it is, as in the game. */
    private static synchronized String translate(String key) {
        if (LANGUAGE.containsKey(key)) return LANGUAGE.get(key);
        if (langFiles == null) {
            langFiles = new HashMap<>();
            try {
                Enumeration<URL> roots = MutableComponent.class.getClassLoader().getResources("assets");
                while (roots.hasMoreElements()) {
                    URL root = roots.nextElement();
                    // Only folders are read; language files inside jars are skipped.
                    if (!"file".equals(root.getProtocol())) continue;
                    File[] namespaces = new File(root.toURI()).listFiles(File::isDirectory);
                    for (File namespace : namespaces) {
                        File lang = new File(namespace, "lang/en_us.json");
                        if (!lang.isFile()) continue;
                        try (Reader r = Files.newBufferedReader(lang.toPath())) {
                            JsonParser.parseReader(r).getAsJsonObject().entrySet()
                                    .forEach(e -> langFiles.put(e.getKey(), e.getValue().getAsString()));
                        }
                    }
                }
            } catch (IOException | URISyntaxException e) {
                throw new IllegalStateException("cannot read the language files", e);
            }
        }
        return langFiles.getOrDefault(key, key);
    }

    @Override public String getString() {
        StringBuilder sb = new StringBuilder(own());
        for (Component c : siblings) sb.append(c.getString());
        return sb.toString();
    }

    @Override public String toString() {
        return (literal != null ? "literal{" + literal + "}" : "translation{key='" + key + "'}") + (siblings.isEmpty() ? "" : ", siblings=" + siblings);
    }

    @Override public boolean equals(Object o) {
        return o instanceof MutableComponent m && Objects.equals(m.literal, literal) && Objects.equals(m.key, key)
                && java.util.Arrays.equals(m.args, args) && m.siblings.equals(siblings);
    }

    @Override public int hashCode() { return Objects.hash(literal, key, siblings); }
}
