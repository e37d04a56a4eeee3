/*
 * Holds a list of PointF keyframes and builds a zr from it, choosing between is and hs.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Collections;
import java.util.List;

public class PointKeyframeProvider implements lt<PointF, PointF> {
   public final List<fw<PointF>> keyframes;

    public PointKeyframeProvider()
    {
      // With no arguments, the list holds one keyframe at the origin (0, 0).
      this.keyframes= Collections.singletonList(new fw<>(new PointF((float) 0.0, (float) 0.0)));
   }

   public PointKeyframeProvider(List<fw<PointF>> keyframes){
        this.keyframes=keyframes;
   }

    @Override
    public zr<PointF, PointF> a() {
       // Only the first keyframe's c() decides the type; an empty list makes get(0) throw
       // IndexOutOfBoundsException.
       if (keyframes.get(0).c()) {
           return new is(keyframes);
       } else {
           return new hs(keyframes);
       }
    }
}
