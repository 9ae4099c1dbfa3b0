// Stand-in for the QDC API (not the real code): only what the mod calls.
package com.qdc_mod.qdc.API;

import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleCollection;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleItem;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The particle store (an amount per particle type) and the item table (the particles an item is
 * worth, and whether the player has discovered it). The table is read on first use from
 * qdc_items.txt (on the classpath, else stubs/qdc_items.txt under the working directory).
 */
public class Qdc_Api {
    private static final Map<ENUMS.ParticleType, BigDecimal> store = new EnumMap<>(ENUMS.ParticleType.class);
    private static Map<String, Entry> table;

    private static final class Entry {
        boolean discovered;
        final ParticleCollection particles = new ParticleCollection();
    }

    /** The QDC mod's own items, registered under the namespace "qdc". */
    public static class QdcItems {
        public static final Item normalCore = make("normal_core");
        public static final Item normalReciever = make("normal_reciever");
        public static final Item normalTransmitter = make("normal_transmitter");

        public static class machineCores {
            public static final Item core_stone = make("core_stone");
            public static final Item core_iron = make("core_iron");
            public static final Item core_gold = make("core_gold");
            public static final Item core_diamond = make("core_diamond");
            public static final Item core_emerald = make("core_emerald");
            public static final Item core_netherite = make("core_netherite");
        }

        private static Item make(String name) {
            Item item = new Item(new Item.Properties());
            ForgeRegistries.ITEMS.register(new ResourceLocation("qdc", name), item);
            return item;
        }
    }

    // ---- the store

    /** Adds every amount of the collection to the store (null: nothing). */
    public static void addParticles(ParticleCollection pc) {
        if (pc == null) return;
        for (ParticleItem pi : pc.particleList) store.merge(pi.type, amount(pi), BigDecimal::add);
    }

    /** Check only: whether the store holds every amount of the collection (summed per type). */
    public static boolean requestParticleRemove(ParticleCollection pc) {
        if (pc == null) return false;
        for (Map.Entry<ENUMS.ParticleType, BigDecimal> need : totals(pc).entrySet()) {
            if (getParticleAmount(need.getKey()).compareTo(need.getValue()) < 0) return false;
        }
        return true;
    }

    /** Takes the collection out of the store if it is all there; otherwise takes nothing. Returns whether it was taken. */
    public static boolean removeParticles(ParticleCollection pc) {
        if (!requestParticleRemove(pc)) return false;
        for (Map.Entry<ENUMS.ParticleType, BigDecimal> need : totals(pc).entrySet())
            store.put(need.getKey(), getParticleAmount(need.getKey()).subtract(need.getValue()));
        return true;
    }

    public static BigDecimal getParticleAmount(ENUMS.ParticleType type) {
        return store.getOrDefault(type, BigDecimal.ZERO);
    }

    /** The store lives in memory here; there is nothing to write for the player. */
    public static void saveData(Player player) {}

    private static BigDecimal amount(ParticleItem pi) {
        return new BigDecimal(Float.toString(pi.amount));
    }

    private static Map<ENUMS.ParticleType, BigDecimal> totals(ParticleCollection pc) {
        Map<ENUMS.ParticleType, BigDecimal> sum = new EnumMap<>(ENUMS.ParticleType.class);
        for (ParticleItem pi : pc.particleList) sum.merge(pi.type, amount(pi), BigDecimal::add);
        return sum;
    }

    // ---- the item table

    /** A new collection with the particles the item is worth, or null when it is worth none. */
    public static ParticleCollection getItemParticles(Item item) {
        Entry e = entry(item);
        return e == null ? null : e.particles.multiply(1);
    }

    public static boolean isItemDiscovered(Item item) {
        Entry e = entry(item);
        return e != null && e.discovered;
    }

    private static Entry entry(Item item) {
        if (item == null) return null;
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(item);
        return key == null ? null : table().get(key.toString());
    }

    private static synchronized Map<String, Entry> table() {
        if (table == null) table = readTable();
        return table;
    }

    /** Lines "ns:path discovered|undiscovered TYPE=amount ..."; '#' starts a comment. */
    private static Map<String, Entry> readTable() {
        Map<String, Entry> t = new HashMap<>();
        try (BufferedReader in = openTable()) {
            String line;
            int n = 0;
            while ((line = in.readLine()) != null) {
                n++;
                int hash = line.indexOf('#');
                if (hash >= 0) line = line.substring(0, hash);
                line = line.trim();
                if (line.isEmpty()) continue;
                String[] parts = line.split("\\s+");
                if (parts.length < 2 || !(parts[1].equals("discovered") || parts[1].equals("undiscovered")))
                    throw new IllegalStateException("qdc_items.txt line " + n + ": want 'ns:path discovered|undiscovered TYPE=amount ...'");
                Entry e = new Entry();
                e.discovered = parts[1].equals("discovered");
                for (int i = 2; i < parts.length; i++) {
                    String[] kv = parts[i].split("=", 2);
                    if (kv.length != 2) throw new IllegalStateException("qdc_items.txt line " + n + ": bad amount " + parts[i]);
                    e.particles.add(new ParticleItem(ENUMS.ParticleType.valueOf(kv[0]), Float.parseFloat(kv[1])));
                }
                t.put(new ResourceLocation(parts[0]).toString(), e);
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        return t;
    }

    private static BufferedReader openTable() throws IOException {
        InputStream res = Qdc_Api.class.getResourceAsStream("/qdc_items.txt");
        if (res != null) return new BufferedReader(new InputStreamReader(res, StandardCharsets.UTF_8));
        Path file = Path.of("stubs", "qdc_items.txt");
        if (!Files.exists(file)) throw new IllegalStateException("qdc_items.txt is neither on the classpath nor at " + file.toAbsolutePath());
        return Files.newBufferedReader(file, StandardCharsets.UTF_8);
    }

    // ---- host part (tests)

    /** host part: empties the store and rereads the item table (undoing setItemDiscovered). */
    public static synchronized void reset() {
        store.clear();
        table = null;
    }

    /** host part: marks an item of the table as discovered or not; false when the item is not in the table. */
    public static boolean setItemDiscovered(Item item, boolean discovered) {
        Entry e = entry(item);
        if (e == null) return false;
        e.discovered = discovered;
        return true;
    }
}
