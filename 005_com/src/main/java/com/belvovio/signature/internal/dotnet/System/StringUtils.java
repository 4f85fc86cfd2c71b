/*
 * Static string helpers for building, searching, splitting, trimming, padding, comparing and
 * composite formatting. A null receiver throws NullReferenceException, and a bad argument throws
 * one of the argument exceptions naming the offending parameter. Formatting flows from format
 * through formatWithProvider to formatInto, which scans '{index,width:fmt}' items with
 * parseFormatItem and parseIndex and renders each argument through a custom formatter,
 * ParsingHelper, IFormattable or toString. Culture-sensitive search and compare routines pick the
 * current or invariant Culture's compare info from a short comparison code 0 to 5 and pass it a
 * long option value. The splitting methods funnel into splitStrings or splitCore, with
 * whitespaceChars as the default separator set.
 */
package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.FormatException2;
import com.belvovio.signature.internal.animation.exceptions.NullReferenceException;
import com.belvovio.signature.internal.common.port.dotnet.impl.types.TypeHelper;
import com.belvovio.signature.internal.common.port.dotnet.collections.Generic.GenericList;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.common.port.dotnet.impl.formatting.ParsingHelper;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.common.port.dotnet.impl.globalization.CultureProvider;

public final class StringUtils
{
  /**
   * Type token requested from the format provider for every format item; a non-null answer is cast
   * to CustomFormatter and takes precedence over every other rendering path.
   */
  private static final ClrType customFormatterType = TypeHelper.typeOf(CustomFormatter.class);
  /**
   * Empty string returned by helpers for null or empty inputs, and used as the replacement for
   * null values in formatting and joining.
   */
  public static String Empty = "";

  /**
   * Null becomes Empty; otherwise the result is a new String built from the object's toString
   * text, so it is a distinct reference even when toString returns a String.
   */
  public static String valueOf(Object obj)
  {
    if (obj == null)
      return Empty;
    else if (obj.getClass() == byte.class)
      return valueOf((Byte) (obj));
    return new String(obj.toString());
  }

  /**
   * Length and start are checked before the null check, so a negative bound is reported even for a
   * null array. The sum is widened to long so start + length cannot overflow: start 2,000,000,000
   * plus length 500,000,000 would wrap negative as an int and pass the check.
   */
  public static String fromCharArrayRange(char[] value, int start, int length)
  {
    if (length < 0)
      throw new ArgumentOutOfRangeException2("length");
    if (start < 0)
      throw new ArgumentOutOfRangeException2("startIndex");
    if (value == null)
      throw new ArgumentNullException2("value");
    if ((long)start + (long)length > (long)value.length)
      throw new ArgumentOutOfRangeException2("startIndex");
    return new String(value, start, length);
  }

  /**
   * A null array yields Empty rather than throwing, unlike fromCharArrayRange.
   */
  public static String fromCharArray(char[] value)
  {
    if (value == null)
      return Empty;
    return new String(value);
  }

  public static boolean isNullOrEmpty(String value)
  {
    return value == null || value.length() == 0;
  }

  /**
   * Fills a buffer with count copies of value, so repeat('-', 3) gives "---"; zero returns a
   * literal empty string and a negative count throws.
   */
  public static String repeat(char value, int count)
  {
    if (count < 0)
      throw new ArgumentOutOfRangeException2("count");
    if (count == 0)
      return "";
    char[] buffer = new char[count];
    for (int i = 0; i < count; i++)
      buffer[i] = value;
    return new String(buffer);
  }

  /**
   * The bound test is written as startIndex > length - count so it cannot overflow. For example,
   * "abcdef" with start 1 and count 3 deletes indices 1 to 3 and gives "aef".
   */
  public static String removeRange(String s, int startIndex, int count)
  {
    if (s == null)
      throw new NullReferenceException();
    if (startIndex < 0)
      throw new ArgumentOutOfRangeException2("startIndex", "Cannot be negative.");
    if (count < 0)
      throw new ArgumentOutOfRangeException2("count", "Cannot be negative.");
    if (startIndex > s.length() - count)
      throw new ArgumentOutOfRangeException2("count", "startIndex + count > this.length");
    return new StringBuilder(s).delete(startIndex, startIndex + count).toString();
  }

  /**
   * Unlike removeRange, a start equal to the length throws instead of returning the string
   * unchanged. The rest is delegated with count length - startIndex, so "abcdef" with start 2
   * gives "ab".
   */
  public static String removeFrom(String s, int startIndex)
  {
    if (s == null)
      throw new NullReferenceException();
    if (startIndex < 0)
      throw new ArgumentOutOfRangeException2("startIndex", "StartIndex can not be less than zero");
    if (startIndex >= s.length())
      throw new ArgumentOutOfRangeException2("startIndex", "StartIndex must be less than the length of the string");
    return removeRange(s, startIndex, s.length() - startIndex);
  }

  public static String replaceChar(String s, char oldChar, char newChar)
  {
    if (s == null)
      throw new NullReferenceException();
    // Replaces every occurrence of oldChar; beyond String.replace, this only adds the null
    // receiver check.
    return s.replace(oldChar, newChar);
  }

  /**
   * A null replacement means deletion, so "a-b-c" with "-" and null gives "abc". An empty search
   * string throws, and an empty receiver is returned as is, but only after the search-string
   * checks.
   */
  public static String replaceString(String s, String searchString, String replaceString)
  {
    if (s == null)
      throw new NullReferenceException();
    if (searchString == null)
      throw new ArgumentNullException2("oldValue");
    if (searchString.length() == 0)
      throw new ArgumentException2("oldValue is the empty string.");
    if (s.length() == 0)
      return s;
    if (replaceString == null)
      replaceString = Empty;
    return s.replace(searchString, replaceString);
  }

  /**
   * Checks both arguments, then formats with no provider, which formatInto replaces with the
   * default provider.
   */
  public static String format(String format, Object... args)
  {
    if (format == null)
      throw new ArgumentNullException2("format");
    if (args == null)
      throw new ArgumentNullException2("args");
    return formatWithProvider((FormatProvider) null, format, args);
  }

  /**
   * Lets formatInto create and size a new builder, then returns its text.
   */
  public static String formatWithProvider(FormatProvider fp, String format, Object... args)
  {
    return formatInto(null, fp, format, args).toString();
  }

