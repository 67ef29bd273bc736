// Stand-in for the host (Minecraft), not the game's code: the settings of a baked item model.
package net.minecraft;

public record class_10809(class_10819 model) {
    public static class_10809 method_68001(class_7775 baker, class_10819 model, class_10419 textures) {
        return new class_10809(model);
    }
}
