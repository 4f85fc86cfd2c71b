/*
 * Shared singleton string comparator that breaks ties from StringHelper2.compareStrings with a
 * character scan.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.Comparator;

final class StringOrderComparator implements Comparator {
   static StringOrderComparator INSTANCE = new StringOrderComparator();

   private StringOrderComparator() {
   }

   @Override
   public final int compare(Object first, Object second) {
      // Equal values return 0 first, and otherwise any non-zero result from compareStrings
      // decides.
      if (Adapters.areEqual(first, second)) {
         return 0;
      } else {
         String left = (String)first;
         String right = (String)second;
         int result;
         if ((result = StringHelper2.compareStrings(left, right)) != 0) {
            return result;
         } else {
            int length = left.length();

            // The scan covers the left string's length and reads the right string at the same
            // indexes, so a tie must come with a right string at least as long. At the first
            // differing character, left sorts first only when its upper-case form equals the right
            // character.
            for(int i = 0; i < length; ++i) {
               char leftChar = left.charAt(i);
               char rightChar = right.charAt(i);
               if (leftChar != rightChar) {
                  if (StringHelper2.toUpperChar(leftChar) == rightChar) {
                     return -1;
                  }

                  return 1;
               }
            }

            return 0;
         }
      }
   }
}
