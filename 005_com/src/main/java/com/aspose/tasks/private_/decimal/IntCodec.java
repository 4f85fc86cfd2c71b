/*
 * Parses ints through the parse package, and formats a code point as a decimal number after a
 * range check.
 */
package com.aspose.tasks.private_.decimal;

import com.aspose.tasks.private_.calendar.NumberFormatInfo;
import com.aspose.tasks.private_.errors2.OverflowException2;
import com.aspose.tasks.private_.parse.IntParser;
import com.aspose.tasks.private_.parse.NumberFormatter;

public final class IntCodec {
   public static int parseInt(String string, int styles, FormatProvider formatProvider) {
      return IntParser.parseInt(string, styles, formatProvider);
   }

   public static String formatCodePoint(int codePoint) {
      checkCodePoint(codePoint);
      return NumberFormatter.formatInt(null, codePoint, NumberFormatInfo.getCurrentReadOnly());
   }

   private static void checkCodePoint(int codePoint) {
      // Accepts only 0 through 65535, the range of a Java char; for example 65536 or -1 throws
      // OverflowException2.
      if (codePoint > '\uffff' || codePoint < 0) {
         throw new OverflowException2();
      }
   }
}
