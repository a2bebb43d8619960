package app.events;

import lombok.Getter;
import lombok.Setter;
import net.minecraft.util.SoundCategory;

import app.event.CancellableEvent;

@Getter
public class SoundEvent extends CancellableEvent {
    private final app.events.SoundEvent sound;
    private final SoundCategory category;
    private final net.minecraft.util.math.u6b7bu56dau96deu5df4u5438u542e_2 position;
    /**
     * Only volume and pitch get setters, so listeners can change loudness and pitch but not the
     * sound or position.
     */
    @Setter
    private float volume;
    @Setter
    private float pitch;
    public SoundEvent(app.events.SoundEvent sound, SoundCategory category, net.minecraft.util.math.u6b7bu56dau96deu5df4u5438u542e_2 position, float volume, float pitch) {
        this.sound = sound;
        this.category = category;
        this.position = position;
        this.volume = volume;
        this.pitch = pitch;
    }
}
