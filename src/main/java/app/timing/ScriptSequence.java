package app.timing;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.function.BooleanSupplier;

import lombok.Data;

public class ScriptSequence {
   private final Stopwatch timer;
   private final List<ScriptSequence.ScriptStep> steps = new LinkedList<>();
   private int index;
   private boolean looping;
   private boolean interrupted;

   private ScriptSequence() {
      this.timer = Stopwatch.create();
      this.reset();
   }

   public static ScriptSequence create() {
      return new ScriptSequence();
   }

   public ScriptSequence add(int delay, Action action) {
      return this.add(delay, action, () -> {
         return true;
      }, 0);
   }

   public ScriptSequence add(int delay, Action action, BooleanSupplier condition) {
      return this.add(delay, action, condition, 0);
   }

   public ScriptSequence add(int delay, Action action, int priority) {
      return this.add(delay, action, () -> {
         return true;
      }, priority);
   }

   public ScriptSequence add(int delay, Action action, BooleanSupplier condition, int priority) {
      this.steps.add(new ScriptSequence.ScriptStep(delay, action, condition, priority));
      Collections.sort(this.steps);
      return this;
   }

   public void resetTimer() {
      this.timer.reset();
   }

   public void resetIndex() {
      this.index = 0;
   }

   public ScriptSequence reset() {
      this.steps.clear();
      this.resetTimer();
      this.resetIndex();
      return this;
   }

   private boolean isSequenceDone() {
      return this.index >= this.steps.size() && this.looping;
   }

   public void update() {
      if (this.steps.isEmpty() || this.interrupted) {
         return;
      }

      this.steps.forEach((step) -> {
         if (this.index < this.steps.size()) {
            ScriptSequence.ScriptStep currentStep = this.steps.get(this.index);
            if (currentStep.getCondition().getAsBoolean() && this.timer.isElapsed(currentStep.getDelay())) {
               currentStep.getAction().perform();
               ++this.index;
               this.timer.reset();
               // a looping sequence starts over once its last step has run
               if (this.isSequenceDone()) {
                  this.resetIndex();
               }

            }
         }
      });
      this.index = Math.min(this.index, this.steps.size());
   }

   public boolean isFinished() {
      return this.index >= this.steps.size() && !this.looping && !this.interrupted;
   }

   public Stopwatch getTimer() {
      return this.timer;
   }

   public List<ScriptSequence.ScriptStep> getSteps() {
      return this.steps;
   }

   public int getIndex() {
      return this.index;
   }

   public boolean isLooping() {
      return this.looping;
   }

   public boolean isInterrupted() {
      return this.interrupted;
   }

   public void setLooping(boolean loop) {
      this.looping = loop;
   }

   public void setInterrupted(boolean interrupt) {
      this.interrupted = interrupt;
   }

   @Data
   private static class ScriptStep implements Comparable {
      private final int delay;
      private final Action action;
      private final BooleanSupplier condition;
      private final int priority;

      // higher priority sorts first
      public int compareByPriority(ScriptSequence.ScriptStep otherStep) {
         return Integer.compare(otherStep.getPriority(), this.getPriority());
      }

      @Override
      public String toString() {
         return "ScriptConstructor.ScriptStep(delay=" + this.getDelay() + ", action=" + this.getAction()
               + ", condition=" + this.getCondition() + ", priority=" + this.getPriority() + ")";
      }

      @Override
      public int compareTo(Object o) {
         return this.compareByPriority((ScriptSequence.ScriptStep)o);
      }
   }
}
