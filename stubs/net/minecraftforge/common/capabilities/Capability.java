// Stand-in for Forge 47 (not the real code): only what the mod calls.
package net.minecraftforge.common.capabilities;

/** A capability key; providers compare it by identity. */
public class Capability<T> {
    private final String name;

    Capability(String name) { this.name = name; }

    @Override
    public String toString() { return "Capability{" + name + "}"; }
}
