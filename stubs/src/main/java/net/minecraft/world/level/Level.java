// Stand-in (stubs/) for Minecraft 1.20.1: only what the mod calls, so it can run without the game.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import standin.Console;

/** One level serves server and clients alike, so it is never client side. */
public abstract class Level implements LevelAccessor {
    private final MinecraftServer server;
    public final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    protected Level(MinecraftServer server) { this.server = server; }

    public boolean m_5776_() { return false; }
    public MinecraftServer m_7654_() { return server; }
    @Override public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    @Override public BlockState m_8055_(BlockPos pos) { return blocks.get(pos); }

    /** Clients read the shared level, so there is nothing to send. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) { }

    /**
     * This stub keeps no entity and always returns true, only printing an item drop, while the
     * game adds the entity to the world.
     */
    public boolean m_7967_(Entity entity) {
        if (entity instanceof ItemEntity item) {
            Console.print("world", "dropped " + item.stack + " at " + item.x + " " + item.y + " " + item.z);
        }
        return true;
    }

    /** Sets the block and, for an entity block, makes its new block entity. */
    public BlockEntity setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        blockEntities.remove(pos);
        if (state.m_60734_() instanceof BaseEntityBlock block) {
            BlockEntity be = block.m_142194_(pos, state);
            if (be != null) blockEntities.put(pos, be);
            return be;
        }
        return null;
    }

    public void removeBlock(BlockPos pos) {
        blocks.remove(pos);
        blockEntities.remove(pos);
    }
}
