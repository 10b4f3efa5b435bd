/*
 * Mixes setter accessors into class_1102 so that code holding one of its instances can overwrite
 * six of its fields directly. JukeboxMixin casts sound instances to this interface and uses the
 * attenuation, relative and position setters.
 */
package net.melvenia.stereojukebox.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1102;
import net.minecraft.class_1113;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_1102.class)
public interface AbstractSoundInstanceAccessor {
    @Accessor("field_5442")
    void setVolume(float volume);

    @Accessor("field_5439")
    void setX(double x);

    @Accessor("field_5450")
    void setY(double y);

    @Accessor("field_5449")
    void setZ(double z);

    @Accessor("field_18936")
    void setRelative(boolean relative);

    @Accessor("field_5440")
    void setAttenuationType(class_1113.class_1114 attenuationType);
}
