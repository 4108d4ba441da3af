// Stand-in (stubs/) for Minecraft 1.20.1: only what the mod calls, so it can run without the game.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour {
    /** Set when the registry is filled, e.g. "sylemex:market_chest". */
    public String id;
    private final BlockState defaultState = new BlockState(this);

    public Block(Properties properties) { super(properties); }

    /** Pixels 0..16 of a block, as fractions of it. */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    public BlockState defaultBlockState() { return defaultState; }

    public String getDescriptionId() { return "block." + id.replace(':', '.'); }

    /**
     * This stub leaves it empty, while the game spawns break particles and signals the break here.
     */
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
    }

    /** Forge's check whether breaking drops anything; the stand-in has no tools, so it holds. */
    public boolean canHarvestBlock(BlockState state, BlockGetter level, BlockPos pos, Player player) {
        return true;
    }
}
