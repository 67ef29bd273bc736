// Stand-in for the host (Minecraft), not the game's code: a player on the server, with the client it plays from.
package net.minecraft;

public class class_3222 extends class_1657 {
    public static final class_1299<class_3222> TYPE = class_1299.class_1300.<class_3222>method_5903(
            (type, world) -> new class_3222((class_3218) world), class_1311.field_17715).method_5905(null);

    private final class_310 client = new class_310();

    public class_3222(class_3218 world) {
        super(TYPE, world);
    }

    public class_310 client() {
        return client;
    }
}