  /**
   * Appends the expansion of format to sb, creating a builder when sb is null, and returns that
   * builder. Literal text is copied in runs that begin at word_start. '{{' and '}}' each emit one
   * brace, a lone '}' throws, and each other '{' starts an item parsed by parseFormatItem,
   * rendered, and padded with spaces to its width.
   */
  public static ManagedStringBuilder formatInto(ManagedStringBuilder sb, FormatProvider fp, String format, Object... args)
  {
    // A null provider falls back to CultureProvider's default, so custom formatters and number
    // formatting still receive culture data.
    if (fp == null)
      fp = CultureProvider.getDefaultProvider();
    if (format == null)
      throw new ArgumentNullException2("format");
    if (args == null)
      throw new ArgumentNullException2("args");

    // The capacity estimate is computed only when every argument is a String; the loop stops at
    // the first non-String, null included, and a default-sized builder is used instead. For
    // example, format "{0}-{1}" with "ab" and "cde" gives capacity 7 + 5 = 12.
    if (sb == null)
    {
      int num;
      int additionalSize;
      for (num = 0, additionalSize = 0; num < args.length; num++)
      {
        Object arg = args[num];
        String str = arg instanceof String ? (String) arg : null;
        if (str == null)
          break;
        additionalSize += str.length();
      }
      // Pre-size the builder when every argument is a string
      sb = num == args.length
          ? new ManagedStringBuilder(additionalSize + format.length())
          : new ManagedStringBuilder();
    }
    // pos is the next char to read; word_start marks the start of the pending literal run not yet
    // copied.
    int pos = 0;
    int word_start = pos;
    while (pos < format.length())
    {
      char ch = format.charAt(pos++);
      if (ch == '{')
      {
        // Flushes the literal run that precedes the brace; pos is already past '{', hence the -1.
        sb.appendSubstring(format, word_start, pos - word_start - 1);
        // '{{' is an escaped brace: word_start is set to the second '{', so that brace opens the
        // next literal run and exactly one '{' is output, as in "a{{b" giving "a{b".
        if (format.charAt(pos) == '{')
        {
          word_start = pos++;
          continue;
        }
        // Single-element arrays act as out parameters, so parseFormatItem can hand back the new
        // position, index, width, alignment and item format in one call.
        int[] posRef = new int[]{pos}, indexRef = new int[]{0}, widthRef = new int[]{0};
        boolean[] leftRef = new boolean[]{false};
        String[] formatRef = new String[]{null};
        parseFormatItem(format, posRef, indexRef, widthRef, leftRef, formatRef);
        pos = posRef[0];
        int index = indexRef[0], length = widthRef[0];
        boolean leftAlign = leftRef[0];
        String item_format = formatRef[0];
        // Only the upper bound needs checking here, because parseIndex reads digits only and never
        // yields a negative index.
        if (index >= args.length)
          throw new FormatException2("Index (zero based) must be greater than or equal to zero and less than the size of the argument list.");
        Object arg = args[index];
        CustomFormatter formatter = null;
        // The provider is queried for every item; when it supplies a formatter, that formatter
        // renders every non-null argument, numbers included.
        if (fp != null)
          formatter = (CustomFormatter) fp.format(customFormatterType);
        String arg_as_string;
        // Order of choice: null gives Empty, then the custom formatter, then ParsingHelper for the
        // boxed number types isNumeric accepts, then IFormattable, then toString.
        if (arg == null)
          arg_as_string = Empty;
        else if (formatter != null)
          arg_as_string = formatter.format(item_format, arg, fp);
        else if (isNumeric(arg))
          arg_as_string = ParsingHelper.format(arg, item_format, fp);
        else
        if (arg instanceof IFormattable)
          arg_as_string = ((IFormattable) arg).format(item_format, fp);
        else
          arg_as_string = arg.toString();
        // A formatter may return null; it is treated as empty so the padding arithmetic below has
        // a length to work with.
        if (arg_as_string == null) arg_as_string = Empty;
        // Padding applies only when the width exceeds the text: "{0,5}" with "ab" emits three
        // spaces then "ab", "{0,-5}" emits "ab" then three spaces, and width 1 emits "ab" without
        // truncation.
        if (length > arg_as_string.length())
        {
          char filling = (char)32;  //'\u0020'
          int filling_length = length - arg_as_string.length();
          if (leftAlign)
          {
            sb.appendString(arg_as_string);
            sb.appendRepeatedChar(filling, filling_length);
          }
          else
          {
            sb.appendRepeatedChar(filling, filling_length);
            sb.appendString(arg_as_string);
          }
        }
        else
          sb.appendString(arg_as_string);
        // The next literal run starts right after the item's closing brace, which parseFormatItem
        // has already consumed.
        word_start = pos;
      }
      else if (ch == '}' && pos < format.length() && format.charAt(pos) == '}')
      {
        // For a '}}' escape, the run is copied up to the first '}', and the next run starts at the
        // second '}', so one brace is output and pos skips past it.
        sb.appendSubstring(format, word_start, pos - word_start - 1);
        word_start = pos++;
      }
      else if (ch == '}')
        throw new FormatException2("Input string was not in a correct format.");
    }
    // Copies the trailing literal run, if any, once the scan ends.
    if (word_start < format.length())
      sb.appendSubstring(format, word_start, format.length() - word_start);
    return sb;

  }

  /**
   * Parses what follows '{' in the form index[,[-]width][:format]}, starting at index[0] and
   * leaving index[0] just past the closing '}'. Spaces are skipped only between the comma and the
   * optional '-'. For example, "0,-8:X}" yields index 0, width 8, left alignment and item format
   * "X".
   */
  private static void parseFormatItem(String format, int[] index, int[] num, int[] digits, boolean[] leftAlign, String[] itemFormat)
  {
    int length = format.length();
    // The argument index must be at least one digit; parseIndex returns -1 otherwise, and that is
    // reported as a format error.
    num[0] = parseIndex(format, index);
    if (num[0] < 0)
      throw new FormatException2("Input string was not in a correct format.");
    if (index[0] < length && format.charAt(index[0]) == ',')
    {
      index[0]++;
      while (index[0] < length && CharClass.isWhiteSpace(format.charAt(index[0])))
        index[0]++;
      // before_sign equals index[0] at this point, so the item format starts as an empty string
      // and the ':' part is appended to it later.
      int before_sign = index[0];
      itemFormat[0] = substring(format, before_sign, index[0] - before_sign);
      leftAlign[0] = index[0] < length && format.charAt(index[0]) == '-';
      if (leftAlign[0])
        index[0]++;
      // A width is required after a comma, so "{0,}" fails here.
      digits[0] = parseIndex(format, index);
      if (digits[0] < 0)
        throw new FormatException2("Input string was not in a correct format.");
    }
    else
    {
      digits[0] = 0;
      leftAlign[0] = false;
      itemFormat[0] = Empty;
    }
    // Everything up to the next '}' is the item format, so that format cannot contain '}'. Without
    // a ':' the item format is null, and the renderers receive it as null.
    if (index[0] < length && format.charAt(index[0]) == ':')
    {
      int formatLength = ++index[0];
      while (index[0] < length && format.charAt(index[0]) != '}')
        index[0]++;
      itemFormat[0] = concat(itemFormat[0], substring(format, formatLength, index[0] - formatLength));
    }
    else
      itemFormat[0] = null;
    // The item must end with '}' immediately after the parsed parts; anything else, such as "{0 }"
    // with a space before the brace, throws.
    if (index[0] >= length || format.charAt(index[0]++) != '}')
      throw new FormatException2("Input string was not in a correct format.");
  }

  /**
   * Reads a run of ASCII digits starting at index[0] and moves index[0] past them. It returns -1
   * and leaves index[0] unchanged when no digit is present, or when the digits run to the end of
   * the string, because a closing brace must still follow. For example, "12}" read from 0 gives 12
   * with index 2, while "12" gives -1.
   */
  private static int parseIndex(String str, int[] index)
  {
    int i = index[0];
    int number = 0;
    int length = str.length();
    for (; i < length; i++)
    {
      char c = str.charAt(i);
      if (c < '0' || '9' < c)
        break;
      // Subtracting 48, the code of '0', turns the digit char into its numeric value.
      number = number * 10 + (int)c - 48;
    }
    if (i == index[0] || i == length)
      return -1;
    index[0] = i;
    return number;
  }

  /**
   * Every bound check uses subtraction, so no sum can overflow. getChars then copies count chars
   * from s at sourceIndex into destination at destinationIndex; for example, "hello" with source
   * 1, destination 0 and count 3 writes 'e', 'l', 'l'.
   */
  public static void copyTo(String s, int sourceIndex, char[] destination, int destinationIndex, int count)
  {
    if (s == null)
      throw new NullReferenceException();
    if (destination == null)
      throw new ArgumentNullException2("destination");
    if (sourceIndex < 0)
      throw new ArgumentOutOfRangeException2("sourceIndex", "Cannot be negative");
    if (destinationIndex < 0)
      throw new ArgumentOutOfRangeException2("destinationIndex", "Cannot be negative.");
    if (count < 0)
      throw new ArgumentOutOfRangeException2("count", "Cannot be negative.");
    if (sourceIndex > s.length() - count)
      throw new ArgumentOutOfRangeException2("sourceIndex", "sourceIndex + count > Length");
    if (destinationIndex > destination.length - count)
      throw new ArgumentOutOfRangeException2("destinationIndex", "destinationIndex + count > destination.Length");
    s.getChars(sourceIndex, sourceIndex + count, destination, destinationIndex);
  }

  /**
   * An empty value returns s itself and an empty s returns value itself, so the result may be one
   * of the inputs rather than a new string. startIndex may equal the length, which appends value.
   */
  public static String insert(String s, int startIndex, String value)
  {
    if (s == null)
      throw new NullReferenceException();
    if (value == null)
      throw new ArgumentNullException2("value");
    if (startIndex < 0 || startIndex > s.length())
      throw new ArgumentOutOfRangeException2("startIndex", "Cannot be negative and must be less than or equal to length of string.");
    if (value.length() == 0)
      return s;
    if (s.length() == 0)
      return value;
    return new StringBuilder(s).insert(startIndex, value).toString();
  }

