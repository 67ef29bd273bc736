/*
 * A canvas entity attached to one block face. Face, pixel width and pixel height live in the
 * synced data tracker, while the row-major ARGB pixel grid lives only in a field. On the server,
 * method_5664 turns a brush hit into world space, hitToPixel maps it to a column and row for the
 * current face, and paintBrushArea writes a rectangle. syncToClients then sends the whole grid to
 * each player in the world. The bounding box is rebuilt from face and size whenever those change.
 * The canvas drops itself as an item when the block at attachedPos passes the tick check or a
 * player breaks it.
 */
package net.allelor.entity;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2604;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3231;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9282;
import net.minecraft.class_9334;
import net.allelor.PaintNetworking;
import net.allelor.item.BrushItem;
import net.allelor.item.CanvasPaintingItem;
import net.allelor.sound.PaintSounds;

/**
 * 画布实体 — 悬挂在方块表面上的画布。
 *
 * 通过 SynchedEntityData 同步：
 *   - FACE_ORDINAL: 画布所附着的面 (ordinal of Direction)
 *   - PIXEL_W / PIXEL_H: 画布像素尺寸
 */
public class CanvasPaintingEntity extends class_1297 {

    /**
     * Holds the face's ordinal, and getAttachedFace indexes class_2350.values() with it, so the
     * value must stay within that enum's range.
     */
    private static final class_2940<Integer> FACE_ORDINAL =
            class_2945.method_12791(CanvasPaintingEntity.class, class_2943.field_13327);

    /** 原始物品堆栈（序列化丢弃时保存，保留 DataComponents） */
    private class_1799 sourceStack = class_1799.field_8037;

