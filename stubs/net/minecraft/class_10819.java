// Stand-in for the host (Minecraft), not the game's code: a baked simple model.
package net.minecraft;

public record class_10819(class_2960 id) {
    public class_10419 method_68045() {
        return new class_10419();
    }
}
