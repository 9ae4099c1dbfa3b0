// Stand-in for Forge 47 (not the real code): only what the mod calls.
package net.minecraftforge.common.capabilities;

import javax.annotation.Nullable;
import net.minecraft.core.Direction;
import net.minecraftforge.common.util.LazyOptional;

/** Base of BlockEntity. No capabilities are attached from outside here, so the base answer is empty. */
public abstract class CapabilityProvider<B> implements ICapabilityProvider {
    protected CapabilityProvider(Class<B> baseClass) {}

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        return LazyOptional.empty();
    }

    /**
     * Forge's act on attached capabilities; empty here.
     */
    public void invalidateCaps() {}

    public void reviveCaps() {}
}
