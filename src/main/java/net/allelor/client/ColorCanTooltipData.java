/*
 * Carries color, level and maxLevel, the same three ints ColorCanTooltipComponent is built from.
 */
package net.allelor.client;

import net.minecraft.class_5632;

public record ColorCanTooltipData(int color, int level, int maxLevel) implements class_5632 {}
