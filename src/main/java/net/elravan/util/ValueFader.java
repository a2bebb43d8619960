/*
 * Smooths a value toward successive targets over wall-clock time, with one fade time for rising
 * and another for falling. Each update measures the seconds since the previous one, picks a fade
 * time by direction and lets fadeValue compute the step, then stores the result and the time.
 */
package net.elravan.util;

public class ValueFader {
   private float value;
   private float timeFadeUpSec;
   private float timeFadeDownSec;
   private long lastUpdateTime;

   public ValueFader(float valueLast, float timeFadeSec) {
      this(valueLast, timeFadeSec, timeFadeSec);
   }

   public ValueFader(float valueLast, float timeFadeUpSec, float timeFadeDownSec) {
      this.value = valueLast;
      this.timeFadeUpSec = timeFadeUpSec;
      this.timeFadeDownSec = timeFadeDownSec;
      this.lastUpdateTime = System.currentTimeMillis();
   }

   public float getValue() {
      return this.value;
   }

   public float getTimeFadeUpSec() {
      return this.timeFadeUpSec;
   }

   public float getTimeFadeDownSec() {
      return this.timeFadeDownSec;
   }

   public long getLastUpdateTime() {
      return this.lastUpdateTime;
   }

   public float updateWithFade(float value, float timeFadeUpSec, float timeFadeDownSec) {
      // These are set before update so the new fade times already apply to this step.
      this.timeFadeUpSec = timeFadeUpSec;
      this.timeFadeDownSec = timeFadeDownSec;
      return this.update(value);
   }

   public float update(float value) {
      long timeNow = System.currentTimeMillis();
      float valuePrev = this.value;
      float timeDeltaSec = (timeNow - this.lastUpdateTime) / 1000.0F;
      float timeFadeSec = value >= valuePrev ? this.timeFadeUpSec : this.timeFadeDownSec;
      float valueNew = fadeValue(valuePrev, value, timeDeltaSec, timeFadeSec);
      this.value = valueNew;
      this.lastUpdateTime = timeNow;
      return valueNew;
   }

   // Moves valPrev toward value by a step that depends on the elapsed time relative to the fade time
   public static float fadeValue(float valPrev, float value, float timeDeltaSec, float timeFadeSec) {
      // No elapsed time, as with two updates in the same millisecond, means no movement.
      if (timeDeltaSec <= 0.0F) {
         return valPrev;
      } else {
         float f = value - valPrev;
         float f1;
         // The value jumps straight to the target when there is no fade time, the fade time has
         // already passed, or the gap is at most 1e-6.
         if (timeFadeSec > 0.0F && timeDeltaSec < timeFadeSec && Math.abs(f) > 1.0E-6F) {
            float f2 = timeFadeSec / timeDeltaSec;
            float f3 = 4.61F;
            float f4 = 0.13F;
            float f5 = 10.0F;
            float f6 = f3 - 1.0F / (f4 + f2 / f5);
            // With timeFadeSec 1 and timeDeltaSec 0.1, f2 is 10 and f6 is 4.61 - 1/1.13, about
            // 3.73, so f7 is about 0.37 and 37% of the gap is covered.
            float f7 = timeDeltaSec / timeFadeSec * f6;
            f7 = net.elravan.Config.clamp(f7, 0.0F, 1.0F);
            f1 = valPrev + f * f7;
         } else {
            f1 = value;
         }

         return f1;
      }
   }
}
