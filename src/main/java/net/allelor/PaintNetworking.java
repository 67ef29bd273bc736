/*
 * Declares the server-to-client payload that carries a canvas painting's full pixel grid, and
 * registers it with Fabric. The record's codec writes fields in a fixed order that its reader
 * mirrors. PaintClient's receiver decodes the payload and applies it to the entity with the same
 * id.
 */
package net.allelor;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public class PaintNetworking {
    /**
     * Full-pixel canvas sync (pixelW/pixelH).
     */
    public record SyncCanvasPaintingPayload(int entityId, int[] pixels,
                                            int pixelW, int pixelH,
                                            long attachedPos,
                                            int attachedFaceOrdinal) implements class_8710 {
        public static final class_8710.class_9154<SyncCanvasPaintingPayload> ID = new class_8710.class_9154<>(
                class_2960.method_60655(Paint.MOD_ID, "sync_canvas_painting")
        );

        /**
         * Wire order is entityId, pixelW, pixelH, pixel count, the pixels, attachedPos, then face
         * ordinal, and the reader must follow the same order. Each int is four bytes, as readInt
         * reads it. A 16x16 canvas is therefore 5 header ints plus 256 pixels (1044 bytes), plus
         * an 8-byte long, for 1052 bytes.
         */
        public static final class_9139<class_2540, SyncCanvasPaintingPayload> CODEC =
                class_9139.method_56438(
                        (p, buf) -> {
                            buf.method_53002(p.entityId);
                            buf.method_53002(p.pixelW);
                            buf.method_53002(p.pixelH);
                            // The count is written before the pixels so the reader can size its
                            // array before reading them.
                            buf.method_53002(p.pixels.length);
                            for (int px : p.pixels) buf.method_53002(px);
                            buf.method_52974(p.attachedPos);
                            buf.method_53002(p.attachedFaceOrdinal);
                        },
                        buf -> {
                            int id = buf.readInt();
                            int pw = buf.readInt();
                            int ph = buf.readInt();
                            int len = buf.readInt();
                            int[] px = new int[len];
                            for (int i = 0; i < len; i++) px[i] = buf.readInt();
                            long pos = buf.readLong();
                            int face = buf.readInt();
                            return new SyncCanvasPaintingPayload(id, px, pw, ph, pos, face);
                        }
                );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    /**
     * Registers the type for the play phase, server-to-client direction. The client receiver in
     * PaintClient refers to this same ID.
     */
    public static void register() {
        PayloadTypeRegistry.playS2C().register(
                SyncCanvasPaintingPayload.ID, SyncCanvasPaintingPayload.CODEC);
    }
}
