/*
 * Describes one sound about to play. Its vanilla sound type, category and world position are
 * fixed, while the Lombok setters let listeners change volume and pitch before use.
 */
package app.events;

import lombok.Getter;
import lombok.Setter;
import net.minecraft.util.SoundCategory;

import app.event.CancellableEvent;

@Getter
public class SoundEvent extends CancellableEvent {
    /**
     * Fully qualified because this class shares the simple name SoundEvent.
     */
    private final net.minecraft.util.SoundEvent sound;
    private final SoundCategory category;
    private final net.minecraft.util.math.vector.Vector3d position;
    @Setter
    private float volume;
    @Setter
    private float pitch;
    public SoundEvent(net.minecraft.util.SoundEvent sound, SoundCategory category, net.minecraft.util.math.vector.Vector3d position, float volume, float pitch) {
        this.sound = sound;
        this.category = category;
        this.position = position;
        this.volume = volume;
        this.pitch = pitch;
    }
}
