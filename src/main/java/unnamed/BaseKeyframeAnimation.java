/*
 * Holds an ordered list of keyframes and a progress value, and turns that progress into a value of
 * type A. setProgress clamps the value to the keyframes' overall range, stores it and notifies
 * listeners only when it changes. getValue finds the keyframe covering the progress, computes the
 * fraction through it, runs that through the keyframe's interpolator and passes both to the
 * subclass's getValue. A frozen animation always reports zero linear progress.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation<K, A> {
   public final List<? extends Keyframe<K>> keyframes;
   public final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
   public LottieValueCallback<A> valueCallback;
   /**
    * The keyframe found by the last lookup; it is reused while its range still contains progress,
    * so a lookup usually needs no scan.
    */
   public Keyframe<K> cachedKeyframe;
   public boolean frozen = false;
   public float progress = 0.0F;

   public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
      this.keyframes = keyframes;
   }

   public void freeze() {
      this.frozen = true;
   }

   public float getLinearProgress() {
      if (this.frozen) {
         return 0.0F;
      } else {
         Keyframe<K> keyframe = this.getCurrentKeyframe();
         // Fraction through the current keyframe: for a keyframe spanning 0.2 to 0.6 at progress
         // 0.3 this gives 0.1 / 0.4 = 0.25. Static keyframes give 0.
         return keyframe.isStatic() ? 0.0F : (this.progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
      }
   }

   public void notifyListeners() {
      for(int i = 0; i < this.listeners.size(); ++i) {
         this.listeners.get(i).onValueChanged();
      }

   }

   public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
      this.listeners.add(listener);
   }

   public void setProgress(float progress) {
      // Clamps to the keyframes' span; with keyframes covering 0.1 to 0.9, setProgress(1.0) stores
      // 0.9. With no keyframes the span is 0 to 1.
      if (progress < this.getStartProgress()) {
         progress = this.getStartProgress();
      } else if (progress > this.getEndProgress()) {
         progress = this.getEndProgress();
      }

      // An unchanged value is neither stored nor reported, so listeners fire only on real changes.
      if (progress != this.progress) {
         this.progress = progress;
         this.notifyListeners();
      }
   }

   public void setValueCallback(LottieValueCallback<A> valueCallback) {
      if (this.valueCallback != null) {
         // The previous callback is detached before the new one is attached, so a callback is
         // linked to at most this animation.
         this.valueCallback.setAnimation((BaseKeyframeAnimation)null);
      }

      this.valueCallback = valueCallback;
      if (valueCallback != null) {
         valueCallback.setAnimation(this);
      }

   }

   public final float getInterpolatedProgress() {
      Keyframe<K> keyframe = this.getCurrentKeyframe();
      return keyframe.isStatic() ? 0.0F : keyframe.interpolator.getInterpolation(this.getLinearProgress());
   }

   public float getProgress() {
      return this.progress;
   }

   public A getValue() {
      return this.getValue(this.getCurrentKeyframe(), this.getInterpolatedProgress());
   }

   public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);

   public final Keyframe<K> getCurrentKeyframe() {
      if (this.cachedKeyframe != null && this.cachedKeyframe.containsProgress(this.progress)) {
         return this.cachedKeyframe;
      } else {
         // Expects at least one keyframe. The last keyframe is used whenever progress is at or
         // past its start; otherwise the list is scanned backwards for the last keyframe
         // containing progress, and it falls back to the first keyframe if none does.
         Keyframe<K> keyframe = this.keyframes.get(this.keyframes.size() - 1);
         if (this.progress < keyframe.getStartProgress()) {
            for(int i = this.keyframes.size() - 1; i >= 0; --i) {
               keyframe = this.keyframes.get(i);
               if (keyframe.containsProgress(this.progress)) {
                  break;
               }
            }
         }

         this.cachedKeyframe = keyframe;
         return keyframe;
      }
   }

   public final float getStartProgress() {
      return this.keyframes.isEmpty() ? 0.0F : this.keyframes.get(0).getStartProgress();
   }

   public float getEndProgress() {
      return this.keyframes.isEmpty() ? 1.0F : this.keyframes.get(this.keyframes.size() - 1).getEndProgress();
   }

   public interface AnimationListener {
      void onValueChanged();
   }
}
