/*
 * Helpers that parse and format longs. The try form wraps the styled parse, reports success as a
 * boolean and passes the value out in the first slot of an array the caller supplies.
 */
package com.aspose.tasks.private_.decimal;

import com.aspose.tasks.private_.calendar.NumberFormatInfo;
import com.aspose.tasks.private_.errors2.ManagedException;
import com.aspose.tasks.private_.errors2.OverflowException2;
import com.aspose.tasks.private_.parse.Int64Parser;
import com.aspose.tasks.private_.parse.NumberFormatter;

public final class LongParser {
   public static boolean tryParseLong(String string, int styles, FormatProvider formatProvider, long[] result) {
      // Only ManagedException and OverflowException2 become false, and other exceptions propagate.
      // The value is stored only after a parse succeeds, so result[0] keeps its old value on
      // failure.
      try {
         result[0] = parseLongAt(string, styles, formatProvider);
         return true;
      } catch (ManagedException ex) {
         return false;
      } catch (OverflowException2 e) {
         return false;
      }
   }

   public static boolean tryParseLong(String string, long[] result) {
      // Uses style value 7 and the current read-only number format.
      return tryParseLong(string, 7, NumberFormatInfo.getCurrentReadOnly(), result);
   }

   public static long parseLong(String string) {
      return Int64Parser.parseLong(string);
   }

   public static long parseLongAt(String string, int styles, FormatProvider formatProvider) {
      return Int64Parser.parseLongAt(string, styles, formatProvider);
   }

   public static String formatLong(long value) {
      return NumberFormatter.format(null, value, NumberFormatInfo.getCurrentReadOnly());
   }
}
