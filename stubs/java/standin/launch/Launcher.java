/*
 * Unlike Forge's launcher, only this mod's own manifest supplies Mixin configs, and the Mixin
 * phases are moved to INIT and then DEFAULT by reflection rather than by the launcher's own
 * service.
 */
package standin.launch;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.jar.Manifest;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Stand-in for Forge's launcher: sets up Mixin with the configs that the mod's manifest names, then starts the
 * server in a class loader through which every game and mod class passes the Mixin transformer.
 * Usage: Launcher WORLD_FOLDER
 */
public class Launcher {
    public static void main(String[] args) throws Exception {
        Path modRoot = Path.of(Launcher.class.getClassLoader().getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        MixinBootstrap.init();
        try (InputStream in = Files.newInputStream(modRoot.resolve("META-INF/MANIFEST.MF"))) {
            for (String config : new Manifest(in).getMainAttributes().getValue("MixinConfigs").split(",")) {
                Mixins.addConfiguration(config.trim());
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        GameClassLoader loader = new GameClassLoader(MixinServiceStandIn.transformerFactory.createTransformer());
        MixinServiceStandIn.gameLoader = loader;
        Class.forName("standin.server.Server", true, loader).getMethod("main", Path.class, Path.class)
            .invoke(null, modRoot, Path.of(args[0]));
    }

    /** Defines game and mod classes itself, transformed; the JDK, the libraries and this package come from its parent. */
    static class GameClassLoader extends ClassLoader {
        private static final List<String> SHARED = List.of("java.", "javax.", "jdk.", "sun.", "org.spongepowered.",
            "org.objectweb.", "org.slf4j.", "com.google.", "standin.launch.");

        private final IMixinTransformer transformer;

        GameClassLoader(IMixinTransformer transformer) {
            super(Launcher.class.getClassLoader());
            this.transformer = transformer;
        }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            if (SHARED.stream().anyMatch(name::startsWith)) {
                return super.loadClass(name, resolve);
            }
            synchronized (getClassLoadingLock(name)) {
                Class<?> loaded = findLoadedClass(name);
                return loaded != null ? loaded : define(name);
            }
        }

        private Class<?> define(String name) throws ClassNotFoundException {
            byte[] bytes;
            try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                if (in == null) {
                    throw new ClassNotFoundException(name);
                }
                bytes = in.readAllBytes();
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
            byte[] transformed = transformer.transformClassBytes(name, name, bytes);
            if (transformed != bytes) {
                System.out.println("Mixins applied to " + name);
            }
            return defineClass(name, transformed, 0, transformed.length);
        }
    }
}
