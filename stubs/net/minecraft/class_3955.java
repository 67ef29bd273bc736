// Stand-in for the host (Minecraft), not the game's code: a crafting recipe.
package net.minecraft;

public interface class_3955 {
    boolean method_8115(class_9695 input, class_1937 world);

    class_1799 method_8116(class_9695 input, class_7225.class_7874 registries);

    class_1865<? extends class_3955> method_8119();

    class_7710 method_45441();

    class_9887 method_61671();
}
