package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BitmaskIntArray {
   public final int[] values = new int[10];
   public int mask;

   static {
      new Companion((DefaultConstructorMarker)null);
   }

   public final int count() {
      return Integer.bitCount(this.mask);
   }

   public final int getFourthValue() {
      int value;
      if((this.mask & 16) != 0) {
         value = this.values[4];
      } else {
         value = Integer.MAX_VALUE;
      }

      return value;
   }

   public final int getFifthValueOr(int defaultValue) {
      int value;
      if((this.mask & 32) != 0) {
         value = this.values[5];
      } else {
         value = defaultValue;
      }

      return value;
   }

   public final int getSecondValue() {
      int value;
      if((this.mask & 2) != 0) {
         value = this.values[1];
      } else {
         value = -1;
      }

      return value;
   }

   public final int getSeventhValue() {
      int value;
      if((this.mask & 128) != 0) {
         value = this.values[7];
      } else {
         value = '\uffff';
      }

      return value;
   }

   public final int getValue(int index) {
      return this.values[index];
   }

   @NotNull
   public final BitmaskIntArray putValue(int index, int value) {
      if(0 <= index && index < this.values.length) {
         this.mask |= 1 << index;
         this.values[index] = value;
      }

      return this;
   }

   public final void putAll(@NotNull BitmaskIntArray other) {
      int index = 0;

      for(int size = 10; index < size; ++index) {
         if(other.hasValue(index)) {
            this.putValue(index, other.getValue(index));
         }
      }

   }

   public final boolean hasValue(int index) {
      return ('\u0001' << index & this.mask) != 0;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
