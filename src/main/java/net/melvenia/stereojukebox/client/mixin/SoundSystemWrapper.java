/*
 * Exposes fields of class_1140 and one of its methods through mixin accessors and an invoker.
 * JukeboxMixin casts the sound system to this interface to read its started flag, its source map
 * and its category-keyed sound multimap.
 */
package net.melvenia.stereojukebox.client.mixin;

import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1113;
import net.minecraft.class_1117;
import net.minecraft.class_1140;
import net.minecraft.class_2960;
import net.minecraft.class_3419;
import net.minecraft.class_4235;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Environment(EnvType.CLIENT)
@Mixin(class_1140.class)
public interface SoundSystemWrapper {
    @Accessor("field_5563")
    boolean isStarted();

    @Accessor("field_18950")
    Map<class_1113, class_4235.class_4236> getSources();

    @Accessor("field_18951")
    Multimap<class_3419, class_1113> getSounds();

    @Accessor("field_5557")
    List<class_1117> getTickingSounds();

    /**
     * Calls the target's method_4838 directly, and both arguments are annotated as nullable.
     */
    @Invoker("method_4838")
    void invokeStopSounds(@Nullable class_2960 identifier, @Nullable class_3419 category);
}