  /**
   * An empty s gives -1 before anyOf is searched; otherwise the whole string is searched from
   * position 0.
   */
  public static int indexOfAny(String s, char[] anyOf)
  {
    if (s == null)
      throw new NullReferenceException();
    if (anyOf == null)
      throw new ArgumentNullException2();
    if (s.length() == 0)
      return -1;
    return indexOfAnyFrom(s, anyOf, 0);
  }

  /**
   * startIndex may equal the length, which leaves an empty range and a result of -1; an empty
   * anyOf also yields -1.
   */
  public static int indexOfAnyFrom(String s, char[] anyOf, int startIndex)
  {
    if (s == null)
      throw new NullReferenceException();
    if (anyOf == null)
      throw new ArgumentNullException2();
    if (startIndex < 0 || startIndex > s.length())
      throw new ArgumentOutOfRangeException2();
    if (isNullOrEmpty(s) || anyOf == null || anyOf.length == 0 || startIndex > s.length())
      return -1;
    return indexOfAnyInRange(s, anyOf, startIndex, s.length() - startIndex);
  }

  /**
   * Scans positions startIndex to startIndex + count - 1 and tests each against every char of
   * anyOf, returning the first position that matches; for example, anyOf {'b','c'} in "abc" gives
   * 1. A match on a high surrogate counts only if the next char of s also equals the next entry of
   * anyOf. The exceptions are a match at the last position of the range or on the last entry of
   * anyOf, which count at once.
   */
  public static int indexOfAnyInRange(String s, char[] anyOf, int startIndex, int count)
  {
    if (s == null)
      throw new NullReferenceException();
    if (anyOf == null)
      throw new ArgumentNullException2();
    if (startIndex < 0 || startIndex > s.length())
      throw new ArgumentOutOfRangeException2();
    if (count < 0 || startIndex > s.length() - count)
      throw new ArgumentOutOfRangeException2("count", "Count cannot be negative, and startIndex + count must be less than length of the string.");
    int endIndex = startIndex + count;
    int endIndexMinusOne = endIndex - 1;
    int anyOfLength = anyOf.length;
    int anyOfLengthMinusOne = anyOfLength - 1;
    for (int chIdx = startIndex; chIdx < endIndex; chIdx++)
    {
      char ch = s.charAt(chIdx);
      for (int anyOfIdx = 0; anyOfIdx < anyOfLength; anyOfIdx++)
        if (anyOf[anyOfIdx] == ch)
        {
          if (chIdx >= endIndexMinusOne || anyOfIdx >= anyOfLengthMinusOne || !Character.isHighSurrogate(ch))
            return chIdx;
          if (anyOf[anyOfIdx + 1] == s.charAt(chIdx + 1))
            return chIdx;
        }
    }
    return -1;
  }

  /**
   * Walks from the last char back to the first and returns the first position whose char appears
   * in anyOf; unlike the forward search, no surrogate pairing is applied.
   */
  public static int lastIndexOfAny(String s, char[] anyOf)
  {
    if (s == null)
      throw new NullReferenceException();
    if (anyOf == null)
      throw new ArgumentNullException2();
    if (s.length() == 0)
      return -1;
    for (int cnt = s.length() - 1; cnt >= 0; cnt--)
      for (int i2 = 0; i2 < anyOf.length; i2++)
        if (s.charAt(cnt) == anyOf[i2])
          return cnt;
    return -1;
  }

  /**
   * Default separator set for trimming and splitting. skipWhitespace hard-codes the same set as
   * ranges, so the two must change together to keep trim, trimStart and trimEnd consistent.
   */
  static final char[] whitespaceChars = new char[]{
      (char)0x0009, // '\t'  CHARACTER TABULATION
      (char)0x000A, // '\n'  LINE FEED
      (char)0x000B, //   LINE TABULATION
      (char)0x000C, // '\f'  FORM FEED
      (char)0x000D, // '\r'  CARRIAGE RETURN
      (char)0x0020, // ' '  SPACE
      (char)0x0085, //   NEXT LINE
      (char)0x00A0, //   NO-BREAK SPACE
      (char)0x1680, //   OGHAM SPACE MARK
      (char)0x2000, //   EN QUAD
      (char)0x2001, //   EM QUAD
      (char)0x2002, //   EN SPACE
      (char)0x2003, //   EM SPACE
      (char)0x2004, //   THREE-PER-EM SPACE
      (char)0x2005, //   FOUR-PER-EM SPACE
      (char)0x2006, //   SIX-PER-EM SPACE
      (char)0x2007, //   FIGURE SPACE
      (char)0x2008, //   PUNCTUATION SPACE
      (char)0x2009, //   THIN SPACE
      (char)0x200A, //   HAIR SPACE
      (char)0x200B, //   ZERO WIDTH SPACE
      (char)0x2028, //   LINE SEPARATOR
      (char)0x2029, //   PARAGRAPH SEPARATOR
      (char)0x3000, //   IDEOGRAPHIC SPACE
      (char)0xFEFF  // BYTE ORDER MARK
  };

  public static String trim(String s)
  {
    if (s == null)
      throw new NullReferenceException();
    // whitespaceChars is non-empty, so trimChars does not delegate back to this method.
    return trimChars(s, whitespaceChars);
  }

  /**
   * A null or empty set means whitespace. Two indices move inward: num1 past leading matches and
   * num2 back past trailing ones, stopping if they meet, so a string of matching chars only gives
   * "". For example, "xxabxx" with 'x' ends with num1 2 and num2 4, giving "ab".
   */
  public static String trimChars(String s, char... chars)
  {
    if (s == null)
      throw new NullReferenceException();
    if (chars == null || chars.length == 0)
      return trim(s);
    if (s.length() == 0)
      return Empty;
    int num1 = 0;
    int num2 = s.length();
    while (num1 < num2 && containsChar(chars, s.charAt(num1)))
      num1++;
    while (num1 < num2 && containsChar(chars, s.charAt(num2 - 1)))
      num2--;
    //Returns same instance if length of trimmed string is the same as original input string
    if (num1 <= 0 && num2 >= s.length())
      return s;
    return s.substring(num1, num2);
  }


  /**
   * With no chars, skipWhitespace scans forward from 0 to the first non-whitespace char; otherwise
   * num1 walks past the leading chars in the set. s itself is returned when nothing was removed,
   * and an all-whitespace string yields "" because num1 reaches the length.
   */
  public static String trimStart(String s, char... chars)
  {
    if (s == null)
      throw new NullReferenceException();
    if (s.length() == 0)
      return Empty;
    int num1 = 0;
    int num2 = s.length();
    if (chars == null || chars.length == 0)
      num1 = skipWhitespace(s, 0, s.length(), 1);
    else
      while (num1 < num2 && containsChar(chars, s.charAt(num1)))
        num1++;
    return num1 > 0 ? s.substring(num1) : s;
  }

  /**
   * With no chars, skipWhitespace scans backward from the last index toward -1 and returns the
   * index of the last non-whitespace char, or -1, so adding 1 gives the exclusive end. For
   * example, "ab  " gives 1 + 1 = 2 and the result "ab".
   */
  public static String trimEnd(String s, char... chars)
  {
    if (s == null)
      throw new NullReferenceException();
    if (s.length() == 0)
      return Empty;
    int num1 = 0;
    int num2 = s.length();
    if (chars == null || chars.length == 0)
      num2 = skipWhitespace(s, s.length() - 1, -1, -1) + 1;
    else
      while (num2 > 0 && containsChar(chars, s.charAt(num2 - 1)))
        num2--;
    return num2 < s.length() ? s.substring(num1, num2) : s;
  }

  /**
   * Moves start by step until it reaches end or meets a char outside the whitespace set, and
   * returns that position; end is exclusive in the direction of travel. The test splits at U+0085:
   * below it only space and the tab-to-carriage-return range count, and from it upward the listed
   * separators and the U+2000 to U+200B range count.
   */
  private static int skipWhitespace(String text, int start, int end, int step)
  {
    while (start != end)
    {
      char ch = text.charAt(start);
      if (ch < '\u0085')
      {
        if (ch != ' ' && (ch < '\t' || ch > '\r'))
          break;
      }
      else if (ch != '\u00a0' && ch != '\ufeff' && ch != '\u3000' && ch != '\u0085' && ch != '\u1680' && ch != '\u2028' && ch != '\u2029' && (ch < '\u2000' || ch > '\u200b'))
        break;
      start += step;
    }
    return start;

  }

