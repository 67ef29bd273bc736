// Stand-in for the host (Minecraft), not the game's code: a packet buffer of ints and longs.
package net.minecraft;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public class class_2540 {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private ByteBuffer in;

    public class_2540 method_53002(int value) {
        out.writeBytes(ByteBuffer.allocate(Integer.BYTES).putInt(value).array());
        return this;
    }

    public class_2540 method_52974(long value) {
        out.writeBytes(ByteBuffer.allocate(Long.BYTES).putLong(value).array());
        return this;
    }

    public int readInt() {
        return in().getInt();
    }

    public long readLong() {
        return in().getLong();
    }

    private ByteBuffer in() {
        if (in == null) in = ByteBuffer.wrap(out.toByteArray());
        return in;
    }
}
