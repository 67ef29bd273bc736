// Stand-in for the host (Minecraft), not the game's code: a model that declares the models it depends on.
package net.minecraft;

public interface class_10526 {
    void method_62326(class_10103 resolver);

    interface class_10103 {
        void markDependency(class_2960 id);
    }
}
