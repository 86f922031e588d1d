package del.block;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.storage.LevelResource;

/**
 * Keeps frozen positions per dimension in one static map shared by the whole process. Each
 * dimension's list is filled on load and written back to a text file.
 */
public class BlockData {

    /**
     * Lists are plain ArrayLists. Lookups and removals scan the whole list, and the map is not
     * synchronized.
     */
    private static final Map<ResourceKey<Level>, List<BlockPos>> pausedBlocksMap = new HashMap<>();

    /** Get the list of paused blocks for a given dimension.
     * Creates a new list if it doesn't exist yet.
     * @param dimension The dimension to get the list for.
     * @return The list of paused blocks for the given dimension.
     */
    public static List<BlockPos> getPausedBlocks(ResourceKey<Level> dimension) {
        // Never returns null. An unknown dimension gets an empty list, which is stored so later
        // adds are kept.
        return pausedBlocksMap.computeIfAbsent(dimension, k -> new ArrayList<>());
    }

    /** Add a paused block to the list for the given dimension.
     * @param dimension The dimension to add the paused block to.
     * @param pos The position of the paused block.
     */
    public static void addPausedBlock(ResourceKey<Level> dimension, BlockPos pos) {
        // Does not check for duplicates. setFrozen is the path that keeps each position at most
        // once.
        getPausedBlocks(dimension).add(pos);
    }

    /** Remove a paused block from the list for the given dimension, if it is there.
     * @param dimension The dimension to remove the paused block from.
     * @param pos The position of the paused block.
     * @return Whether the paused block was removed.
     */
    public static boolean removePausedBlock(ResourceKey<Level> dimension, BlockPos pos) {
        // Removes only the first equal entry. If duplicates were added, others remain.
        return getPausedBlocks(dimension).remove(pos);
    }

    /** Clear the list of paused blocks for the given dimension.
     * @param dimension The dimension to clear the list for.
     */
    public static void clearPausedBlocks(ResourceKey<Level> dimension) {
        getPausedBlocks(dimension).clear();
    }

    /**
     * Get whether a block is frozen or not.
     * @param level The level the block is located in.
     * @param pos The position of the block.
     * @return Whether the block is frozen or not.
     */
    public static boolean isFrozen(Level level, BlockPos pos) {
        return getPausedBlocks(level.m_46472_()).contains(pos);
    }

    /** Set whether a block is frozen or not.
     * @param level The level the block is located in.
     * @param pos The position of the block.
     * @param value Whether the block should be frozen or not.
     */
    public static void setFrozen(Level level, BlockPos pos, boolean value) {
        // The contains checks keep each position stored at most once, so a single remove fully
        // unfreezes it.
        if (value) {
            if (getPausedBlocks(level.m_46472_()).contains(pos)) {
                return;
            }

            getPausedBlocks(level.m_46472_()).add(pos);
        } else {
            if (!getPausedBlocks(level.m_46472_()).contains(pos)) {
                return;
            }

            getPausedBlocks(level.m_46472_()).remove(pos);
        }
    }

    /** Set whether a block is frozen or not.
     * @param levelAccessor The level the block is located in.
     * @param pos The position of the block.
     * @param value Whether the block should be frozen or not.
     */
    public static void setFrozen(LevelAccessor levelAccessor, BlockPos pos, boolean value) {
        // Anything that is not a Level has no dimension key to look up, so the change is skipped
        // and only logged.
        if (levelAccessor instanceof Level level) {
            setFrozen(level, pos, value);
        } else {
            System.err.println("Cound not change frozen state for " + pos + ".");
        }
    }

    /** Toggle whether a block is frozen or not.
     * @param level The level the block is located in.
     * @param pos The position of the block.
     */
    public static void toggleFrozen(Level level, BlockPos pos) {
        // Reads and then writes without locking. Two concurrent toggles on one position can cancel
        // out.
        setFrozen(level, pos, !isFrozen(level, pos));
    }

