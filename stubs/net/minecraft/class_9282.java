// Stand-in for the host (Minecraft), not the game's code: the dyed colour component.
package net.minecraft;

public record class_9282(int comp_2384) {
}
