package app.timing;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.LineEvent;

import app.config.ClientCore;
import net.minecraft.util.ResourceLocation;

public class SoundPlayer implements GameAccess {
   private static AudioInputStream stream;

   public static void playOnSound(float pitch, float volume) {
      if (mc.player != null) {
         try {
            Clip clip = AudioSystem.getClip();
            AudioInputStream audioInputStream = AudioSystem.getAudioInputStream(mc.getResourceManager().getResource(new ResourceLocation("kwishclient/sounds/on.wav")).getInputStream());
            if (audioInputStream == null) {
               return;
            }

            clip.open(audioInputStream);
            audioInputStream.close();
            clip.addLineListener(event -> {
               if (event.getType() == LineEvent.Type.STOP) {
                  clip.close();
               }
            });
            clip.start();
            FloatControl floatControl = (FloatControl)clip.getControl(FloatControl.Type.MASTER_GAIN);
            floatControl.setValue(ClientCore.moduleManager.clickGui.volumeSetting.getValue().floatValue() * 10.0F);
         } catch (Exception e) {
         }

      }
   }

   public static void playOffSound(float pitch, float volume) {
      if (mc.player != null) {
         try {
            Clip clip = AudioSystem.getClip();
            AudioInputStream audioInputStream = AudioSystem.getAudioInputStream(mc.getResourceManager().getResource(new ResourceLocation("kwishclient/sounds/off.wav")).getInputStream());
            if (audioInputStream == null) {
               return;
            }

            clip.open(audioInputStream);
            audioInputStream.close();
            clip.addLineListener(event -> {
               if (event.getType() == LineEvent.Type.STOP) {
                  clip.close();
               }
            });
            clip.start();
            FloatControl floatControl = (FloatControl)clip.getControl(FloatControl.Type.MASTER_GAIN);
            floatControl.setValue(ClientCore.moduleManager.clickGui.volumeSetting.getValue().floatValue() * 10.0F);
         } catch (Exception e) {
         }

      }
   }
}
