// Stand-in host (not Minecraft or Forge code): what Forge and the game do around the mod, kept small.
package standin;

import com.qdc_mod.qdc.API.Qdc_Api;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * One game: a server with one level and one player, the mod loaded into it. The mod is loaded
 * once per JVM (its registers are static); each Game gets a new level and player.
 */
public class Game {
    /** The name of the creative tab registry (Registries.CREATIVE_MODE_TAB). */
    public static final ResourceLocation CREATIVE_MODE_TAB = new ResourceLocation("minecraft", "creative_mode_tab");

    private static Class<?> modClass;
    private static Object mod;
    private static String modId;

    public final MinecraftServer server;
    public final ServerLevel level;
    public final ServerPlayer player;

    /** Loads the mod (first call only) and starts a new game with it. */
    public static Game load(String modClassName) {
        loadMod(modClassName);
        return new Game();
    }

    /** The mod id of the loaded mod (its @Mod value). */
    public static String modId() {
        return modId;
    }

    /**
     * As Forge does: vanilla blocks and items exist first; the @Mod class is constructed with a
     * fresh mod bus; the registry events fire on that bus for blocks, items, block entity types,
     * menu types and creative tabs; then common setup and client setup.
     */
    public static synchronized void loadMod(String modClassName) {
        if (modClass != null) {
            if (!modClass.getName().equals(modClassName))
                throw new IllegalStateException("a different mod is already loaded: " + modClass.getName());
            return;
        }
        try {
            initClass("net.minecraft.world.level.block.Blocks");
            initClass("net.minecraft.world.item.Items");
            initClass(Qdc_Api.QdcItems.machineCores.class.getName());
            Class<?> cls = Class.forName(modClassName);
            Mod annotation = cls.getAnnotation(Mod.class);
            if (annotation == null) throw new IllegalArgumentException(modClassName + " has no @Mod annotation");
            IEventBus modBus = FMLJavaModLoadingContext.begin().getModEventBus();
            Constructor<?> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            Object instance = ctor.newInstance();
            // Only these five registries get a RegisterEvent here; Forge fires one for every
            // registry.
            modBus.post(new RegisterEvent(ForgeRegistries.BLOCKS));
            modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
            modBus.post(new RegisterEvent(ForgeRegistries.BLOCK_ENTITY_TYPES));
            modBus.post(new RegisterEvent(ForgeRegistries.MENU_TYPES));
            modBus.post(new RegisterEvent(ForgeRegistries.byName(CREATIVE_MODE_TAB)));
            // Forge hands setup events to mods in parallel; here they run one after another on
            // this thread.
            modBus.post(new FMLCommonSetupEvent());
            modBus.post(new FMLClientSetupEvent());
            modClass = cls;
            mod = instance;
            modId = annotation.value();
        } catch (ClassNotFoundException | NoSuchMethodException | InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot load mod " + modClassName + ": " + e, e);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            if (c instanceof RuntimeException r) throw r;
            if (c instanceof Error err) throw err;
            throw new IllegalStateException(c);
        }
    }

    private static void initClass(String name) throws ClassNotFoundException {
        Class.forName(name, true, Game.class.getClassLoader());
    }

    private Game() {
        server = new MinecraftServer();
        // Every world gets the same seed, so its random source (fishing rolls, drops) repeats from run to run.
        level = new ServerLevel(server, 20261212L);
        player = new ServerPlayer(server, level);
        server.m_6846_().addPlayer(player);
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_ = level;
        mc.f_91074_ = player;
        mc.f_91080_ = null;
        MinecraftForge.EVENT_BUS.post(new AttachCapabilitiesEvent<>(Entity.class, player));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** Sets a block as a command would (setBlockAndUpdate). */
    public void place(BlockPos pos, BlockState state) {
        level.m_46597_(pos, state);
    }

    /**
     * The player places a block item at pos so that the block faces `facing` (a machine faces
     * back at the player, so the player looks the other way): the block's getStateForPlacement,
     * setBlock, setPlacedBy, one item used up. Returns the placed state (null: the block refused).
     */
    public BlockState placeBlock(BlockPos pos, Item item, Direction facing) {
        if (!(item instanceof BlockItem blockItem)) throw new IllegalArgumentException(item + " is not a block item");
        ItemStack stack = new ItemStack(item);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        if (facing.m_122434_() != Direction.Axis.Y) player.m_146922_(facing.m_122424_().m_122416_() * 90f);
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false);
        BlockPlaceContext context = new BlockPlaceContext(player, InteractionHand.MAIN_HAND, stack, hit);
        Block block = blockItem.m_40614_();
        BlockState state = block.m_5573_(context);
        if (state == null) return null;
        // Unlike BlockItem.place, neither canSurvive nor collision is checked before the block is
        // set.
        level.m_7731_(pos, state, 3);
        block.m_6402_(level, pos, state, player, stack);
        // BlockItem.place skips this in creative mode; here one item is always used up.
        stack.m_41774_(1);
        return state;
    }

    /** The player right-clicks the block at pos (server side, main hand, hit on its top face). */
    public InteractionResult rightClick(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false);
        // The game reaches Block.use through ServerPlayerGameMode, which also handles spectators
        // and sneaking; this calls it directly.
        return state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, hit);
    }

    /** The player uses the stack (put in the main hand) in the air. */
    public InteractionResultHolder<ItemStack> useItem(ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
    }

    /** An entity steps on the block at pos. */
    public void stepOn(Entity entity, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        state.m_60734_().m_141947_(level, pos, state, entity);
    }

    /** Runs n game ticks of the level. */
    public void tick(int n) {
        for (int i = 0; i < n; i++) level.tick();
    }

    /** A left click at (x, y) on the open screen; false when no screen is open or nothing took it. */
    public boolean clickScreen(double x, double y) {
        return Minecraft.m_91087_().click(x, y);
    }
}