  /**
   * Linear membership test, used by the trim and split helpers for small separator sets.
   */
  private static boolean containsChar(char[] chars, char ch)
  {
    for (int i = 0; i < chars.length; i++)
      if (chars[i] == ch)
        return true;
    return false;
  }

  /**
   * Every element after the first is preceded by the separator, and null elements add no text but
   * still get their separators, so ["a", null, "b"] with "," gives "a,,b". An empty array gives
   * "".
   */
  public static String join(String separator, String[] value)
  {
    if (value == null)
      throw new ArgumentNullException2("value");
    if (separator == null)
      separator = "";
    StringBuilder result = new StringBuilder();
    boolean first = true;
    for (String val : value)
    {
      if (first)
        first = false;
      else
        result.append(separator);
      if (val != null)
        result.append(val);
    }
    return result.toString();
  }

  /**
   * Joins value[startIndex] through value[startIndex + count - 1], for example ["a","b","c"] from
   * 1 with count 2 and "-" gives "b-c". A start equal to the array length returns Empty, and null
   * elements count as empty. The first element is copied, so even a single element yields a new
   * string; later elements are appended through concatAll.
   */
  public static String joinRange(String separator, String[] value, int startIndex, int count)
  {
    if (value == null)
      throw new ArgumentNullException2("value");
    if (startIndex < 0)
      throw new ArgumentOutOfRangeException2("startIndex", "< 0");
    if (count < 0)
      throw new ArgumentOutOfRangeException2("count", "< 0");
    if (startIndex > value.length - count)
      throw new ArgumentOutOfRangeException2("startIndex", "startIndex + count > value.length");
    if (startIndex == value.length)
      return StringUtils.Empty;
    if (separator == null)
      separator = StringUtils.Empty;
    String result = StringUtils.Empty;
    boolean first = true;
    for (int i = startIndex; i < startIndex + count; i++)
    {
      String current = value[i] == null ? StringUtils.Empty : value[i];
      if (first)
      {
        first = false;
        result = StringUtils.copy(current);
      }
      else
        result = concatAll(result, separator, current);
    }
    return result;
  }

  /**
   * First records each separator position in sepList, whose length, that of the string, bounds the
   * number of separators; then cuts the pieces between those positions. n separators always give n
   * + 1 pieces, empty ones included: "a,,b" on ',' gives ["a","","b"], and "," gives ["",""].
   */
  public static String[] split(String s, char separator)
  {
    if (s == null)
      throw new NullReferenceException();
    int[] sepList = new int[s.length()];
    int numReplaces = 0;
    for (int i = 0; i < s.length(); i++)
      if (s.charAt(i) == separator)
        sepList[numReplaces++] = i;
    String[] resultList = new String[numReplaces + 1];
    if (numReplaces == 0)
    {
      resultList[0] = s;
      return resultList;
    }
    int currIndex = 0;
    int arrIndex = 0;
    for (int i = 0; i < numReplaces; i++)
    {
      int index = sepList[i];
      resultList[arrIndex++] = s.substring(currIndex, index);
      currIndex = index + 1;
    }
    // The piece after the last separator is always added, so a trailing separator yields a final
    // empty string.
    resultList[arrIndex] = s.substring(currIndex, s.length());
    return resultList;
  }

  public static String[] splitWhitespace(String s)
  {
    if (s == null)
      throw new NullReferenceException();
    // Passes a null separator set, which splitCore replaces with whitespaceChars.
    return splitChars(s, null);
  }

  public static String[] splitLimited(String s, String[] sep, int options)
  {
    if (s == null)
      throw new NullReferenceException();
    // No limit on the number of pieces; option 1 drops empty entries and option 0 keeps them.
    return splitStrings(s, sep, Integer.MAX_VALUE, options);
  }

  /**
   * Counts 0 and 1 return no pieces or the whole string at once, and no separators means splitting
   * on whitespace chars through splitCore. Otherwise each round finds the earliest occurrence from
   * pos of any non-empty separator, using indexOfRange with comparison code 4. On a tie the
   * earlier entry in sep wins, because only a strictly smaller position replaces the best one
   * found.
   */
  public static String[] splitStrings(String s, String[] sep, int count, int options)
  {
    if (s == null)
      throw new NullReferenceException();
    if (count < 0)
      throw new ArgumentOutOfRangeException2("count", "Count cannot be less than zero.");
    if (options != 0 && options != 1)
      throw new ArgumentException2(concatObjects("Illegal enum value: ", Integer.valueOf(options), "."));
    if (count <= 1)
      return count == 0 ? new String[0] : new String[]{s};
    // Bit 1 of options selects dropping empty entries; only the values 0 and 1 get past the check
    // above.
    boolean omitEmptyEntries = (options & 1) != 0;
    if (sep == null || sep.length == 0)
      return splitCore(s, null, count, omitEmptyEntries);
    else
    {
      if (s.length() == 0 && omitEmptyEntries)
        return new String[0];

      GenericList<String> arr = new GenericList<String>();
      int pos = 0;
      int matches = 0;
      while (pos < s.length())
      {
        int separatorIndex = -1;
        int separatorPos = Integer.MAX_VALUE;
        for (int i = 0; i < sep.length; i++)
        {
          String separator = sep[i];
          if (separator == null || separator.length() == 0)
            continue;
          int idx = indexOfRange(s, separator, pos, s.length() - pos, (short) 4);
          if (idx >= 0 && idx < separatorPos)
          {
            separatorIndex = i;
            separatorPos = idx;
          }
        }
        if (separatorIndex == -1)
          break;
        // A piece that is empty because a separator sits right at pos is skipped when dropping
        // empties. When count - 1 pieces already exist, the loop stops instead, and the remainder
        // from pos becomes the last piece: "a,b,c" on "," with count 2 gives ["a","b,c"].
        if (separatorPos != pos || !omitEmptyEntries)
        {
          // If we've received all the strings we should return all the rest of the string
          if (arr.size() == count - 1)
            break;
          arr.addItem(substring(s, pos, separatorPos - pos));
        }
        // pos moves past the whole matched separator, so overlapping matches are never considered;
        // matches counts every separator hit, including those whose empty pieces were skipped.
        pos = separatorPos + sep[separatorIndex].length();
        matches++;
      }
      // No separator was found anywhere, so the original string is the only piece.
      if (matches == 0)
        return new String[]{s};
      // Only separators were present and every piece was empty, so nothing is left to return.
      if (omitEmptyEntries && matches != 0 && pos == s.length() && arr.size() == 0)
        return new String[0];
      // The remainder is appended unless it would be empty while empties are dropped: "a::" split
      // on "::" gives ["a",""], or ["a"] with option 1.
      if (!omitEmptyEntries || pos != s.length())
        arr.addItem(substringFrom(s, pos));

      return (String[]) arr.toArray(new String[0]);
    }
  }

  public static String[] splitChars(String s, char... c)
  {
    if (s == null)
      throw new NullReferenceException();
    // Unlimited count with option 0, so empty pieces are kept.
    return splitCharsOption(s, c, Integer.MAX_VALUE, 0);
  }

  /**
   * An empty string with option 1 yields no pieces before the count shortcuts. Counts 0 and 1 give
   * no pieces or the whole string, and every other case goes to splitCore.
   */
  public static String[] splitCharsOption(String s, char[] c, int count, int options)
  {
    if (s == null)
      throw new NullReferenceException();
    if (count < 0)
      throw new ArgumentOutOfRangeException2("count", "Count cannot be less than zero.");
    if (options != 0 && options != 1)
      throw new ArgumentException2(concatObjects("Illegal enum value: ", Integer.valueOf(options), "."));
    if (s.length() == 0 && (options & 1) != 0)
      return new String[0];
    if (count <= 1)
      return count == 0 ? new String[0] : new String[]{s};
    return splitCore(s, c, count, options != 0);
  }

