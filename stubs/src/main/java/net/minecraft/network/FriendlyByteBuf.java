// Stand-in (stubs/) for Minecraft 1.20.1: only what the mod calls, so it can run without the game.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;

/** A byte buffer: written by an encoder, then read back from the start by a decoder. */
public class FriendlyByteBuf {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private byte[] in;
    private int read;

    private byte next() {
        if (in == null) in = out.toByteArray();
        if (read >= in.length) throw new IndexOutOfBoundsException("read past the end of the buffer");
        return in[read++];
    }

    public void m_130103_(long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }

    public long m_130258_() {
        long value = 0;
        // No length cap here; the game throws once a varlong runs past ten bytes.
        for (int shift = 0; ; shift += 7) {
            byte b = next();
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    public void m_130130_(int value) { m_130103_(value & 0xFFFFFFFFL); }
    public int m_130242_() { return (int) m_130258_(); }

    /**
     * The game packs the position into one long; three varints here give a different byte layout.
     */
    public void m_130064_(BlockPos pos) {
        m_130130_(pos.x());
        m_130130_(pos.y());
        m_130130_(pos.z());
    }

    public BlockPos m_130135_() { return new BlockPos(m_130242_(), m_130242_(), m_130242_()); }

    public void m_130070_(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        out.writeBytes(bytes);
    }

    public String m_130277_() {
        byte[] bytes = new byte[m_130242_()];
        for (int i = 0; i < bytes.length; i++) bytes[i] = next();
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public void writeBoolean(boolean b) { out.write(b ? 1 : 0); }
    public boolean readBoolean() { return next() != 0; }

}
