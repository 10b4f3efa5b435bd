package net.melvenia.stereojukebox.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1102;
import net.minecraft.class_1113;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Setters for fields the sound instance keeps private, so record sounds can be repositioned before
 * playing.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_1102.class)
public interface AbstractSoundInstanceAccessor {
    @Accessor("volume")
    void setVolume(float volume);

    @Accessor("x")
    void setX(double x);

    @Accessor("y")
    void setY(double y);

    @Accessor("z")
    void setZ(double z);

    @Accessor("relative")
    void setRelative(boolean relative);

    @Accessor("attenuationType")
    void setAttenuationType(class_1113.class_1114 attenuationType);
}
