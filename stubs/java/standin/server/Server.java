/*
 * Unlike Forge, mod classes are found by walking the whole classpath root and reading their
 * annotations with ASM, one mod bus is shared by every @Mod class, and the world is a fixed set of
 * blocks and three levels driven by text commands rather than a game loop.
 */
package standin.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.level.*;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.*;

/**
 * Stand-in for Forge's mod loading and the game's server: loads the mod from its classpath root, runs the
 * overworld, the nether and the end, and takes a player's actions from standard input (see README).
 */
public class Server {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";

    private final Map<ResourceLocation, Block> blocks = new LinkedHashMap<>();
    private final Map<ResourceLocation, ServerLevel> levels = new LinkedHashMap<>();
    private final Player player = new Player();
    private ServerLevel level;

    public static void main(Path modRoot, Path world) throws IOException, ReflectiveOperationException {
        loadMod(modRoot);
        new Server(world).run();
    }

    /** Builds each @Mod class with its own mod bus, registers each subscriber, then registers and lists the items. */
    private static void loadMod(Path root) throws IOException, ReflectiveOperationException {
        List<ClassNode> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                classes.add(node);
            }
        }
        IEventBus modBus = new EventBus();
        for (ClassNode node : classes) {
            if (annotation(node, MOD) != null) {
                load(node).getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBus));
                System.out.println("Built mod " + annotation(node, MOD).values.get(1));
            }
            AnnotationNode subscriber = annotation(node, SUBSCRIBER);
            if (subscriber != null) {
                // ASM keeps annotation values as alternating name and value entries, so a value
                // follows its name.
                int bus = subscriber.values.indexOf("bus");
                // The enum constant comes from ASM's two-element array of descriptor and name;
                // with no bus value the game bus is used, as in Forge, whose default is the game
                // bus.
                boolean onModBus = bus >= 0 && ((String[]) subscriber.values.get(bus + 1))[1].equals("MOD");
                (onModBus ? modBus : MinecraftForge.EVENT_BUS).register(load(node));
                System.out.println("Listening: " + node.name.replace('/', '.') + " on the " + (onModBus ? "mod" : "game") + " bus");
            }
        }
        // A single RegisterEvent with no registry is posted here, whereas Forge posts one for each
        // registry.
        modBus.post(new RegisterEvent());
        ForgeRegistries.ITEMS.keySet().forEach(id -> System.out.println("Registered item " + id));
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.TABS) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            modBus.post(event);
            System.out.println("Creative tab " + tab.m_135782_() + ": "
                + event.getContents().stream().map(item -> ForgeRegistries.ITEMS.getKey(item).toString()).toList());
        }
    }

    private static AnnotationNode annotation(ClassNode node, String descriptor) {
        return node.visibleAnnotations == null ? null
            : node.visibleAnnotations.stream().filter(a -> a.desc.equals(descriptor)).findFirst().orElse(null);
    }

    private static Class<?> load(ClassNode node) throws ClassNotFoundException {
        return Class.forName(node.name.replace('/', '.'), true, Server.class.getClassLoader());
    }

    private Server(Path world) {
        for (Block block : List.of(Block.AIR, new Block("minecraft:stone"), new SmallDripleafBlock(), new TallSeagrassBlock(),
                new TripWireHookBlock(), new VineBlock(), new WallBannerBlock(), new WallSignBlock(), new WallTorchBlock())) {
            blocks.put(ResourceLocation.parse(block.id()), block);
        }
        MinecraftServer server = new MinecraftServer(world);
        for (String path : List.of("overworld", "the_nether", "the_end")) {
            ResourceLocation id = new ResourceLocation("minecraft", path);
            levels.put(id, new ServerLevel(server, new ResourceKey<>(id)));
        }
        level = levels.values().iterator().next();
    }

    private void run() throws IOException {
        levels.values().forEach(l -> MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(l)));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            if (!line.isBlank()) {
                try {
                    command(line.trim().split("\\s+"));
                } catch (RuntimeException e) {
                    System.out.println("Error: " + e.getMessage());
                }
            }
        }
        levels.values().forEach(l -> MinecraftForge.EVENT_BUS.post(new LevelEvent.Unload(l)));
        System.out.println("Stopped");
    }

    private void command(String[] args) {
        switch (args[0]) {
            case "setblock" -> setBlock(pos(args, 1), find(blocks, args[4]));
            case "block" -> System.out.println(level.m_8055_(pos(args, 1)).m_60734_().id());
            case "use" -> {
                Item item = find(ForgeRegistries.ITEMS, args[1]);
                player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
                System.out.println("Result: " + (args.length > 2
                    ? item.m_6225_(new UseOnContext(level, pos(args, 2), player))
                    : item.m_7203_(level, player, InteractionHand.MAIN_HAND).result()));
            }
            case "tooltip" -> {
                Item item = find(ForgeRegistries.ITEMS, args[1]);
                List<Component> lines = new ArrayList<>();
                item.m_7373_(new ItemStack(item), level, lines, TooltipFlag.NORMAL);
                lines.forEach(c -> System.out.println("[tooltip" + (c.style() == null ? "" : " " + c.style().name().toLowerCase())
                    + "] " + c.getString()));
            }
            case "break" -> {
                BlockPos pos = pos(args, 1);
                // The block is cleared whatever listeners do with the event, whereas the game
                // skips a break that is cancelled.
                MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos));
                setBlock(pos, Block.AIR);
            }
            case "explode" -> {
                BlockPos c = pos(args, 1);
                double radius = Double.parseDouble(args[4]);
                // The blocks hit are every stored position within the radius, with none of the ray
                // casting or blast resistance of the game's explosions.
                List<BlockPos> hit = new ArrayList<>(level.positions().stream().filter(p -> Math.pow(p.x() - c.x(), 2)
                    + Math.pow(p.y() - c.y(), 2) + Math.pow(p.z() - c.z(), 2) <= radius * radius).toList());
                MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(level, hit));
                hit.forEach(p -> setBlock(p, Block.AIR));
            }
            case "dimension" -> {
                level = find(levels, args[1]);
                System.out.println("Now in " + level.m_46472_().m_135782_());
            }
            default -> System.out.println("Unknown command: " + args[0]);
        }
    }

    private static <T> T find(Map<ResourceLocation, T> map, String id) {
        T found = map.get(ResourceLocation.parse(id));
        if (found == null) {
            throw new IllegalArgumentException("Unknown id: " + id);
        }
        return found;
    }

    private static BlockPos pos(String[] args, int from) {
        return new BlockPos(Integer.parseInt(args[from]), Integer.parseInt(args[from + 1]), Integer.parseInt(args[from + 2]));
    }

    /** Sets a block; then each neighbour of a changed position that cannot survive drops, and so on outward. */
    private void setBlock(BlockPos pos, Block block) {
        level.setBlock(pos, block.state());
        Deque<BlockPos> changed = new ArrayDeque<>(List.of(pos));
        while (!changed.isEmpty()) {
            for (BlockPos next : changed.pop().neighbours()) {
                BlockState state = level.m_8055_(next);
                if (!state.m_60734_().canSurvive(state, level, next)) {
                    level.setBlock(next, Block.AIR.state());
                    System.out.println(state.m_60734_().id() + " at " + next.x() + " " + next.y() + " " + next.z() + " drops");
                    changed.add(next);
                }
            }
        }
    }
}
