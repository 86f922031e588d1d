/*
 * Checks BlockData's static calls directly, without a server: the per-dimension position list, its
 * folder and file paths, setFrozen and toggleFrozen on a Level, and loading and saving the list
 * file through a ServerLevel on the TempDir world. The list is kept per dimension key, and each
 * test uses its own key path so positions left by one test don't reach another's checks.
 */
package del.block;

import static del.block.BlockData.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** BlockData's rules, called as other code calls them. */
class BlockDataTest {
    private static final BlockPos POS = new BlockPos(1, 2, 3);

    @TempDir
    Path world;

    private static ResourceKey<Level> key(String path) {
        return new ResourceKey<>(new ResourceLocation("test", path));
    }

    @Test
    void callsForOtherCode() {
        ResourceKey<Level> key = key("calls");
        addPausedBlock(key, POS);
        assertEquals(List.of(POS), getPausedBlocks(key));
        assertTrue(removePausedBlock(key, POS));
        addPausedBlock(key, POS);
        clearPausedBlocks(key);
        // For key test:calls under world w, the folder is w/data/block/ followed by namespace and
        // path joined by a hyphen, test-calls, and the file name inside it is fixed.
        assertEquals("w/data/block/test-calls", getDirPath(Path.of("w"), key));
        assertEquals("w/data/block/test-calls/frozenBlocksList.txt", getFilePath(Path.of("w"), key));

        // The accessor here is not a Level, so it has no dimension key; setFrozen is expected to
        // report the position on the captured System.err and store nothing, which leaves the
        // cleared calls list empty.
        PrintStream systemErr = System.err;
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        System.setErr(new PrintStream(err));
        setFrozen(new LevelAccessor() {
            public BlockState m_8055_(BlockPos pos) {
                return null;
            }

            public boolean m_5776_() {
                return false;
            }

            public MinecraftServer m_7654_() {
                return null;
            }
        }, POS, true);
        System.setErr(systemErr);
        assertTrue(err.toString().contains(POS.toString()));
        assertEquals(List.of(), getPausedBlocks(key));
    }

    @Test
    void setFrozenKeepsAPositionOnceAndToggleUndoesIt() {
        Level level = new Level(key("once"), false);
        setFrozen(level, POS, true);
        // A second freeze of the same position must not add a duplicate entry.
        setFrozen(level, POS, true);
        assertEquals(List.of(POS), getPausedBlocks(key("once")));
        // Toggling a frozen position unfreezes it.
        toggleFrozen(level, POS);
        assertFalse(isFrozen(level, POS));
    }

    @Test
    void listFileIsCreatedAndShortLinesAreSkipped() throws Exception {
        ServerLevel level = new ServerLevel(new MinecraftServer(world), key("file"));
        Path file = Path.of(getFilePath(world, key("file")));
        // With no file yet, loading creates it empty.
        loadList(level);
        assertEquals("", Files.readString(file));
        Files.writeString(file, "1 2 3\n4 5\n");
        loadList(level);
        addPausedBlock(key("file"), new BlockPos(-6, 7, 8));
        saveList(level);
        assertEquals("1 2 3\n-6 7 8\n", Files.readString(file));
    }

    @Test
    void clientSideLevelLoadsAndSavesNothing() {
        // A level reporting client side must neither read nor write the list, so no data folder
        // may appear.
        ServerLevel client = new ServerLevel(new MinecraftServer(world), key("client")) {
            @Override
            public boolean m_5776_() {
                return true;
            }
        };
        loadList(client);
        saveList(client);
        assertFalse(Files.exists(world.resolve("data")));
    }
}
