/*
 * Changes class_1140 so that class_1102 sounds in category field_15247 play relative to the
 * listener, and so that sources in category field_15253 follow record activity. At the head of
 * method_4854 it rewrites each matching instance before the original code reads it. At the tail of
 * every method_20185 tick it counts category field_15247 sounds through SoundSystemWrapper and
 * calls pauseMusic or resumeMusic, which run the same loop over the source map.
 */
package net.melvenia.stereojukebox.client.mixin;

import com.google.common.collect.Multimap;

import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1113;
import net.minecraft.class_1140;
import net.minecraft.class_3419;
import net.minecraft.class_4224;
import net.minecraft.class_4235;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1140.class)
public abstract class JukeboxMixin {
    @Inject(method = "method_4854(Lnet/minecraft/class_1113;)Lnet/minecraft/class_1140$class_11518;", at = @At(value = "HEAD"))
    private void injectPlay(class_1113 sound, CallbackInfoReturnable<class_1140.class_11518> cir){
        // The category test runs first, and only class_1102 instances carry the accessor
        // interface, so every other sound implementation passes through unchanged.
        if(
            sound.method_4774() == class_3419.field_15247 &&
            sound instanceof AbstractSoundInstanceAccessor modifiedSound
        ){
            // Overrides record sound instances so that they play in stereo sound, relative to the listener
            modifiedSound.setAttenuationType(class_1113.class_1114.field_5478);
            modifiedSound.setRelative(true);
            modifiedSound.setX(0);
            modifiedSound.setY(0);
            modifiedSound.setZ(0);
        }
    }

    /**
     * Runs after the original tick body on every call, so the music state is re-applied each tick
     * from the current record count rather than only when a record starts or stops.
     */
    @Inject(method = "method_20185(Z)V", at = @At(value = "TAIL"))
    private void injectTick(boolean isPaused, CallbackInfo ci){
        // The cast succeeds because SoundSystemWrapper is also mixed into class_1140.
        SoundSystemWrapper wrapper = (SoundSystemWrapper) this;
        Multimap<class_3419, class_1113> sounds = wrapper.getSounds();
        // A Guava multimap returns an empty collection for a missing key, so no records gives 0
        // rather than null.
        int amountRecords = sounds.get(class_3419.field_15247).size();

        if(!isPaused){// If the game is not paused

            // For example, two records playing while unpaused gives amountRecords 2 and calls
            // pauseMusic, and pausing the game switches to resumeMusic even while records keep
            // playing.
            if(amountRecords > 0){// and if a record is playing then pause the music
                pauseMusic();

            }else{// otherwise ensure that the music is always resumed 
                resumeMusic();
            }
        }else{// If the game is paused then ensure that the music is always resumed 
            resumeMusic();
        }
    }

    @Unique
    private void pauseMusic(){
        SoundSystemWrapper wrapper = (SoundSystemWrapper) this;
        if (wrapper.isStarted()) {
            for(Map.Entry<class_1113, class_4235.class_4236> entry : wrapper.getSources().entrySet()){
                class_1113 sound = entry.getKey();
                if(sound.method_4774() == class_3419.field_15253) {
                    // Each matching source gets class_4224::method_19653 applied through
                    // method_19735, and resumeMusic differs only in applying method_19654.
                    entry.getValue().method_19735(class_4224::method_19653);
                }
            }
        }
    }

    @Unique
    private void resumeMusic(){
        SoundSystemWrapper wrapper = (SoundSystemWrapper) this;
        if(wrapper.isStarted()) {
            for(Map.Entry<class_1113, class_4235.class_4236> entry : wrapper.getSources().entrySet()){
                class_1113 sound = entry.getKey();
                if(sound.method_4774() == class_3419.field_15253) {
                    entry.getValue().method_19735(class_4224::method_19654);
                }
            }
        }
    }
}