  /**
   * Records the positions of chars found in c, or in whitespaceChars if c is empty, caps how many
   * are used at count, and cuts pieces between them. With a finite count, the loop stops after
   * count - 1 cuts, and the rest of the string becomes the last piece with its leading separator
   * chars stripped. For example, "a b c" on space with count 2 gives ["a","b c"]. Empty pieces are
   * kept or dropped according to omitEmptyEntries, and in the dropping case the result is
   * compacted afterward.
   */
  private static String[] splitCore(String s, char[] c, int count, boolean omitEmptyEntries)
  {
    if (c == null || c.length == 0)
      c = whitespaceChars;
    int[] sepList = new int[s.length()];
    int numReplaces = 0;
    for (int i = 0; i < s.length(); i++)
      for (int j = 0; j < c.length; j++)
        if (s.charAt(i) == c[j])
        {
          sepList[numReplaces++] = i;
          break;
        }
    // A string made only of separator chars gives no pieces when empties are dropped.
    if (numReplaces == s.length() && omitEmptyEntries)
      return new String[0];
    // At most count separators are used, so resultList never exceeds count + 1 slots; slots left
    // unused stay null.
    if (numReplaces > count)
      numReplaces = count;
    String[] resultList = new String[numReplaces + 1];
    if (numReplaces == 0)
    {
      resultList[0] = s;
      return resultList;
    }
    int currIndex = 0;
    int arrIndex = 0;
    for (int i = 0; i < numReplaces; i++)
    {
      // With a limit, only count - 1 cuts are made; Integer.MAX_VALUE stands for no limit.
      if (count != Integer.MAX_VALUE && (count - 1) <= i)
        break;
      int index = sepList[i];
      String substr = s.substring(currIndex, index);
      // When empties are dropped, an empty piece is skipped without advancing arrIndex, which
      // leaves null slots at the end of resultList.
      if (!substr.equals(StringUtils.Empty) || !omitEmptyEntries)
        resultList[arrIndex++] = substr;
      currIndex = index + 1;
    }
    // The last piece runs from just after the last cut to the end. Its leading separator chars are
    // removed, which matters when the loop stopped early at the count limit.
    String lastString = s.substring(currIndex, s.length());
    if (!omitEmptyEntries || !lastString.equals(StringUtils.Empty))
    {
      if (lastString.length() > 0)
        lastString = stripLeadingChars(lastString, c);
      resultList[arrIndex] = lastString;
    }
    // When empties are kept, a result longer than count is truncated to its first count slots,
    // which drops the null slot left by capping the separators.
    if (resultList.length > count && !omitEmptyEntries)
    {
      String[] copy = new String[count];
      SystemArray.copy(SystemArray.wrap(resultList), 0, SystemArray.wrap(copy), 0, count);
      return copy;
    }
    // Collects the non-null, non-empty pieces in order; emptyIdx holds the indices of the pieces
    // that are kept.
    if (omitEmptyEntries)
    {
      int strCount = 0;
      int cntr = 0;
      int[] emptyIdx = new int[resultList.length];
      for (String str : resultList)
      {
        if (str != null && !str.equals(StringUtils.Empty))
          emptyIdx[strCount++] = cntr;
        cntr++;
      }
      if (strCount > 0)
      {
        String[] copy = new String[strCount];
        for (int i = 0; i < strCount; i++)
          copy[i] = resultList[emptyIdx[i]];
        // If fewer than count pieces remain and the last one still contains separators, that piece
        // is split again with the remaining budget and the parts are put in its place.
        if (strCount < count && indexOfAny(copy[strCount - 1], c) != -1)
        {
          if (strCount == 1)
            copy = splitCore(copy[strCount - 1], c, count, omitEmptyEntries);
          else
          {
            String[] rest = splitCore(copy[strCount - 1], c, count - strCount, omitEmptyEntries);
            String[] merged = new String[strCount - 1 + rest.length];
            System.arraycopy(copy, 0, merged, 0, strCount - 1);
            for (int i = 0; i < rest.length; i++)
              merged[strCount - 1 + i] = rest[i];
            copy = merged;
          }
        }
        return copy;
      }
      else
        return new String[0];
    }
    return resultList;
  }


  /**
   * Removes chars from the front while the first char is in chars, so "  x" with a space gives
   * "x"; an empty result ends the loop because indexOfAny returns -1 for an empty string.
   */
  private static String stripLeadingChars(String s, char[] chars)
  {
    String ret = s;
    while (indexOfAny(ret, chars) == 0)
      ret = substringFrom(ret, 1);
    return ret;
  }

  public static String[] splitCharsLimited(String s, char[] separator, int count)
  {
    if (s == null)
      throw new NullReferenceException();
    // Keeps empty pieces (option 0) and applies the count limit.
    return splitCharsOption(s, separator, count, 0);
  }

  public static String[] splitCharsWithOption(String s, char[] separator, short options)
  {
    if (s == null)
      throw new NullReferenceException();
    // Unlimited count; the short option is widened to int and must still be 0 or 1.
    return splitCharsOption(s, separator, Integer.MAX_VALUE, options);
  }

  /**
   * Nulls become empty strings, so concat(null, null) is "".
   */
  public static String concat(String s1, String s2)
  {
    if (s1 == null) s1 = "";
    if (s2 == null) s2 = "";
    return s1 + s2;
  }

  public static String concatChar(String s1, char c)
  {
    if (s1 == null) s1 = "";
    return s1 + c;
  }

  public static String concatInt(String s1, int c)
  {
    if (s1 == null) s1 = "";
    // Appends the decimal text of c.
    return s1 + c;
  }

  /**
   * obj goes through Java string conversion, so a null obj appends the text "null", unlike s1,
   * which becomes empty when null.
   */
  public static String concatObject(String s1, Object obj)
  {
    if (s1 == null) s1 = "";
    return s1 + obj;
  }

  public static String toLowerInvariant(String s)
  {
    if (s == null)
      throw new NullReferenceException();
    // Lowercases with the Locale that Culture.toLocale maps from the invariant culture.
    return toLowerWithCulture(s, Culture.getInvariantCulture());
  }

  public static boolean startsWith(String s, String value)
  {
    if (s == null)
      throw new NullReferenceException();
    if (value == null)
      throw new ArgumentNullException2("value");
    // Prefix test through the current culture's compare info with option value 0.
    return Culture.getCurrentCulture().getCompareInfo().startsWith(s, value, 0L);

  }

  /**
   * Codes 0 and 1 use the current culture and codes 2 and 3 the invariant one, with 1 and 3
   * passing option 1, the value compareCurrent uses for ignoreCase. Codes 4 and 5 use the current
   * culture with the other two option values. Any other code throws ArgumentException2 naming
   * comparisonType.
   */
  public static boolean startsWithComparison(String s, String value, short comparisonType)
  {
    if (s == null)
      throw new NullReferenceException();
    if (value == null)
      throw new ArgumentNullException2("value");
      switch (comparisonType)
      {
        case 0:
          return Culture.getCurrentCulture().getCompareInfo().startsWith(s, value, 0L);
        case 1:
          return Culture.getCurrentCulture().getCompareInfo().startsWith(s, value, 1L);
        case 2:
          return Culture.getInvariantCulture().getCompareInfo().startsWith(s, value, 0L);
        case 3:
          return Culture.getInvariantCulture().getCompareInfo().startsWith(s, value, 1L);
        case 4:
          return Culture.getCurrentCulture().getCompareInfo().startsWith(s, value, 0x40000000L);
        case 5:
          return Culture.getCurrentCulture().getCompareInfo().startsWith(s, value, 0x10000000L);
        default:
        {
          // The code is boxed and inserted into the message through format.
          String message = format("Invalid value '{0}' for StringComparison", comparisonType);
          throw new ArgumentException2(message, "comparisonType");
        }
      }
  }

  /**
   * Tests whether s ends with value through the compare info's endsWith, using the same
   * code-to-culture and option mapping as startsWithComparison.
   */
  public static boolean startsWithOption(String s, String value, short comparisonType)
  {
    if (s == null)
      throw new NullReferenceException();
    if (value == null)
      throw new ArgumentNullException2("value");
      switch (comparisonType)
      {
        case 0:
          return Culture.getCurrentCulture().getCompareInfo().endsWith(s, value, 0L);
        case 1:
          return Culture.getCurrentCulture().getCompareInfo().endsWith(s, value, 1L);
        case 2:
          return Culture.getInvariantCulture().getCompareInfo().endsWith(s, value, 0L);
        case 3:
          return Culture.getInvariantCulture().getCompareInfo().endsWith(s, value, 1L);
        case 4:
          return Culture.getCurrentCulture().getCompareInfo().endsWith(s, value, 0x40000000L);
        case 5:
          return Culture.getCurrentCulture().getCompareInfo().endsWith(s, value, 0x10000000L);
        default:
          throw new ArgumentException2(format("Invalid value '{0}' for StringComparison", Short.valueOf(comparisonType)), "comparisonType");
      }
  }

