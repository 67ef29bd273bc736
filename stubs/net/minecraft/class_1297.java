// Stand-in for the host (Minecraft), not the game's code: an entity: id, tracked data, position, box, velocity, and the calls the game makes on it.
package net.minecraft;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Unlike the game's entity, this stub has no tick logic, no fire, air or passenger state, and
 * keeps gravity and silence in plain fields rather than tracked data.
 */
public abstract class class_1297 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final class_1299<?> type;
    private final class_1937 world;
    private int id = NEXT_ID.incrementAndGet();
    protected final class_2945 field_6011;
    protected boolean field_5960;
    private boolean noGravity, silent, removed, onGround;
    private class_243 pos = new class_243(0, 0, 0);
    private class_243 velocity = new class_243(0, 0, 0);
    private class_238 box;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        method_5693(builder);
        this.field_6011 = builder.build();
        method_5814(0, 0, 0);
    }

    protected abstract void method_5693(class_2945.class_9222 builder);

    public void method_5674(class_2940<?> data) {
    }

    public class_1299<?> getType() {
        return type;
    }

    public class_1937 method_73183() {
        return world;
    }

    public int method_5628() {
        return id;
    }

    void setId(int id) {
        this.id = id;
    }

    /** What a client copy takes from its entity on the server: tracked data and position. */
    public void copyFrom(class_1297 source) {
        field_6011.copyFrom(source.field_6011);
        method_5814(source.method_23317(), source.method_23318(), source.method_23321());
    }

    public class_243 method_73189() {
        return pos;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public class_2338 method_24515() {
        return class_2338.ofFloored(pos);
    }

    public void method_23327(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }

    public void method_5814(double x, double y, double z) {
        method_23327(x, y, z);
        method_5857(method_65341(pos));
    }

    public void method_5857(class_238 box) {
        this.box = box;
    }

    public class_238 getBoundingBox() {
        return box;
    }

    protected class_238 method_65341(class_243 pos) {
        double half = type.width / 2.0;
        return new class_238(pos.field_1352 - half, pos.field_1351, pos.field_1350 - half,
                pos.field_1352 + half, pos.field_1351 + type.height, pos.field_1350 + half);
    }

    public void method_5773() {
    }

    public void method_31472() {
        removed = true;
    }

    public boolean method_31481() {
        return removed;
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public void method_5803(boolean silent) {
        this.silent = silent;
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        if (!silent) world.method_43128(null, method_23317(), method_23318(), method_23321(), sound,
                class_3419.field_15245, volume, pitch);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    public boolean method_24828() {
        return onGround;
    }

    /** Moves freely, except that a box moving down stops on top of the first block that is not air. */
    public void method_5784(class_1313 type, class_243 movement) {
        double dy = movement.field_1351;
        boolean landed = false;
        if (dy < 0 && !field_5960) {
            for (int x = (int) Math.floor(box.minX()); x < Math.ceil(box.maxX()); x++) {
                for (int z = (int) Math.floor(box.minZ()); z < Math.ceil(box.maxZ()); z++) {
                    for (int y = (int) Math.floor(box.minY() + dy) - 1; y < box.minY(); y++) {
                        double top = y + 1;
                        if (top <= box.minY() + 1e-7 && top > box.minY() + dy
                                && !world.method_8320(new class_2338(x, y, z)).method_26215()) {
                            dy = top - box.minY();
                            landed = true;
                        }
                    }
                }
            }
        }
        onGround = landed;
        if (landed) velocity = new class_243(velocity.field_1352, 0, velocity.field_1350);
        method_5814(pos.field_1352 + movement.field_1352, pos.field_1351 + dy, pos.field_1350 + movement.field_1350);
    }

    public boolean method_5863() {
        return false;
    }

    public boolean method_5698(class_1297 attacker) {
        return false;
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }

    public class_1269 method_5664(class_1657 player, class_243 hitPos, class_1268 hand) {
        return class_1269.field_5811;
    }

    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    public void method_5837(class_3222 player) {
    }

    protected void method_5652(class_11372 view) {
    }

    protected void method_5749(class_11368 view) {
    }

    /**
     * In the game, saving also writes position, motion, rotation and id before the entity's own
     * data; this stub writes and reads only the entity's own data.
     */
    public void write(class_11372 view) {
        method_5652(view);
    }

    public void read(class_11368 view) {
        method_5749(view);
    }

    public class_2596<class_2602> method_18002(class_3231 entry) {
        return new class_2604(this, entry);
    }

    public boolean method_31746() {
        return false;
    }
}
