/*
 * Compares CFF operators given as one byte or as an escape byte followed by a second byte, with
 * equals and hashCode kept in agreement so operators can serve as hash keys.
 */
package font.type1;

import java.util.Arrays;

public final class CffOperator {
   /**
    * equals and hashCode read values[0], so an empty array makes them throw.
    */
   public int[] values;

   public CffOperator(int value) {
      this.values = new int[]{value};
   }

   public CffOperator(int[] values) {
      this.values = values;
   }

   @Override
   public final boolean equals(Object other) {
      boolean isOperator = other instanceof CffOperator;
      boolean result = false;
      if (isOperator) {
         CffOperator operator = (CffOperator)other;
         int[] values = this.values;
         int first = values[0];
         // 12 is the escape byte of two-byte operators
         if (first == 12) {
            int[] otherValues = operator.values;
            int otherFirst = otherValues[0];
            if (otherFirst == 12) {
               // Two-byte forms match on the second byte alone, so [12, 5] equals [12, 5, 9].
               if (values.length > 1 && otherValues.length > 1) {
                  if (values[1] == otherValues[1]) {
                     result = true;
                  }

                  return result;
               } else {
                  // A lone 12 matches only another lone 12, never a two-byte form.
                  if (values.length == otherValues.length) {
                     result = true;
                  }

                  return result;
               }
            }
         }

         // Other operators compare only their first value, so [7] equals [7, 3].
         if (first == operator.values[0]) {
            result = true;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      int[] values = this.values;
      int first = values[0];
      // For example, [12, 3] hashes to 3 ^ 12 = 15 and [7, 3] to 7, using only the values that
      // equals compares.
      return first == 12 && values.length > 1 ? values[1] ^ first : first;
   }

   @Override
   public final String toString() {
      return Arrays.toString(this.values);
   }

   public CffOperator(int first, int second) {
      this.values = new int[]{first, second};
   }
}
