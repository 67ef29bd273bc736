/*
 * Unbaked item model whose bake step returns a class_10455 bound to
 * CanvasPaintingSpecialRenderer.INSTANCE. Its settings come from the item/barrier model and that
 * model's textures. method_62326 declares item/barrier as a dependency, and method_65587 fetches
 * it by the same identifier, so the two identifiers must stay in sync. The type has no fields, so
 * its codec is a unit codec over one shared instance.
 */
package net.allelor.client;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_10419;
import net.minecraft.class_10439;
import net.minecraft.class_10455;
import net.minecraft.class_10526;
import net.minecraft.class_10809;
import net.minecraft.class_10819;
import net.minecraft.class_2960;
import net.minecraft.class_7775;

/**
 * 画布画作特殊渲染器的未烘焙模型。
 */
public class Unbaked implements class_10439.class_10441 {
    /**
     * Decoding reads nothing and yields this single shared instance.
     */
    public static final MapCodec<Unbaked> CODEC = MapCodec.unit(new Unbaked());

    @Override
    public MapCodec<? extends class_10439.class_10441> method_65585() {
        return CODEC;
    }

    @Override
    public void method_62326(class_10526.class_10103 resolver) {
        // 声明对基础模型的依赖
        resolver.markDependency(class_2960.method_60656("item/barrier"));
    }

    @Override
    public class_10439 method_65587(class_10439.class_10440 context) {
        // 创建 baked 的 settings
        class_7775 baker = context.comp_3390();
        // 用 barrier 模型作为基础模型
        class_10819 baseModel = baker.method_45872(class_2960.method_60656("item/barrier"));
        class_10419 textures = baseModel.method_68045();
        // Only the base settings come from the barrier model; what is drawn is left to the special
        // renderer passed below.
        class_10809 settings = class_10809.method_68001(baker, baseModel, textures);

        return new class_10455(CanvasPaintingSpecialRenderer.INSTANCE, settings);
    }
}
