/*
 * Shared constants: boxed integers 1 to 4, boxed floats 1 to 13, four PointF instances, a
 * LookupTable and an empty ColorFilter. As interface fields they are static and final, but the
 * PointF and LookupTable objects are single mutable instances, so every user sees the others'
 * writes.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PointF;

public interface PropertyKeys {
   Integer INT_ONE = 1;
   Integer INT_TWO = 2;
   Integer INT_THREE = 3;
   Integer INT_FOUR = 4;
   PointF tempPointA = new PointF();
   PointF tempPointB = new PointF();
   PointF tempPointC = new PointF();
   PointF tempPointD = new PointF();
   LookupTable cachedLookupTable = new LookupTable();
   Float FLOAT_ONE = 1.0F;
   Float FLOAT_TWO = 2.0F;
   Float FLOAT_THREE = 3.0F;
   Float FLOAT_FOUR = 4.0F;
   Float FLOAT_FIVE = 5.0F;
   Float FLOAT_SIX = 6.0F;
   Float FLOAT_SEVEN = 7.0F;
   Float FLOAT_EIGHT = 8.0F;
   Float FLOAT_NINE = 9.0F;
   Float FLOAT_TEN = 10.0F;
   Float FLOAT_ELEVEN = 11.0F;
   Float FLOAT_TWELVE = 12.0F;
   // Same instance as FLOAT_TWELVE
   Float FLOAT_TWELVE_ALIAS = PropertyKeys.FLOAT_TWELVE;
   Float FLOAT_THIRTEEN = 13.0F;
   ColorFilter emptyColorFilter = new ColorFilter();
}