  public static boolean endsWith(String s, String value)
  {
    if (s == null)
      throw new NullReferenceException();
    if (value == null)
      throw new ArgumentNullException2("value");
    // Suffix test through the current culture's compare info with option value 0.
    return Culture.getCurrentCulture().getCompareInfo().endsWith(s, value, 0L);
  }

  public static String toLower(String s)
  {
    if (s == null)
      throw new NullReferenceException();
    // Lowercases with the Locale mapped from the current culture.
    return toLowerWithCulture(s, Culture.getCurrentCulture());
  }

  public static String toLowerWithCulture(String s, Culture culture)
  {
    if (s == null)
      throw new NullReferenceException();
    if (culture == null)
      throw new ArgumentNullException2("culture");
    // Case conversion uses the Java Locale that Culture.toLocale derives from culture.
    return s.toLowerCase(Culture.toLocale(culture));
  }

  /**
   * Builds width copies of paddingChar; its only caller, padRightChar, passes a positive width.
   */
  private static String padding(int width, char paddingChar) throws IndexOutOfBoundsException
  {
    if (width < 0)
      throw new IndexOutOfBoundsException("Cannot pad a negative amount: " + width);

    char[] ch = new char[width];
    for (int i = 0; i < ch.length; i++)
      ch[i] = paddingChar;
    return new String(ch);
  }

  /**
   * Appends paddingChar until the length reaches totalWidth, so "ab" with 5 and '.' gives "ab...";
   * a string already that long or longer is returned unchanged.
   */
  public static String padRightChar(String s, int totalWidth, char paddingChar)
  {
    if (s == null)
      throw new NullReferenceException();
    if (totalWidth < 0)
      throw new ArgumentOutOfRangeException2("totalWidth", "< 0");
    if (s == null)
      return null;
    int nchars = totalWidth - s.length();
    if (nchars <= 0)
      return s;
    return s.concat(padding(nchars, paddingChar));
  }

  public static String padRight(String s, int totalWidth)
  {
    if (s == null)
      throw new NullReferenceException();
    // Pads on the right with spaces.
    return padRightChar(s, totalWidth, ' ');
  }

  /**
   * Returns a distinct String with the same chars by going through a char array; joinRange uses it
   * for its first element.
   */
  public static String copy(String str)
  {
    if (str == null)
      throw new ArgumentNullException2("str");
    int len = str.length();
    String strNew = new String(str.toCharArray(), 0, len);
    return strNew;
  }

  public static int lastIndexOfValue(String s, String value)
  {
    if (s == null)
      throw new NullReferenceException();
    // Searches backward over the whole string, starting at the last index with a count equal to
    // the length.
    return lastIndexOfRange(s, value, s.length() - 1, s.length());
  }

  /**
   * An empty s matches only an empty value. Otherwise startIndex length - 1 and count length go to
   * indexOfWithComparison, which requires startIndex >= count - 1 and forwards both values to the
   * compare info's indexOfFrom.
   */
  public static int indexOfOption(String s, String value, short comparisonType)
  {
    if (s == null)
      throw new NullReferenceException();
    if (s.length() == 0)
      return value.length() == 0 ? 0 : -1;
    return indexOfWithComparison(s, value, s.length() - 1, s.length(), comparisonType);
  }

  /**
   * Searches backward from startIndex over count chars. An empty s gives 0 for an empty value and
   * -1 otherwise, before any range check. startIndex may equal the length, in which case it is
   * moved to the last index, and startIndex - count + 1 must not drop below 0. An empty value
   * returns min(length - 1, startIndex).
   */
  public static int lastIndexOfRange(String s, String value, int startIndex, int count)
  {
    if (s == null)
      throw new NullReferenceException();
    if (value == null)
      throw new ArgumentNullException2("value");
    if (s.length() == 0)
      return value.length() == 0 ? 0 : -1;
    if (startIndex < -1 || startIndex > s.length())
      throw new ArgumentOutOfRangeException2("startIndex", "< 0 || > this.Length");
    if (count < 0 || count > s.length())
      throw new ArgumentOutOfRangeException2("count", "< 0 || > this.Length");
    if (startIndex - count + 1 < 0)
      throw new ArgumentOutOfRangeException2("startIndex - count + 1 < 0");
    if (value.length() == 0)
      return Math.min(s.length() - 1, startIndex);
    if (startIndex == 0 && s.length() == 0)
      return -1;
    if (s.length() == 0 && value.length() > 0)
      return -1;
    if (count == 0)
      return -1;
    if (startIndex == s.length())
      startIndex--;
    return Culture.getCurrentCulture().getCompareInfo().lastIndexOf(s, value, startIndex, count);
  }

  public static int lastIndexOfChar(String s, char value)
  {
    if (s == null)
      throw new NullReferenceException();
    if (s.length() == 0)
      return -1;
    // Searches backward over the whole string; an empty string gives -1 before any range check.
    return lastIndexOfCharRange(s, value, s.length() - 1, s.length());
  }

  public static int lastIndexOfCharFrom(String s, char value, int startIndex)
  {
    if (s == null)
      throw new NullReferenceException();
    // A count of startIndex + 1 covers every position from 0 up to startIndex.
    return lastIndexOfCharRange(s, value, startIndex, startIndex + 1);
  }

  /**
   * The window is startIndex - count + 1 through startIndex. It is cut out as a substring and
   * searched backward from its end with String.lastIndexOf, and a hit is shifted back by the
   * window start. For example, "abcabc", 'a', 4, 3 gives window "cab" at 2, a hit at 1, and result
   * 3.
   */
  public static int lastIndexOfCharRange(String s, char value, int startIndex, int count)
  {
    if (s == null)
      throw new NullReferenceException();
    if (s.length() == 0)
      return -1;
    if (startIndex < 0 || startIndex >= s.length())
      throw new ArgumentOutOfRangeException2("startIndex", "< 0 || >= this.Length");
    if (count < 0 || count > s.length())
      throw new ArgumentOutOfRangeException2("count", "< 0 || > this.Length");
    if (startIndex - count + 1 < 0)
      throw new ArgumentOutOfRangeException2("startIndex - count + 1 < 0");
    int i = startIndex - count + 1;
    int ret = s.substring(i, startIndex + 1).lastIndexOf(value, count - 1);

    return (ret >= 0) ? (i + ret) : ret;
  }

  /**
   * A null value throws, an empty s returns 0 only for an empty value, and a code outside 0 to 5
   * throws. An empty value then returns min(length - 1, startIndex) before the range checks, which
   * need startIndex within the string and count no greater than startIndex + 1. Codes map as in
   * indexOfRange, and the search itself is the compare info's indexOfFrom.
   */
  public static int indexOfWithComparison(String s, String value, int startIndex, int count, short comparisonType)
  {
    if (s == null)
      throw new NullReferenceException();
    if (value == null)
      throw new ArgumentNullException2("value");
    if (s.length() == 0)
      return value.length() == 0 ? 0 : -1;
    if (comparisonType < (short) 0 || comparisonType > (short) 5)
      throw new ArgumentException2("comparisonType");
    if (value.length() == 0)
      return Math.min(s.length() - 1, startIndex);
    if (startIndex < 0 || startIndex > s.length())
      throw new ArgumentOutOfRangeException2("startIndex");
    if (count < 0 || (startIndex < (count - 1)))
      throw new ArgumentOutOfRangeException2("count");
    switch (comparisonType)
    {
      case 0:
        int index = Culture.getCurrentCulture().getCompareInfo().indexOfFrom(s, value, startIndex, count, 0L);
        return index;
      case 1:
        return Culture.getCurrentCulture().getCompareInfo().indexOfFrom(s, value, startIndex, count, 1L);
      case 2:
        return Culture.getInvariantCulture().getCompareInfo().indexOfFrom(s, value, startIndex, count, 0L);
      case 3:
        return Culture.getInvariantCulture().getCompareInfo().indexOfFrom(s, value, startIndex, count, 1L);
      case 4:
        return Culture.getInvariantCulture().getCompareInfo().indexOfFrom(s, value, startIndex, count, 0x40000000L);
      case 5:
        return Culture.getInvariantCulture().getCompareInfo().indexOfFrom(s, value, startIndex, count, 0x10000000L);
      default:
      {
        String message = format("Invalid value '{0}' for StringComparison", comparisonType);
        throw new ArgumentException2(message, "comparisonType");
      }
    }
  }

