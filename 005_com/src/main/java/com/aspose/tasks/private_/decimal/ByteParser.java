/*
 * Forwards byte parsing, with its styles and format provider, to the parse package's parser.
 */
package com.aspose.tasks.private_.decimal;

public final class ByteParser {
   public static byte parseByte(String string, int styles, FormatProvider formatProvider) {
      return com.aspose.tasks.private_.parse.ByteParser.parseByte(string, styles, formatProvider);
   }
}
