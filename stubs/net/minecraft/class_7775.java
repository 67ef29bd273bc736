// Stand-in for the host (Minecraft), not the game's code: a plain model baker: every model it is asked for is a model with no textures.
package net.minecraft;

public class class_7775 {
    public class_10819 method_45872(class_2960 id) {
        return new class_10819(id);
    }
}