    /** Load the list of frozen blocks from a file for a given level.
     * @param level The level to load the list for.
     */
    public static void loadList(LevelAccessor level) {
        // Does nothing for a null level or when level.m_5776_() is true. Only a ServerLevel gets
        // past the next check.
        if (level == null || level.m_5776_())
            return;

        if (!(level instanceof ServerLevel serverLevel)) {
            System.out.println("Not a server level!");
            return;
        }

        ResourceKey<Level> dimension = serverLevel.m_46472_();
        System.out.println("Loading frozen block list for dimension: " + dimension);

        // Every dimension's file lives under the same world root. The dimension is told apart only
        // by its sub-directory.
        Path worldPath = level.m_7654_().m_129843_(LevelResource.f_78182_);

        // Get/create directory/file for this world
        String filePathStr = getFilePath(worldPath, dimension);
        File file = new File(filePathStr);

        List<BlockPos> posList = new ArrayList<>();

        // Iterate file lines and read BlockPos data
        try {
            // A missing file is created empty, so a fresh world loads an empty list instead of
            // failing.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }

            List<String> lines = Files.readAllLines(file.toPath());

            for (String line : lines) {
                // Each line is "x y z". Lines with fewer than three space-separated fields are
                // skipped. For example, "10 64 -3" loads as BlockPos(10, 64, -3).
                String[] parts = line.trim().split(" ", 3);
                if (parts.length < 3) {
                    continue;
                }

                int x = Integer.parseInt(parts[0]);
                int y = Integer.parseInt(parts[1]);
                int z = Integer.parseInt(parts[2]);
                System.out.println("Loading pos: " + new BlockPos(x, y, z));
                posList.add(new BlockPos(x, y, z));
            }

            // Replaces any list already held for this dimension rather than merging with it.
            pausedBlocksMap.put(dimension, posList);

        } catch (IOException e) {
            // IO failures are rethrown unchecked and propagate out of the level load event.
            throw new RuntimeException(e);
        }
    }

    /** Save the list of frozen blocks to a file for a given level.
     * @param level The level to save the list for.
     */
    public static void saveList(LevelAccessor level) {
        if (level == null || level.m_5776_())
            return;

        if (!(level instanceof ServerLevel serverLevel)) {
            System.out.println("Not a server level!");
            return;
        }

        ResourceKey<Level> dimension = serverLevel.m_46472_();
        System.out.println("Saving frozen block list for dimension: " + dimension);

        Path worldPath = level.m_7654_().m_129843_(LevelResource.f_78182_);

        // Get/create directory/file for this world
        String filePathStr = getFilePath(worldPath, dimension);
        File file = new File(filePathStr);

        // A dimension never loaded or touched writes an empty file rather than being skipped.
        List<BlockPos> posList = pausedBlocksMap.getOrDefault(dimension, Collections.emptyList());
        System.out.println(" Has list: " + pausedBlocksMap.containsKey(dimension));
        System.out.println(" Block positions: " + posList);

        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }

            // Write each line for each BlockPos
            try (FileWriter writer = new FileWriter(file)) {
                for (BlockPos pos : posList) {
                    System.out.println("Writing line: " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_() + "\n");
                    writer.write(pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_() + "\n");
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Get the directory path for the frozen block list for a given level.
     * @param worldPath The root path for all levels.
     * @param dimensionKey The dimension to get the file path for.
     * @return The directory path for the frozen block list for the given level.
     */
    public static String getDirPath(Path worldPath, ResourceKey<Level> dimensionKey) {
        // The dimension id contains ':', which is replaced here because it is not portable in file
        // names.
        String dimensionName = sanitizeDimensionKey(dimensionKey);

        // For the overworld key this gives <world>/data/block/minecraft-overworld.
        return worldPath.toString() +
            File.separator +
            "data" +
            File.separator +
            "block" +
            File.separator +
            dimensionName;
    }

    /** Get the file path for the frozen block list for a given level.
     * @param worldPath The root path for all levels.
     * @param dimensionKey The dimension to get the file path for.
     * @return The file path for the frozen block list for the given level.
     */
    public static String getFilePath(Path worldPath, ResourceKey<Level> dimensionKey) {
        return getDirPath(worldPath, dimensionKey) + 
            File.separator +
            "frozenBlocksList.txt";
    }


    /**
     * Only ':' is replaced, so "minecraft:the_nether" becomes "minecraft-the_nether".
     */
    private static String sanitizeDimensionKey(ResourceKey<Level> dimensionKey) {
        String keyString = dimensionKey.m_135782_().toString();
        return keyString.replace(':', '-');
    }
}