  /**
   * Two nulls are equal; a single null is not.
   */
  public static boolean equalsNullSafe(String a, String b)
  {
    return a == b || (a != null && a.equals(b));
  }

  /**
   * Delegates to String.equals, so only a String b with the same chars counts as equal.
   */
  public static boolean equalsObject(String a, Object b)
  {
    return a == b || (a != null && a.equals(b));
  }

  /**
   * Identical references, two nulls included, are equal; a single null is never equal; otherwise
   * compareWithOption must return 0.
   */
  public static boolean equalsWithComparison(String a, String b, short comparisonType)
  {
    return a == b || (a != null && b != null && compareWithOption(a, b, comparisonType) == 0);
  }

  /**
   * ignoreCase maps to option 1 and otherwise to 0; null arguments go straight to the compare
   * info.
   */
  public static int compareCurrent(String strA, String strB, boolean ignoreCase)
  {
    return Culture.getCurrentCulture().getCompareInfo().compare(strA, strB, ignoreCase ? 1L : 0L);
  }

  public static int compareWithCulture(String strA, String strB, boolean ignoreCase, Culture culture)
  {
    if (culture == null)
      throw new ArgumentNullException2("culture");
    return culture.getCompareInfo().compare(strA, strB, ignoreCase ? 1L : 0L);
  }

  public static int compareRange(String strA, int indexA, String strB, int indexB, int length)
  {
    // Case-sensitive comparison in the current culture.
    return compareRangeCulture(strA, indexA, strB, indexB, length, false, Culture.getCurrentCulture());
  }

  /**
   * Checks culture, then returns 0 for length 0 before any null handling; after that, nulls sort
   * first and two nulls are equal. An index may equal its string's length. Each side's length is
   * clipped to what remains after its index, so the compared lengths can differ: "abc" from 1
   * against "abcd" from 1 with length 5 compares 2 chars with 3.
   */
  public static int compareRangeCulture(String strA, int indexA, String strB, int indexB, int length, boolean ignoreCase, Culture culture)
  {
    if (culture == null)
      throw new ArgumentNullException2("culture");
    if (length == 0)
      return 0;
    if (strA == null)
    {
      if (strB == null)
        return 0;
      return -1;
    }
    if (strB == null)
      return 1;
    if (indexA > strA.length() || indexB > strB.length() || indexA < 0 || indexB < 0 || length < 0)
      throw new ArgumentException2();
    long options;
    if (ignoreCase)
      options = 1L;
    else
      options = 0L;
    int lengthA = length;
    int lengthB = length;
    if (length > strA.length() - indexA)
      lengthA = strA.length() - indexA;
    if (length > strB.length() - indexB)
      lengthB = strB.length() - indexB;
    return culture.getCompareInfo().compareRange(strA, indexA, lengthA, strB, indexB, lengthB, options);
  }

  /**
   * Codes 0 to 3 pick the current or invariant culture, each with or without ignoreCase. Code 4 is
   * String.compareTo with nulls ordered first, and code 5 is compareToIgnoreCase. Other codes
   * throw with the parameter name appended to the message.
   */
  public static int compareWithOption(String strA, String strB, short comparisonType)
  {
      switch (comparisonType)
      {
        case 0:
          return compareWithCulture(strA, strB, false, Culture.getCurrentCulture());
        case 1:
          return compareWithCulture(strA, strB, true, Culture.getCurrentCulture());
        case 2:
          return compareWithCulture(strA, strB, false, Culture.getInvariantCulture());
        case 3:
          return compareWithCulture(strA, strB, true, Culture.getInvariantCulture());
        case 4:
          return compareOrdinal(strA, strB);
        case 5:
          return compareIgnoreCase(strA, strB);
        default:
        {
          String message = format("Invalid value '{0}' for StringComparison", comparisonType);
          throw new ArgumentException2(message + "\r\nParameter name: comparisonType");
        }
      }
  }

  /**
   * Nulls sort before any string. Otherwise the result is String.compareTo, which returns a char
   * or length difference rather than just -1, 0 or 1.
   */
  public static int compareOrdinal(String strA, String strB)
  {
    if (strA == null && strB == null)
      return 0;
    if (strB == null)
      return 1;
    if (strA == null)
      return -1;
    return strA.compareTo(strB);
  }

  /**
   * Takes up to length chars from each index, clipped at each string's end, and compares them with
   * String.compareTo. For example, "xabc" from 1 and "ab" from 0 with length 3 compare "abc" with
   * "ab" and return a positive value.
   */
  public static int compareSubstrings(String strA, int indexA, String strB, int indexB, int length)
  {
    if (indexA > strA.length() || indexB > strB.length() || indexA < 0 || indexB < 0 || length < 0)
      throw new ArgumentException2();
    return strA.substring(indexA, Math.min(indexA + length, strA.length()))
        .compareTo(strB.substring(indexB, Math.min(indexB + length, strB.length())));
  }

  private static int compareIgnoreCase(String a, String b)
  {
    // Uses Java's case-insensitive ordinal comparison rather than a Culture.
    return a.compareToIgnoreCase(b);
  }

  /**
   * An empty value is found at 0, even in an empty s. Otherwise the search is the current
   * culture's indexOfInRange over the whole string with option 0x40000000, the value indexOfRange
   * passes for code 4.
   */
  public static int indexOfString(String s, String value)
  {
    if (s == null)
      throw new NullReferenceException();
    if (value == null)
      throw new ArgumentNullException2("value");
    if (value.length() == 0)
      return 0;
    if (s.length() == 0)
      return -1;
    return Culture.getCurrentCulture().getCompareInfo().indexOfInRange(s, value, 0, s.length(), 0x40000000L);
  }

  public static int lastIndexOfStringFrom(String s, String value, int startIndex)
  {
    if (s == null)
      throw new NullReferenceException();
    // Searches forward from startIndex to the end through indexOfStringRange, so the result is the
    // first match at or after startIndex.
    return indexOfStringRange(s, value, startIndex, s.length() - startIndex);
  }

  public static int indexOfChar(String s, char value)
  {
    if (s == null)
      throw new NullReferenceException();
    return indexOfCharFrom(s, value, 0);
  }

  /**
   * A startIndex equal to the length is allowed and gives -1; otherwise the search is
   * String.indexOf from startIndex.
   */
  public static int indexOfCharFrom(String s, char value, int startIndex)
  {
    if (s == null)
      throw new NullReferenceException();
    if (startIndex < 0)
      throw new ArgumentOutOfRangeException2("startIndex", "< 0");
    if (startIndex > s.length())
      throw new ArgumentOutOfRangeException2("startIndex", "startIndex > this.length");
    if (startIndex == 0 && s.length() == 0)
      return -1;
    if (startIndex == s.length())
      return -1;
    return s.indexOf(value, startIndex);
  }

  /**
   * String.indexOf searches to the end of s, so a hit at or beyond startIndex + count becomes -1.
   * For example, "abcabc" with 'a', start 1 and count 2 finds 3, which equals 1 + 2, so the result
   * is -1.
   */
  public static int indexOfCharRange(String s, char value, int startIndex, int count)
  {
    if (s == null)
      throw new NullReferenceException();
    if (startIndex < 0 || startIndex > s.length())
      throw new ArgumentOutOfRangeException2("startIndex", "Cannot be negative and must be< 0");
    if (count < 0)
      throw new ArgumentOutOfRangeException2("count", "< 0");
    if (startIndex > s.length() - count)
      throw new ArgumentOutOfRangeException2("count", "startIndex + count > this.length");
    if (startIndex == 0 && s.length() == 0)
      return -1;
    if (startIndex == s.length())
      return -1;
    if (count == 0)
      return -1;
    int index = s.indexOf(value, startIndex);
    return index >= startIndex + count ? -1 : index;
  }