    public void setSourceStack(class_1799 stack) {
        // The copy keeps later changes to the caller's stack from reaching the saved drop.
        this.sourceStack = stack.method_7972();
    }
    private static final class_2940<Integer> PIXEL_W =
            class_2945.method_12791(CanvasPaintingEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> PIXEL_H =
            class_2945.method_12791(CanvasPaintingEntity.class, class_2943.field_13327);

    /**
     * Row-major, indexed r * w + c. The size setters never resize it, so whoever sets it must
     * supply at least width times height entries.
     */
    private int[] pixels = new int[0];
    /**
     * The block the canvas hangs on; each server tick checks the block state here.
     */
    private class_2338 attachedPos = class_2338.field_10980;

    public CanvasPaintingEntity(class_1299<? extends CanvasPaintingEntity> type, class_1937 world) {
        super(type, world);
        this.field_5960 = true;
        this.method_5875(true);
        this.method_5803(true);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        // Defaults are the north face at 16 by 16 pixels, one block square since a pixel is 1/16
        // block.
        builder.method_56912(FACE_ORDINAL, class_2350.field_11043.ordinal());
        builder.method_56912(PIXEL_W, 16);
        builder.method_56912(PIXEL_H, 16);
    }

    // ── 访问器 ──

    public class_2350 getAttachedFace() {
        return class_2350.values()[field_6011.method_12789(FACE_ORDINAL)];
    }

    public int getPixelW() { return field_6011.method_12789(PIXEL_W); }
    public int getPixelH() { return field_6011.method_12789(PIXEL_H); }
    public void setFaceAndSize(class_2350 face, int pw, int ph) {
        field_6011.method_12778(FACE_ORDINAL, face.ordinal());
        field_6011.method_12778(PIXEL_W, pw);
        field_6011.method_12778(PIXEL_H, ph);
        // The box depends on face and size, so it is rebuilt right after all three values are
        // written.
        updateAABB();
    }

    // ── 交互：使用画笔绘画 ──

    @Override
    public class_1269 method_5664(class_1657 player, class_243 hitPos, class_1268 hand) {
        // Painting happens only on the server, which then pushes the grid out with syncToClients.
        if (method_73183().method_8608()) return class_1269.field_5812;

        class_1799 held = player.method_5998(hand);
        if (!(held.method_7909() instanceof BrushItem brush)) return class_1269.field_5811;

        class_9282 dyedComp = held.method_58694(class_9334.field_49644);
        // An undyed brush paints opaque white; a dyed one keeps its RGB with full alpha, e.g.
        // 0x3366CC becomes 0xFF3366CC.
        int rgb = dyedComp != null ? (0xFF000000 | dyedComp.comp_2384()) : 0xFFFFFFFF;

        // hitPos 是实体本地坐标（相对于实体中心），需要转为世界坐标再转为画布像素
        class_243 worldHit = this.method_73189().method_1019(hitPos);
        // The sound plays and the hit counts only when at least one cell was written.
        if (paintBrushArea(worldHit, rgb, brush.getLeft(), brush.getTop(), brush.getDown(), brush.getRight())) {
            method_73183().method_43128(null,
                    method_23317(), method_23318(), method_23321(),
                    PaintSounds.BRUSH_PAINT, class_3419.field_15245, 1.0f, 1.0f);
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    /** Paint a rectangular area of pixels around the hit position. Returns true if anything changed. */
    public boolean paintBrushArea(class_243 hitPos, int rgb, int left, int top, int down, int right) {
        int[] cr = hitToPixel(hitPos);
        if (cr == null) return false;
        int col = cr[0], row = cr[1];

        int w = getPixelW(), h = getPixelH();
        boolean changed = false;
        // Rows run from top above the hit row to down below it, and columns from left to right
        // around it, all inclusive; e.g. all four at 1 give a 3 by 3 patch centred on the hit.
        for (int dr = -top; dr <= down; dr++) {
            for (int dc = -left; dc <= right; dc++) {
                int c = col + dc, r = row + dr;
                // Cells past an edge are skipped, so a brush near a border paints only the part
                // that fits.
                if (c >= 0 && c < w && r >= 0 && r < h) {
                    // changed becomes true for any in-bounds cell, even one that already had this
                    // colour, so repainting the same colour still syncs and plays the sound.
                    pixels[r * w + c] = rgb;
                    changed = true;
                }
            }
        }
        // Only a server world sends; elsewhere the write stays local.
        if (changed && method_73183() instanceof class_3218) {
            syncToClients();
        }
        return changed;
    }

    /** Convert world-space hit position to canvas pixel (col, row), or null if out of bounds. */
    public int[] hitToPixel(class_243 hitPos) {
        // A pixel is 1/16 block, so a 16-wide canvas is one block wide and halfW is 0.5.
        double pixelSize = 1.0 / 16.0;
        double halfW = getPixelW() * pixelSize / 2.0;
        double halfH = getPixelH() * pixelSize / 2.0;

        // Offsets are measured from the entity position, which calculateCustomAABB treats as the
        // box's middle.
        double dx = hitPos.field_1352 - method_23317();
        double dy = hitPos.field_1351 - method_23318();
        double dz = hitPos.field_1350 - method_23321();

        int col, row;
        // For each face the column comes from the horizontal offset along the wall, mirrored
        // between opposite faces, and the row counts down from the top; on the last two faces z
        // supplies the row. E.g. a 16x16 canvas on the first face with dx 0.2 and dy 0.3 gives col
        // floor(0.3 * 16) = 4 and row floor(0.2 * 16) = 3.
        switch (getAttachedFace()) {
            case field_11043 -> { col = (int) Math.floor((halfW - dx) / pixelSize); row = (int) Math.floor((halfH - dy) / pixelSize); }
            case field_11035 -> { col = (int) Math.floor((dx + halfW) / pixelSize); row = (int) Math.floor((halfH - dy) / pixelSize); }
            case field_11034 -> { col = (int) Math.floor((halfW - dz) / pixelSize); row = (int) Math.floor((halfH - dy) / pixelSize); }
            case field_11039 -> { col = (int) Math.floor((dz + halfW) / pixelSize); row = (int) Math.floor((halfH - dy) / pixelSize); }
            case field_11036 -> { col = (int) Math.floor((dx + halfW) / pixelSize); row = (int) Math.floor((halfH - dz) / pixelSize); }
            case field_11033 -> { col = (int) Math.floor((dx + halfW) / pixelSize); row = (int) Math.floor((dz + halfH) / pixelSize); }
            default -> { return null; }
        }
        // Hits on or past an edge fall out and return null; e.g. dx = -0.5 on the first face gives
        // col 16 on a 16-wide canvas.
        if (col < 0 || col >= getPixelW() || row < 0 || row >= getPixelH()) return null;
        return new int[]{col, row};
    }

    /**
     * The single-cell variant: it writes just the hit cell and syncs on the server whenever the
     * hit maps into the grid.
     */
    public boolean paintPixel(class_243 hitPos, int rgb) {
        int[] cr = hitToPixel(hitPos);
        if (cr == null) return false;
        int col = cr[0], row = cr[1];
        int w = getPixelW();
        pixels[row * w + col] = rgb;
        if (method_73183() instanceof class_3218) {
            syncToClients();
        }
        return true;
    }

    /**
     * The array is stored as given and nothing is sent to clients from here, so its length must
     * match the synced size.
     */
    public void setPixels(int[] pixels) { this.pixels = pixels; }
    /**
     * Returns the live array, so writes through it change the canvas directly.
     */
    public int[] getPixels() { return pixels; }
    public class_2338 getAttachedPos() { return attachedPos; }

    @Override
    public void method_5674(class_2940<?> data) {
        super.method_5674(data);
        // Any tracker change to face or size rebuilds the box, so collision follows the new shape.
        if (data == FACE_ORDINAL || data == PIXEL_W || data == PIXEL_H) {
            updateAABB();
        }
    }

    // ── 工厂方法 ──

    public static CanvasPaintingEntity create(class_1937 world, class_2338 wallBlock,
                                               class_2350 face, int[] pixels, int pixelW, int pixelH) {
        CanvasPaintingEntity e = new CanvasPaintingEntity(PaintEntities.CANVAS_PAINTING_ENTITY, world);

        e.attachedPos = wallBlock.method_10062();

        // The array is cloned so the caller can reuse its own copy without altering this canvas.
        e.pixels = pixels.clone();
        e.field_6011.method_12778(FACE_ORDINAL, face.ordinal());
        e.field_6011.method_12778(PIXEL_W, pixelW);
        e.field_6011.method_12778(PIXEL_H, pixelH);

        // Compute entity position: block center offset by 0.5, shifted toward face.
        class_2350 rightFace = switch (face) {
            case field_11043 -> class_2350.field_11039;  // north → right is west (-X)
            case field_11035 -> class_2350.field_11034;  // south → right is east (+X)
            case field_11034 -> class_2350.field_11043;  // east  → right is north (-Z)
            case field_11039 -> class_2350.field_11035;  // west  → right is south (+Z)
            // Up and down faces fall back to east here, and both extra offsets below are zero for
            // them.
            default -> class_2350.field_11034;
        };

        // Dividing pixels by 32 gives half the size in blocks, e.g. 32 pixels tall gives 1.0.
        double halfH = pixelH / 32.0;  // render half-height in blocks
        double halfW = pixelW / 32.0;
        // Starts at the block centre and moves half a block along the face normal onto the face
        // plane, e.g. block x 10 with x step +1 gives 11.0.
        double cx = wallBlock.method_10263() + 0.5 + face.method_10148() * 0.5;
        // With the box symmetric about the position, this puts the canvas's bottom edge level with
        // the block's bottom.
        double cy = wallBlock.method_10264() + halfH;
        double cz = wallBlock.method_10260() + 0.5 + face.method_10165() * 0.5;

        // Shift by the half-width toward rightFace.
        cx += rightFace.method_10148() * halfW;
        // E.g. a 32-wide canvas has halfW 1.0, so its middle moves one block toward rightFace.
        cz += rightFace.method_10165() * halfW;

        // Per-face offset of half a block along the wall:
        //   north → X +0.5, south → X -0.5, east → Z +0.5, west → Z -0.5
        double extraX = switch (face) {
            case field_11043 -> 1.0;   // north
            case field_11035 -> -1.0;  // south
            case field_11034 -> 0.0;   // east
            case field_11039 -> 0.0;   // west
            default -> 0.0;
        };
        double extraZ = switch (face) {
            case field_11043 -> 0.0;   // north
            case field_11035 -> 0.0;   // south
            case field_11034 -> 1.0;   // east
            case field_11039 -> -1.0;  // west
            default -> 0.0;
        };
        cx += extraX * 0.5;
        cz += extraZ * 0.5;

        // Offset 0.03 block toward the face direction.
        cx += face.method_10148() * 0.03;
        // Moves 0.03 outward along the normal; up and down faces have zero x and z steps, and y is
        // never shifted here.
        cz += face.method_10165() * 0.03;

        // The position must be set before updateAABB, which builds the box around the current
        // position.
        e.method_23327(cx, cy, cz);

        e.updateAABB();
        return e;
    }

    // ── 碰撞箱 ──

    @Override
    protected class_238 method_65341(class_243 pos) {
        // The box comes from face and pixel size, centred on the given position, rather than from
        // fixed dimensions.
        return calculateCustomAABB(pos);
    }

    // ── 每 Tick 检测 ──

    @Override
    public void method_5773() {
        super.method_5773();

        // The support check runs each tick, and only in a server world.
        if (method_73183() instanceof class_3218 sw) {
            // When this check on the block state at attachedPos succeeds, the canvas drops its
            // item, plays a sound and is removed in the same tick.
            if (sw.method_8320(attachedPos).method_26215()) {
                class_1799 drop = createDrop();
                sw.method_8649(new class_1542(sw, method_23317(), method_23318(), method_23321(), drop));
                sw.method_43128(null, method_23317(), method_23318(), method_23321(),
                        class_3417.field_14809, class_3419.field_15245, 1.0f, 1.0f);
                this.method_31472();
            }
        }
    }

    // ── 自定义 AABB ──

    private class_238 calculateCustomAABB(class_243 pos) {
        // The half extents are in blocks, and the fixed 1/32 half-thickness makes the box 1/16
        // block thick; e.g. 16x16 gives 1 by 1 by 1/16.
        double hw = getPixelW() / 32.0;
        double hh = getPixelH() / 32.0;
        double t = 1.0 / 32.0;

        return switch (getAttachedFace()) {
            // The first pair of faces is thin along z, the second along x, and the third along y,
            // where pixel height runs along z.
            case field_11043, field_11035 ->
                    new class_238(pos.field_1352 - hw, pos.field_1351 - hh, pos.field_1350 - t,
                            pos.field_1352 + hw, pos.field_1351 + hh, pos.field_1350 + t);
            case field_11034, field_11039 ->
                    new class_238(pos.field_1352 - t, pos.field_1351 - hh, pos.field_1350 - hw,
                            pos.field_1352 + t, pos.field_1351 + hh, pos.field_1350 + hw);
            case field_11036, field_11033 ->
                    new class_238(pos.field_1352 - hw, pos.field_1351 - t, pos.field_1350 - hh,
                            pos.field_1352 + hw, pos.field_1351 + t, pos.field_1350 + hh);
        };
    }

    private void updateAABB() {
        class_243 pos = new class_243(method_23317(), method_23318(), method_23321());
        class_238 box = calculateCustomAABB(pos);
        this.method_5857(box);
    }

    /**
     * Rebuilds the box from the current position using the face-based sizing.
     */
    public void method_18382() {
        updateAABB();
    }

    @Override
    public boolean method_5863() { return true; }

    @Override
    public boolean method_5698(class_1297 attacker) {
        // On the client it reports true without acting; only the server spawns the drop and
        // removes the canvas.
        if (method_73183().method_8608()) return true;
        if (attacker instanceof class_1657 player) {
            // 创造模式直接删除不掉落
            if (!player.method_68878()) {
                class_1799 drop = createDrop();
                method_73183().method_8649(new class_1542(method_73183(), method_23317(), method_23318(), method_23321(), drop));
            }
            method_73183().method_43128(null, method_23317(), method_23318(), method_23321(),
                    class_3417.field_14809, class_3419.field_15245, 1.0f, 1.0f);
            this.method_31472();
        }
        // The result is true even when the attacker is not a player and nothing happened.
        return true;
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (world.method_8608()) return false;
        // Only damage whose source traces back to a player breaks the canvas; any other source
        // returns false and leaves it in place.
        if (source.method_5529() instanceof class_1657 player) {
            if (!player.method_68878()) {
                class_1799 drop = createDrop();
                world.method_8649(new class_1542(world, method_23317(), method_23318(), method_23321(), drop));
            }
            world.method_43128(null, method_23317(), method_23318(), method_23321(),
                    class_3417.field_14809, class_3419.field_15245, 1.0f, 1.0f);
            this.method_31472();
            return true;
        }
        return false;
    }

    public void syncToClients() {
        // Does nothing outside a server world. Each call sends the full grid, size, packed
        // attached position and face ordinal as one payload per listed player.
        if (!(this.method_73183() instanceof class_3218 sw)) return;
        PaintNetworking.SyncCanvasPaintingPayload payload = new PaintNetworking.SyncCanvasPaintingPayload(
                method_5628(), pixels, getPixelW(), getPixelH(),
                attachedPos.method_10063(), getAttachedFace().ordinal());

        for (class_3222 p : sw.method_18456()) {
            ServerPlayNetworking.send(p, payload);
        }
    }

    @Override
    protected void method_5652(class_11372 output) {
        output.method_71466("AttachedPos", attachedPos.method_10063());
        // The face is saved by name and read back with a north fallback.
        output.method_71469("AttachedFace", getAttachedFace().method_10151());
        output.method_71465("PixelW", getPixelW());
        output.method_71465("PixelH", getPixelH());
        // The pixels are written as a plain int array, with the size saved beside it so a loader
        // can rebuild the grid.
        output.method_71473("Pixels", pixels);
        // 保存原始物品堆栈（保留 DataComponents，破坏时完整恢复）
        if (!sourceStack.method_7960()) {
            // 用 ITEM_STACK 编解码保存完整物品堆栈
            output.method_71468("SourceStack", class_1799.field_49266, sourceStack);
        }
    }

    @Override
    public void method_5837(class_3222 player) {
        super.method_5837(player);
        // Sends a copy of the current grid to this one player, in addition to what the super call
        // does.
        PaintNetworking.SyncCanvasPaintingPayload payload = new PaintNetworking.SyncCanvasPaintingPayload(
                method_5628(), pixels.clone(), getPixelW(), getPixelH(),
                attachedPos.method_10063(), getAttachedFace().ordinal());

        ServerPlayNetworking.send(player, payload);
    }

    @Override
    protected void method_5749(class_11368 input) {
        // Missing keys fall back to a packed position of 0, the north face and a 16 by 16 size.
        attachedPos = class_2338.method_10092(input.method_71425("AttachedPos", 0L));
        class_2350 face = class_2350.method_10168(input.method_71428("AttachedFace", "north"));
        // An unrecognised face name yields null and falls back to north.
        if (face == null) face = class_2350.field_11043;
        int pw = input.method_71424("PixelW", 16);
        int ph = input.method_71424("PixelH", 16);
        // With no stored Pixels, a zero-filled width times height array is used.
        pixels = input.method_71442("Pixels").orElse(new int[pw * ph]);

        // The size must reach the tracker before updateAABB, which reads it from there.
        field_6011.method_12778(FACE_ORDINAL, face.ordinal());
        field_6011.method_12778(PIXEL_W, pw);
        field_6011.method_12778(PIXEL_H, ph);
        updateAABB();

        // A missing SourceStack leaves the empty stack, so createDrop then builds a fresh canvas
        // item.
        sourceStack = input.method_71426("SourceStack", class_1799.field_49266).orElse(class_1799.field_8037);
    }

    private class_1799 createDrop() {
        // With a saved source stack, the drop is a copy that keeps its components and gets a
        // compound of PixelW, PixelH and Pixels set on it.
        if (!sourceStack.method_7960()) {
            class_2487 nbt = new class_2487();
            nbt.method_10569("PixelW", getPixelW());
            nbt.method_10569("PixelH", getPixelH());
            nbt.method_10539("Pixels", pixels);
            class_1799 drop = sourceStack.method_7972();
            drop.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
            return drop;
        }
        // Without a source stack, CanvasPaintingItem builds the item from the pixels and size
        // alone.
        return CanvasPaintingItem.createWithPixels(pixels, getPixelW(), getPixelH(), class_1799.field_8037);
    }

    @Override
    public class_2596<class_2602> method_18002(class_3231 tracker) {
        return new class_2604(this, tracker);
    }

    @Override
    public boolean method_31746() {
        return true;
    }
}
