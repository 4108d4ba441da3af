// Stand-in (stubs/): host code of the stand-in game, not part of Minecraft, Forge or the mod.
package standin;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The world folder's one file, world.dat: a tag holding "data" (each SavedData by name) and
 * "blocks" (each block by "x,y,z" with its id and its block entity's tag), in the stand-in's own format.
 */
public class WorldFile {
    public static CompoundTag read(Path world) throws IOException {
        Path file = world.resolve("world.dat");
        if (!Files.exists(file)) return new CompoundTag();
        try (DataInputStream in = new DataInputStream(Files.newInputStream(file))) {
            return readTag(in);
        }
    }

    public static void write(Path world, CompoundTag root) throws IOException {
        Files.createDirectories(world);
        Path tmp = world.resolve("world.dat.tmp");
        try (DataOutputStream out = new DataOutputStream(Files.newOutputStream(tmp))) {
            writeTag(out, root);
        }
        Files.move(tmp, world.resolve("world.dat"), StandardCopyOption.REPLACE_EXISTING);
    }

    public static CompoundTag saveBlocks(Level level) {
        CompoundTag blocks = new CompoundTag();
        level.blocks.forEach((pos, state) -> {
            CompoundTag block = new CompoundTag();
            block.m_128359_("id", state.m_60734_().id);
            BlockEntity be = level.m_7702_(pos);
            if (be != null) block.m_128365_("entity", be.saveWithoutMetadata());
            blocks.m_128365_(pos.x() + "," + pos.y() + "," + pos.z(), block);
        });
        return blocks;
    }

    public static void loadBlocks(Level level, CompoundTag blocks) {
        for (String key : blocks.m_128431_()) {
            String[] xyz = key.split(",");
            CompoundTag tag = blocks.m_128469_(key);
            Block block = ForgeRegistries.BLOCKS.entries.get(tag.m_128461_("id"));
            if (block == null) continue;
            BlockPos pos = new BlockPos(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2]));
            // Only the block's default state is placed, since just its id is saved, unlike
            // Minecraft, which keeps each block's state properties.
            BlockEntity be = level.setBlock(pos, block.defaultBlockState());
            if (be != null) be.m_142466_(tag.m_128469_("entity"));
        }
    }

    /**
     * Only long, int, string and compound values are written; any other value is cast to
     * CompoundTag and fails, unlike Minecraft's NBT, which also stores bytes, floats, lists,
     * arrays and more.
     */
    private static void writeTag(DataOutputStream out, CompoundTag tag) throws IOException {
        out.writeInt(tag.tags.size());
        for (Map.Entry<String, Object> e : tag.tags.entrySet()) {
            out.writeUTF(e.getKey());
            Object value = e.getValue();
            if (value instanceof Long l) {
                out.writeByte('L');
                out.writeLong(l);
            } else if (value instanceof Integer i) {
                out.writeByte('I');
                out.writeInt(i);
            } else if (value instanceof String s) {
                out.writeByte('S');
                out.writeUTF(s);
            } else {
                out.writeByte('C');
                writeTag(out, (CompoundTag) value);
            }
        }
    }

    private static CompoundTag readTag(DataInputStream in) throws IOException {
        CompoundTag tag = new CompoundTag();
        for (int n = in.readInt(); n > 0; n--) {
            String key = in.readUTF();
            switch (in.readByte()) {
                case 'L' -> tag.m_128356_(key, in.readLong());
                case 'I' -> tag.m_128405_(key, in.readInt());
                case 'S' -> tag.m_128359_(key, in.readUTF());
                case 'C' -> tag.m_128365_(key, readTag(in));
                default -> throw new IOException("Bad tag type in world.dat");
            }
        }
        return tag;
    }
}
