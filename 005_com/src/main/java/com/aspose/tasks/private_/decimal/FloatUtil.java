/*
 * Float helpers that test for infinities and NaN, and parse and format floats by delegating to the
 * parse package. Formatting resolves its NumberFormatInfo from the given provider, or uses the
 * current read-only one when no provider is taken.
 */
package com.aspose.tasks.private_.decimal;

import com.aspose.tasks.private_.calendar.NumberFormatInfo;
import com.aspose.tasks.private_.parse.FloatParser;
import com.aspose.tasks.private_.parse.NumberFormatter;

public final class FloatUtil {
   public static int floatHashCode(float value) {
      return new Float(value).hashCode();
   }

   public static boolean isInfinite(float d) {
      return (d == Float.POSITIVE_INFINITY) || (d == Float.NEGATIVE_INFINITY);
   }

   public static boolean isNaN(float value) {
      // Widening the float to double keeps NaN as NaN, so the double check gives the same answer
      // as a float check.
      return Double.isNaN(value);
   }

   public static boolean isNegativeInfinity(float value) {
      return value == Float.NEGATIVE_INFINITY;
   }

   public static boolean isPositiveInfinity(float value) {
      return value == Float.POSITIVE_INFINITY;
   }

   public static float parseFloat(String string, FormatProvider formatProvider) {
      return FloatParser.parseFloat(string, formatProvider);
   }

   public static float parseFloatAt(String string, int styles, FormatProvider formatProvider) {
      return FloatParser.parseFloatIn(string, styles, formatProvider);
   }

   public static String formatGeneral(float value) {
      // Uses the general "G" format with the current read-only number format, not a caller's
      // provider.
      return NumberFormatter.format("G", value, NumberFormatInfo.getCurrentReadOnly());
   }

   public static String formatFloat(float value, FormatProvider formatProvider) {
      // A null format string is passed, and the provider is resolved to a NumberFormatInfo before
      // formatting.
      return NumberFormatter.format(null, value, NumberFormatInfo.getInstance(formatProvider));
   }

   public static String formatFloatWith(float value, String format, FormatProvider formatProvider) {
      return NumberFormatter.format(format, value, NumberFormatInfo.getInstance(formatProvider));
   }
}
