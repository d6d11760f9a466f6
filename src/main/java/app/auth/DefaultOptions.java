/*
 * A shared AuthOptions value whose hash and equality read no fields: hashCode hashes a fixed
 * nine-slot array of four FALSE flags and five nulls, so every instance gives the same number.
 */
package app.auth;

import java.util.Arrays;

import d5.ValueComparator;
import u3.AuthOptions;

public final class DefaultOptions implements AuthOptions {
   public static final DefaultOptions DEFAULT = new DefaultOptions();

   @Override
   public final int hashCode() {
      Object[] values = new Object[9];
      Boolean no = Boolean.FALSE;
      values[0] = no;
      values[1] = no;
      values[2] = null;
      values[3] = no;
      values[4] = no;
      values[5] = null;
      values[6] = null;
      values[7] = null;
      values[8] = null;
      return Arrays.hashCode(values);
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof DefaultOptions)) {
         return false;
      } else {
         // Past the type check, the answer rests only on ValueComparator comparing null with null,
         // five times over.
         return ValueComparator.same(null, null) && ValueComparator.same(null, null) && ValueComparator.same(null, null) && ValueComparator.same(null, null) && ValueComparator.same(null, null);
      }
   }
}