  public static int indexOfOptionValue(String s, String value, short comparisonType)
  {
    if (s == null)
      throw new NullReferenceException();
    // Searches the whole string with the given comparison code.
    return indexOfRange(s, value, 0, s.length(), comparisonType);
  }

  public static int indexOfFrom(String s, String value, int startIndex, short comparisonType)
  {
    if (s == null)
      throw new NullReferenceException();
    // Searches from startIndex to the end with the given comparison code.
    return indexOfRange(s, value, startIndex, s.length() - startIndex, comparisonType);
  }

  /**
   * Checks only the receiver. Codes 0 and 1 use the current culture, and codes 2 to 5 the
   * invariant one, with option values 0, 1, 0, 1, 0x40000000 and 0x10000000; the search is
   * indexOfInRange.
   */
  public static int indexOfRange(String s, String value, int startIndex, int count, short comparisonType)
  {
    if (s == null)
      throw new NullReferenceException();
      switch (comparisonType)
      {
        case 0:
        {
          int index = Culture.getCurrentCulture().getCompareInfo().indexOfInRange(s, value, startIndex, count, 0L);
          return index;
        }
        case 1:
          return Culture.getCurrentCulture().getCompareInfo().indexOfInRange(s, value, startIndex, count, 1L);
        case 2:
          return Culture.getInvariantCulture().getCompareInfo().indexOfInRange(s, value, startIndex, count, 0L);
        case 3:
          return Culture.getInvariantCulture().getCompareInfo().indexOfInRange(s, value, startIndex, count, 1L);
        case 4:
          return Culture.getInvariantCulture().getCompareInfo().indexOfInRange(s, value, startIndex, count, 0x40000000L);
        case 5:
          return Culture.getInvariantCulture().getCompareInfo().indexOfInRange(s, value, startIndex, count, 0x10000000L);
        default:
        {
          String message = format("Invalid value '{0}' for StringComparison", comparisonType);
          throw new ArgumentException2(message, "comparisonType");
        }
      }
  }

  /**
   * After the bound checks, an empty value is found at startIndex itself and a count of 0 gives
   * -1. Otherwise the search is the current culture's indexOf over count chars starting at
   * startIndex.
   */
  public static int indexOfStringRange(String s, String value, int startIndex, int count)
  {
    if (s == null)
      throw new NullReferenceException();
    if (value == null)
      throw new ArgumentNullException2("value");
    if (startIndex < 0 || startIndex > s.length())
      throw new ArgumentOutOfRangeException2("startIndex", "Cannot be negative, and should not exceed length of string.");
    if (count < 0 || startIndex > s.length() - count)
      throw new ArgumentOutOfRangeException2("count", "Cannot be negative, and should point to location in string.");
    if (value.length() == 0)
      return startIndex;
    if (startIndex == 0 && s.length() == 0)
      return -1;
    if (count == 0)
      return -1;
    return Culture.getCurrentCulture().getCompareInfo().indexOf(s, value, startIndex, count);
  }

  /**
   * Null elements become Empty and all others their toString text.
   */
  private static String[] toStringArray(Object[] values)
  {
    String[] ret = new String[values.length];
    for (int i = 0, c = values.length; i < c; i++)
      ret[i] = values[i] == null
          ? Empty
          : values[i].toString();
    return ret;
  }

  /**
   * Makes two passes: the first sums the lengths of the non-null entries to size the builder
   * exactly, and the second appends them, so nulls are skipped.
   */
  private static StringBuilder concatBuilder(String[] values)
  {
    int totalLength = 0;

    for (String value : values)
      if (value != null)
        totalLength += value.length();

    StringBuilder result = new StringBuilder(totalLength);
    for (String value : values)
      if (value != null)
        result.append(value);

    return result;
  }

  /**
   * A null array gives null rather than Empty, and an empty array gives "".
   */
  public static String concatAll(String... values)
  {
    if (values == null)
      return null;
    if (values.length == 0)
      return "";
    return concatBuilder(values).toString();
  }

  public static String concatObjects(Object... values)
  {
    if (values == null)
      return null;
    if (values.length == 0)
      return "";
    // Null elements become empty strings before concatenation; the split methods build their
    // option error messages with this.
    return concatBuilder(toStringArray(values)).toString();
  }

  public static boolean contains(String s, String value)
  {
    if (s == null)
      throw new NullReferenceException();
    // Goes through indexOfString, so an empty value is always contained and a null value throws
    // ArgumentNullException2.
    return indexOfString(s, value) != -1;
  }

  /**
   * A startIndex of 0 returns s itself before the range checks; a startIndex equal to the length
   * gives "".
   */
  public static String substringFrom(String s, int startIndex)
  {
    if (s == null)
      throw new NullReferenceException();
    if (startIndex == 0)
      return s;
    if (startIndex < 0 || startIndex > s.length())
      throw new ArgumentOutOfRangeException2("startIndex");
    return s.substring(startIndex);
  }

  /**
   * Takes a length rather than an end index, so "hello" from 1 with length 3 gives "ell". The
   * checks run in order, so the first bad parameter is the one reported, and a request for the
   * whole string returns s itself.
   */
  public static String substring(String s, int startIndex, int length)
  {
    if (s == null)
      throw new NullReferenceException();
    if (length < 0)
      throw new ArgumentOutOfRangeException2("length", "Cannot be negative.");
    if (startIndex < 0)
      throw new ArgumentOutOfRangeException2("startIndex", "Cannot be negative.");
    if (startIndex > s.length())
      throw new ArgumentOutOfRangeException2("startIndex", "Cannot exceed length of string.");
    if (startIndex > s.length() - length)
      throw new ArgumentOutOfRangeException2("length", "startIndex + length cannot exceed length of string.");
    if (startIndex == 0 && length == s.length())
      return s;
    return s.substring(startIndex, startIndex + length);
  }

  public static char[] toCharArray(String s)
  {
    if (s == null)
      throw new NullReferenceException();
    return toCharArrayRange(s, 0, s.length());
  }

  /**
   * Copies length chars starting at startIndex into a new array through SystemArray.copy; the
   * bound test uses subtraction to avoid overflow.
   */
  public static char[] toCharArrayRange(String s, int startIndex, int length)
  {
    if (s == null)
      throw new NullReferenceException();
    if (startIndex < 0)
      throw new ArgumentOutOfRangeException2("startIndex", "< 0");
    if (length < 0)
      throw new ArgumentOutOfRangeException2("length", "< 0");
    if (startIndex > s.length() - length)
      throw new ArgumentOutOfRangeException2("startIndex", "Must be greater than the length of the string.");
    char[] chars = new char[length];
    SystemArray.copy(SystemArray.wrap(s.toCharArray()), (int) startIndex, SystemArray.wrap(chars), 0, length);
    return chars;
  }

  public static String toUpper(String s)
  {
    if (s == null)
      throw new NullReferenceException();
    // Uppercases with the Locale mapped from the current culture.
    return toUpperWithCulture(s, Culture.getCurrentCulture());
  }

  public static String toUpperWithCulture(String s, Culture culture)
  {
    if (s == null)
      throw new NullReferenceException();
    if (culture == null)
      throw new ArgumentNullException2("culture");
    // Uppercases with the Java Locale that Culture.toLocale derives from culture.
    return s.toUpperCase(Culture.toLocale(culture));
  }

  public static String toUpperInvariant(String s)
  {
    if (s == null)
      throw new NullReferenceException();
    // Uppercases with the Locale mapped from the invariant culture.
    return toUpperWithCulture(s, Culture.getInvariantCulture());
  }

  /**
   * True for boxed Byte, Short, Integer, Long, Double, Float and Decimal values, which formatInto
   * renders through ParsingHelper unless the provider supplies a custom formatter.
   */
  private static boolean isNumeric(Object obj)
  {
    boolean result = false;
    if (obj instanceof Byte ||
        obj instanceof Short ||
        obj instanceof Integer ||
        obj instanceof Long ||
        obj instanceof Double ||
        obj instanceof Float ||
        obj instanceof Decimal)
      result = true;
    return result;
  }
}
