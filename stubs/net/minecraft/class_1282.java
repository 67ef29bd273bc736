// Stand-in for the host (Minecraft), not the game's code: a damage source.
package net.minecraft;

public record class_1282(class_1297 method_5529) {
}
