/*
 * Measures milliseconds since a stored start time, with elapsed checks that differ in strictness,
 * plus a one-shot delayed runner.
 */
package app.timing.util;

import java.util.Timer;
import java.util.TimerTask;

 public class Stopwatch {
  public long startTime = System.currentTimeMillis();

  public void reset() {
   this.startTime = System.currentTimeMillis();
  }

  /**
   * Passes only when elapsed is strictly greater than target; if reset is true, a pass restarts
   * timing from now.
   */
  public boolean checkElapsed(long target, boolean reset) {
   if(System.currentTimeMillis() - this.startTime > target) {
    if(reset)
     this.reset();
    return true;
   }
   return false;
  }
  /**
   * Uses >=, so exactly timeMs counts as elapsed, unlike checkElapsed.
   */
  public boolean isElapsed(double timeMs) {
   return this.getElapsed() >= timeMs;
  }
  public long getElapsed() {
   return System.currentTimeMillis() - this.startTime;
  }
  public static void runDelayed(final Runnable execute, int delay) {
   final Timer timer = new Timer();
   timer.schedule(new TimerTask() {

    @Override
    public void run() {
     execute.run();
     // Cancelling after the single run lets the Timer's thread end.
     timer.cancel();
    }

   }, delay);
  }
  public boolean isOlderThan(long ms) {
   return (System.currentTimeMillis() - startTime) > ms;
  }
  public long getElapsedTime() {
   return System.currentTimeMillis() - startTime;
  }
  public void setStartTime(long time) {
   this.startTime = time;
  }
 }
