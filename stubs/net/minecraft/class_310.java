// Stand-in for the host (Minecraft), not the game's code: the client: its world, and the tasks it runs.
package net.minecraft;

public class class_310 {
    public class_638 field_1687 = new class_638();

    public void execute(Runnable task) {
        task.run();
    }
}
