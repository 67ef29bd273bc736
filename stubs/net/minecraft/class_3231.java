// Stand-in for the host (Minecraft), not the game's code: the tracker entry of an entity.
package net.minecraft;

public record class_3231(class_1297 entity) {
}
