/*
 * Runs the mod end to end: each test starts the Launcher class in a new JVM on its own TempDir
 * world, feeds it text commands on standard input and checks the printed output or the list files
 * under the world's data folder. A run must exit with code 0. Calling run twice in one test reuses
 * the folder, which is how a restart is checked.
 */
package del.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The jobs of the mod, each through runs of the stand-in server on a new world folder. */
class JobsTest {
    @TempDir
    Path world;

    private String run(String... commands) throws Exception {
        String classpath = "target/classes:" + Files.readString(Path.of("target/classpath")).trim();
        // Uses the same java executable the tests run on, with stderr merged into stdout so one
        // read gets all output in order.
        Process server = new ProcessBuilder(ProcessHandle.current().info().command().get(),
            "-cp", classpath, "standin.launch.Launcher", world.toString()).redirectErrorStream(true).start();
        // Commands go one per line; closing the stream gives the server end of input.
        try (OutputStream in = server.getOutputStream()) {
            in.write(String.join("\n", commands).getBytes());
        }
        // Reading all output before waitFor keeps the child from blocking on a full pipe, and the
        // output becomes the failure message on a nonzero exit.
        String out = new String(server.getInputStream().readAllBytes());
        assertEquals(0, server.waitFor(), out);
        return out;
    }

    private static void assertHas(String out, String... parts) {
        for (String part : parts) {
            assertTrue(out.contains(part), part + " in:\n" + out);
        }
    }

    /**
     * For the_nether this reads data/block/minecraft-the_nether/frozenBlocksList.txt, and it
     * throws if the file was never created.
     */
    private String list(String dimension) throws Exception {
        return Files.readString(world.resolve("data/block/minecraft-" + dimension + "/frozenBlocksList.txt"));
    }

    @Test
    void start() throws Exception {
        String out = run();
        assertHas(out, "Registered item frozen_blocks:tool\nRegistered item frozen_blocks:detect",
            "ModEventsForge on the game bus", "ModEventsMod on the mod bus");
        // Eight parts mean the phrase appears seven times, since split drops a trailing empty
        // part.
        assertEquals(8, out.split("Mixins applied to").length, out);
    }

    @Test
    void itemsAreInTheToolsTabOnly() throws Exception {
        assertHas(run(), "tools_and_utilities: [frozen_blocks:tool, frozen_blocks:detect]", "building_blocks: []");
    }

    @Test
    void toolTogglesAndSavesAtOnce() throws Exception {
        String out = run("setblock 0 64 0 stone", "use frozen_blocks:tool 0 64 0", "use frozen_blocks:tool 0 64 0");
        // Each toggle is followed at once by a save, and after the second use the file is empty
        // again.
        assertHas(out, "stone is now frozen\nSaving", "Writing line: 0 64 0\n\nResult", "stone is no longer frozen");
        assertEquals("", list("overworld"));
    }

    @Test
    void toolTooltip() throws Exception {
        assertHas(run("tooltip frozen_blocks:tool"), "[tooltip gray] Click on a block to freeze/unfreeze its behaviour.");
    }

    @Test
    void detector() throws Exception {
        String out = run("use frozen_blocks:tool 1 2 3", "use frozen_blocks:detect 1 2 3", "use frozen_blocks:detect 1 2 4");
        assertHas(out, "[chat] Block at 1 2 3 is frozen.", "[chat] Block at 1 2 4 is not frozen.");
    }

    @Test
    void useInTheAirPasses() throws Exception {
        String out = run("use frozen_blocks:tool", "use frozen_blocks:detect");
        // Three parts mean two PASS results, one per item; reading the overworld list also proves
        // its file exists.
        assertEquals(3, out.split("Result: PASS").length, out);
        assertTrue(!out.contains("[chat]") && list("overworld").isEmpty(), out);
    }

    @Test
    void eachDimensionKeepsItsListAcrossARestart() throws Exception {
        run("use frozen_blocks:tool 1 1 1", "dimension minecraft:the_nether", "use frozen_blocks:tool 2 2 2");
        // The_end's file must exist and be empty, and each position lands only in its own
        // dimension's file.
        assertEquals("1 1 1\n" + "2 2 2\n", list("overworld") + list("the_nether") + list("the_end"));
        // The second run restarts on the same folder: 2 2 2 is not frozen in the overworld but is
        // after switching to the_nether by bare path.
        assertHas(run("use frozen_blocks:detect 2 2 2", "dimension the_nether", "use frozen_blocks:detect 2 2 2"),
            "2 2 2 is not frozen.", "the_nether\n[chat] Block at 2 2 2 is frozen.");
    }

    @Test
    void breakingUnfreezes() throws Exception {
        assertHas(run("setblock 0 0 0 stone", "use frozen_blocks:tool 0 0 0", "break 0 0 0", "use frozen_blocks:detect 0 0 0"),
            "stone is now frozen", "0 0 0 is not frozen.");
    }

    @Test
    void explosionUnfreezesWhatItDestroys() throws Exception {
        run("setblock 0 0 0 stone", "setblock 3 0 0 stone", "setblock 4 0 0 stone", "use frozen_blocks:tool 0 0 0",
            "use frozen_blocks:tool 3 0 0", "use frozen_blocks:tool 4 0 0", "explode 1 0 0 2");
        // Only 4 0 0 stays listed, so the explosion destroyed 0 0 0 and 3 0 0 and left 4 0 0.
        assertEquals("4 0 0\n", list("overworld"));
    }

    @Test
    void frozenBlocksSurviveWithoutSupport() throws Exception {
        String[] blocks = {"small_dripleaf", "tall_seagrass", "tripwire_hook", "vine", "wall_banner", "wall_sign", "wall_torch"};
        StringBuilder commands = new StringBuilder();
        // Column x = 2i keeps each block type's column from touching the next, whose blocks would
        // count as support; for i = 1, stone goes at 2 1 0 and vine at 2 2 0 and 2 0 0.
        for (int i = 0; i < blocks.length; i++) {
            commands.append(String.format("setblock %d 1 0 stone%nsetblock %1$d 2 0 %2$s%nsetblock %1$d 0 0 %2$s%n"
                + "use frozen_blocks:tool %1$d 2 0%nbreak %1$d 1 0%nblock %1$d 2 0%n", 2 * i, blocks[i]));
        }
        String out = run(commands.toString());
        for (int i = 0; i < blocks.length; i++) {
            // Breaking the stone leaves the lower copy unsupported so it drops, while the frozen
            // upper copy is still reported at y 2.
            assertHas(out, blocks[i] + " at " + 2 * i + " 0 0 drops\nminecraft:" + blocks[i] + "\n");
        }
    }
}
