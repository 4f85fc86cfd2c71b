/*
 * Static string helpers that validate their arguments and then delegate to java.lang.String,
 * StringBuilder, or a Culture's compareInfo() for substring, insertion, removal, search, trimming,
 * splitting, joining, concatenation, case conversion, comparison and composite formatting. Most
 * public methods check null and ranges first and throw the errors2 exception types. Culture-aware
 * search and comparison take a short comparison type from 0 to 5, which picks a culture and an
 * option flag. Composite formatting runs from format through formatWith to formatInto, which scans
 * placeholders with parseFormatItem and parseIndex and renders each argument. The static fields
 * log, whitespaceChars and empty are shared by these methods.
 */
package com.aspose.tasks.private_.decimal;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.errors2.FormatException2;
import com.aspose.tasks.private_.errors2.NullReferenceException;
import com.aspose.tasks.private_.parse.NumberFormatter;
import com.aspose.tasks.private_.calendar.Culture;
import com.aspose.tasks.private_.calendar.NumberFormatInfo;
import com.aspose.tasks.private_.reflection.Operators;
import com.aspose.tasks.private_.encoding.TextBuilder;

/**
 * Final, with only static members; the only state is held in its three static fields.
 */
public final class StringHelper {

  /**
   * Key passed to the provider's getFormat in formatInto when it asks for a custom formatter. The
   * result is cast to CustomFormatter, so a provider that returns another type for this key makes
   * formatting throw ClassCastException.
   */
  private static final TypeDescriptor log = Operators.typeOf(CustomFormatter.class);

    /**
     * Returns empty for null. Otherwise it returns the value's toString text wrapped in a new
     * String instance.
     */
    public static String toText(Object x) {
        if (x == null)
            return empty;
        if (x.getClass() == byte.class)
            return StringHelper.toText((Byte) x);
        return new String(x.toString());
    }

    /**
     * The two negative checks come before the null check, so a bad length or startIndex is
     * reported even when value is null.
     */
    public static String fromCharArrayRange(char[] value, int startIndex, int length) {
        if (length < 0)
            throw new ArgumentOutOfRangeException2("length");
        if (startIndex < 0)
            throw new ArgumentOutOfRangeException2("startIndex");
        if (value == null)
            throw new ArgumentNullException2("value");

        // The sum is computed in long so that startIndex + length cannot overflow int and slip
        // past the bound. For example, startIndex 2 with length Integer.MAX_VALUE on a 5-char
        // array gives a long sum above 5 and throws.
        if (((long) startIndex + (long) length) > value.length)
            throw new ArgumentOutOfRangeException2("startIndex");

        return new String(value, startIndex, length);
    }

    /**
     * A null array yields empty instead of throwing, unlike fromCharArrayRange.
     */
    public static String fromCharArray(char[] value) {
        if (value == null)
            return empty;
        return new String(value);
    }

    public static boolean isNullOrEmpty(String value) {
        return (value == null || value.length() == 0);
    }

    /**
     * Fills a new array with count copies of c. Zero returns a literal empty string without
     * allocating, so repeatChar('x', 3) gives "xxx" and repeatChar('x', 0) gives "".
     */
    public static String repeatChar(char c, int count) {
        if (count < 0)
            throw new ArgumentOutOfRangeException2("count");
        if (count == 0)
            return "";
        char[] result = new char[count];
        for (int i = 0; i < count; i++)
            result[i] = c;
        return new String(result);
    }

    public static String removeRange(String str, int startIndex, int count) {
        if (str == null)
            throw new com.aspose.tasks.private_.errors2.NullReferenceException();
        if (startIndex < 0)
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("startIndex",
                    "Cannot be negative.");
        if (count < 0)
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("count", "Cannot be negative.");
        // Written as startIndex > length - count rather than startIndex + count > length so the
        // test cannot overflow int. For example, "hello" with startIndex 3 and count 2 passes (3 >
        // 3 is false) and deletes "lo", leaving "hel".
        if (startIndex > str.length() - count)
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("count",
                    "startIndex + count > this.length");

        return new StringBuilder(str).delete(startIndex, startIndex + count).toString();
    }

    /**
     * Keeps the first startIndex characters. startIndex equal to the length is rejected, so
     * removing nothing from the end is an error, and an empty string throws for every startIndex.
     */
    public static String removeFrom(String str, int startIndex) {
        if (str == null)
            throw new NullReferenceException();
        if (startIndex < 0)
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("startIndex",
                    "StartIndex can not be less than zero");

        if (startIndex >= str.length())
            throw new ArgumentOutOfRangeException2("startIndex",
                    "StartIndex must be less than the length of the string");

        return removeRange(str, startIndex, str.length() - startIndex);
    }

    /**
     * A null str raises NullReferenceException; every occurrence of oldChar is replaced.
     */
    public static String replace(String str, char oldChar, char newChar) {
        if (str == null)
            throw new com.aspose.tasks.private_.errors2.NullReferenceException();
        return str.replace(oldChar, newChar);
    }

    /**
     * Checks run in a fixed order: null str, then null oldValue, then empty oldValue. After those,
     * an empty str is returned unchanged.
     */
    public static String replace(String str, String oldValue, String newValue) {
        if (str == null)
            throw new com.aspose.tasks.private_.errors2.NullReferenceException();
        else if (oldValue == null)
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2("oldValue");
        else if (oldValue.length() == 0)
            throw new com.aspose.tasks.private_.errors2.ArgumentException2("oldValue is the empty string.");
        else if (str.length() == 0)
            return str;
        // A null newValue is treated as empty, so every match is deleted.
        if (newValue == null)
            newValue = empty;
        // String.replace substitutes non-overlapping matches from left to right; "aaa" with "aa"
        // replaced by "b" gives "ba".
        return str.replace(oldValue, newValue);
    }


    /**
     * Validates format and args, then formats with a null provider, which formatInto turns into
     * the invariant NumberFormatInfo.
     */
    public static String format(String format, Object... args) {
        if (format == null)
            throw new ArgumentNullException2("format");

        if (args == null)
            throw new ArgumentNullException2("args");

        return StringHelper.formatWith(null, format, args);
    }

    /**
     * Lets formatInto allocate the builder and returns its text; the null checks on format and
     * args happen in formatInto.
     */
    public static String formatWith(FormatProvider provider, String format, Object... args) {
        return formatInto(null, provider, format, args).toString();
    }

    /**
     * Appends the expansion of format to sb, or to a new TextBuilder when sb is null, and returns
     * the builder it wrote to. Literal text is copied in segments, doubled braces yield one brace,
     * and each {index[,alignment][:format]} item is replaced by its rendered argument.
     */
    public static TextBuilder formatInto(TextBuilder sb,
                                         FormatProvider provider, String format, Object... args) {
        if (provider == null) {
            // From here on there is always a provider to ask for a custom formatter and to pass to
            // the number and value formatters.
            provider = NumberFormatInfo.getInvariantInfo();
        }
        if (format == null) {
            throw new ArgumentNullException2("format");
        }
        if (args == null) {
            throw new ArgumentNullException2("args");
        }

        if (sb == null) {
            // First try to estimate the required capacity.
            // See if all formatting parameters are strings.
            int size = 0;
            // i is declared outside the loop, so i == args.length afterwards means no argument
            // stopped the scan.
            int i = 0;
            for (; i < args.length; i++) {
                String arg = args[i] instanceof String ? (String) args[i] : null;
                if (arg == null)
                    break;
                size += arg.length();
            }
            // The builder is presized only when every argument is a String: their lengths plus the
            // format length. Format "{0}-{1}" (7 chars) with "ab" and "c" gives 10. A null or
            // non-String argument leaves the default size.
            if (i == args.length) {
                // all strings
                size += format.length();
                sb = new TextBuilder(size);
            } else
                sb = new TextBuilder();;
        }
        int pos = 0;
        {
            // segmentStart marks the start of literal text not yet copied. It moves past each
            // placeholder and onto the second brace of each doubled pair.
            int segmentStart = pos;
            while (pos < format.length()) {
                char ch = format.charAt(pos++);
                if (ch == '{') {
                    // Copies literal text up to, but not including, the '{' just read; pos already
                    // points past that brace.
                    sb.appendSubstring(format, segmentStart, pos - segmentStart - 1);
                    // For "{{", segmentStart moves to the second brace and pos past it, so that
                    // brace is copied as literal text with the next segment. The result is one
                    // '{': "a{{b" copies "a", then later "{b", giving "a{b".
                    if (format.charAt(pos) == '{') {
                        segmentStart = pos++;
                        continue;
                    }
                    int index = 0;
                    int alignment = 0;
                    boolean leftJustify = false;
                    String sFormat = null;
                    {
                        // parseFormatItem returns several results through one-element arrays,
                        // which are copied back afterwards. pos ends just past the item's closing
                        // '}'.
                        int[] i = new int[]{pos};
                        int[] index_p = new int[]{index};
                        int[] alignment_p = new int[]{alignment};
                        boolean[] leftJustify_p = new boolean[]{leftJustify};
                        String[] sFormat_p = new String[]{sFormat};
                        StringHelper.parseFormatItem(format, i, index_p,
                                alignment_p, leftJustify_p, sFormat_p);
                        pos = i[0];
                        index = index_p[0];
                        alignment = alignment_p[0];
                        leftJustify = leftJustify_p[0];
                        sFormat = sFormat_p[0];
                    }

                    // Only the upper bound is checked here because parseFormatItem already throws
                    // for a negative index.
                    if (index >= args.length)
                        throw new FormatException2(
                                "Index (zero based) must be greater than or equal to zero and less than the size of the argument list.");
                    // Formatting
                    Object arg = args[index];
                    String sArg;
                    CustomFormatter customFormatter = null;
                    // When the provider supplies a custom formatter, it renders every non-null
                    // argument, ahead of the numeric and ValueFormattable paths.
                    if (provider != null)
                        customFormatter = (CustomFormatter) provider.getFormat(log);
                    // Rendering order: null becomes empty, then the custom formatter, then
                    // NumberFormatter for the types accepted by isNumericType, then
                    // ValueFormattable, else toString. sFormat is null when the item had no ':'
                    // part.
                    if (arg == null)
                        sArg = empty;

                    else if (customFormatter != null)
                        sArg = customFormatter.format(sFormat, arg, provider);

                    else if (isNumericType(arg))
                        sArg = NumberFormatter.format(arg, sFormat, provider);

                    else if (arg instanceof ValueFormattable)
                        sArg = ((ValueFormattable) arg).format(sFormat, provider);
                    else
                        sArg = arg.toString();

                    // A formatter may return null; it becomes empty so the alignment step can read
                    // its length.
                    if (sArg == null)
                        sArg = empty;

                    // Alignment
                    if (alignment > sArg.length()) {
                        // Pads with spaces only when the text is shorter than the width; longer
                        // text is not cut. {0,5} with "ab" writes three spaces then "ab", and
                        // {0,-5} writes "ab" then three spaces.
                        int filler = (int) ' ', fillerCount = (alignment - sArg.length());
                        if (leftJustify) {
                            sb.append(sArg);
                            sb.appendRepeat((char) filler, fillerCount);
                        } else {
                            sb.appendRepeat((char) filler, fillerCount);
                            sb.append(sArg);
                        }
                    } else
                        sb.append(sArg);

                    // Literal copying resumes right after the item's closing '}'.
                    segmentStart = pos;
                } else if ((ch == '}')) {
                    // A lone '}' is a format error. For "}}", the text before the first brace is
                    // copied and segmentStart moves to the second brace, which goes out with the
                    // next segment, so "}}" yields one '}'.
                    if ((pos < format.length()) && (format.charAt(pos) == '}')) {
                        sb.appendSubstring(format, segmentStart, pos - segmentStart - 1);
                        segmentStart = pos++;
                    } else
                        throw new FormatException2("Input string was not in a correct format.");

                }

            }
            // Copies the literal text left after the last placeholder or brace pair.
            if (segmentStart < format.length())
                sb.appendSubstring(format, segmentStart, format.length() - segmentStart);
        }

        return sb;
    }

    /**
     * Parses one item starting just after '{': a decimal index, an optional ',' with spaces, '-'
     * and a width, an optional ':' with format text, and the required '}'. p is the shared
     * position. For "0,-8:x}" the results are index 0, leftJustify true, width 8 and format "x",
     * with p past '}'.
     */
    private static void parseFormatItem(String str, int[] p, int[] index_out,
                                        int[] alignment_out, boolean[] leftJustify_out, String[] sFormat_out) {
        int strlen = str.length();

        // Positional Notation
        index_out[0] = parseIndex(str, p);
        // parseIndex gives -1 when no digit is present or the digits run to the end of the string.
        // "{a}" and "{12" are both rejected here.
        if (index_out[0] < 0)
            throw new FormatException2("Input string was not in a correct format.");
        // Alignment
        if ((p[0] < strlen) && (str.charAt(p[0]) == ',')) {
            // Skip a comma
            p[0]++;
            // Skip spaces
            while ((p[0] < strlen) && (CharClassifier.isWhiteSpace(str.charAt(p[0]))))
                p[0]++;

            // Left Justify if Required
            int i = p[0];
            // i equals p[0] at this point, so the prefix taken is empty; any format text is added
            // after ':' below.
            sFormat_out[0] = substring(str, i, p[0] - i);
            // A '-' right after the comma and spaces means left-justify. The width digits must
            // follow at once, so "{0, - 5}" fails in parseIndex. Spaces are skipped only after the
            // comma, not before it or after the width.
            leftJustify_out[0] = (p[0] < strlen) && (str.charAt(p[0]) == '-');
            if (leftJustify_out[0])
                p[0]++;
            alignment_out[0] = parseIndex(str, p);
            if (alignment_out[0] < 0)
                throw new FormatException2("Input string was not in a correct format.");
        } else {
            // With no comma there is no padding, and the format prefix starts empty.
            alignment_out[0] = 0;
            leftJustify_out[0] = false;
            sFormat_out[0] = empty;
        }

        // Format specifier
        if ((p[0] < strlen) && (str.charAt(p[0]) == ':')) {
            // The format text runs from after ':' to the next '}', so it cannot itself contain
            // '}'.
            int i = ++p[0];
            while ((p[0] < strlen) && (str.charAt(p[0]) != '}'))
                p[0]++;
            // Take a substring with the format
            sFormat_out[0] = concat(sFormat_out[0], substring(str, i, p[0] - i));
        } else
            sFormat_out[0] = null;
        // The item must end with '}' at p. Running out of input is also rejected, and the
        // short-circuit avoids charAt past the end. The post-increment leaves p just past the '}'.
        if ((p[0] >= strlen) || (str.charAt(p[0]++) != '}'))
            throw new FormatException2("Input string was not in a correct format.");
    }

    /**
     * Reads consecutive ASCII digits from p[0] and builds the value in base ten; "42}" gives 4,
     * then 42. p[0] moves only on success. Digits that reach the end of the string count as
     * failure because a closing character must follow.
     */
    private static int parseIndex(String str, int[] p) {
        // Parse digits
        int i = p[0];
        int result = 0;
        int strlen = str.length();
        for (; i < strlen; i++) {
            char ch = str.charAt(i);
            if ((ch < '0') || (ch > '9'))
                break;
            result = (result * 10) + ch - '0';
        }
        if ((i == p[0]) || (i == strlen))
            return -1;
        p[0] = i;
        return result;
    }

  /**
   * Copies count chars from str at sourceIndex into destination at destinationIndex. Both ranges
   * are checked in the form index > length - count, which cannot overflow int; count zero with
   * valid indexes copies nothing.
   */
  public static void copyTo(String str, int sourceIndex, char[] destination,
                            int destinationIndex, int count) {
    if (str == null)
      throw new NullReferenceException();
    if (destination == null)
      throw new ArgumentNullException2("destination");
    if (sourceIndex < 0)
      throw new ArgumentOutOfRangeException2("sourceIndex",
          "Cannot be negative");
    if (destinationIndex < 0)
      throw new ArgumentOutOfRangeException2("destinationIndex",
          "Cannot be negative.");
    if (count < 0)
      throw new ArgumentOutOfRangeException2("count", "Cannot be negative.");
    if (sourceIndex > str.length() - count)
      throw new ArgumentOutOfRangeException2("sourceIndex",
          "sourceIndex + count > Length");
    if (destinationIndex > destination.length - count)
      throw new ArgumentOutOfRangeException2("destinationIndex",
          "destinationIndex + count > destination.Length");

    str.getChars(sourceIndex, sourceIndex + count, destination,
        destinationIndex);
  }

  /**
   * startIndex may equal the length, which appends value; "abd" with 2 and "c" gives "abcd". An
   * empty value returns str itself, and an empty str returns value itself.
   */
  public static String insert2(String str, int startIndex, String value) {
    if (str == null)
      throw new com.aspose.tasks.private_.errors2.NullReferenceException();
    if (value == null)
      throw new com.aspose.tasks.private_.errors2.ArgumentNullException2(
          "value");
    if (startIndex < 0 || startIndex > str.length())
      throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2(
          "startIndex",
          "Cannot be negative and must be less than or equal to length of string.");

    if (value.length() == 0)
      return str;

    if (str.length() == 0)
      return value;

    return new StringBuilder(str).insert(startIndex, value).toString();
  }

  /**
   * Empty str returns -1 before any range checks; otherwise the search starts at index 0.
   */
  public static int indexOfAny(String str, char[] anyOf) {
    if (str == null)
      throw new NullReferenceException();
    if (anyOf == null)
      throw new ArgumentNullException2();

    if (str.length() == 0)
      return -1;

    return indexOfAnyFrom(str, anyOf, 0);
  }

  /**
   * startIndex may equal the length, which passes count zero on and yields -1.
   */
  public static int indexOfAnyFrom(String str, char[] anyOf, int startIndex) {
    if (str == null)
      throw new NullReferenceException();
    if (anyOf == null)
      throw new ArgumentNullException2();

    if (startIndex < 0 || startIndex > str.length())
      throw new ArgumentOutOfRangeException2();

    // Empty str or empty anyOf gives -1 without scanning.
    if (isNullOrEmpty(str) || anyOf == null || anyOf.length == 0
        || startIndex > str.length())
      return -1;
    return indexOfAnyIn(str, anyOf, startIndex, str.length() - startIndex);
  }

  /**
   * Scans str from startIndex for count chars and returns the first position whose char equals
   * some entry of anyOf; -1 when none matches.
   */
  public static int indexOfAnyIn(String str, char[] anyOf, int startIndex,
                                 int count) {
    if (str == null)
      throw new NullReferenceException();
    if (anyOf == null)
      throw new ArgumentNullException2();
    if (startIndex < 0 || startIndex > str.length())
      throw new ArgumentOutOfRangeException2();

    if (count < 0 || startIndex > str.length() - count)
      throw new ArgumentOutOfRangeException2("count",
          "Count cannot be negative, and startIndex + count must be less than length of the string.");

    // endIndex is exclusive. prevEndIndex and prevLength are the last valid positions in str's
    // window and in anyOf, and they guard the look-ahead at i + 1 and j + 1.
    int endIndex = startIndex + count;
    int prevEndIndex = endIndex - 1;
    int length = anyOf.length;
    int prevLength = length - 1;

    for (int i = startIndex; i < endIndex; i++) {
      char c = str.charAt(i);

      for (int j = 0; j < length; j++) {
        if (anyOf[j] == c) {
          // When the matching char is a high surrogate and both str and anyOf have a next element,
          // the position counts only if those next elements match too, so adjacent anyOf entries
          // act as a pair. With H and L a high and low surrogate, "xHL" and anyOf {H, L} give 1.
          if (i < prevEndIndex && j < prevLength
              && Character.isHighSurrogate(c)) {
            if (anyOf[j + 1] == str.charAt(i + 1)) {
              return i;
            }
          } else {
            return i;
          }
        }
      }
    }

    return -1;
  }

  /**
   * Walks from the last character back to 0 and returns the first position that equals any entry.
   * Surrogates get no pairing here, and an empty anyOf scans everything and returns -1.
   */
  public static int lastIndexOfAny(String str, char[] anyOf) {
    if (str == null)
      throw new NullReferenceException();
    if (anyOf == null)
      throw new ArgumentNullException2();

    if (str.length() == 0)
      return -1;

    for (int i = str.length() - 1; i >= 0; i--)
      for (int j = 0; j < anyOf.length; j++)
        if (str.charAt(i) == anyOf[j])
          return i;
    return -1;
  }

  /**
   * Characters used by trimWhitespace, trimLeadingWhitespace and splitInternal when no separators
   * are given. skipWhitespace tests the same set with its own comparisons, so the two must be
   * changed together.
   */
  final static char[] whitespaceChars = new char[] {
      '\t', '\n', 0x000b, '\f', '\r',
      32, 133, 160,
      5760, 8192, 8193, 8194, 8195, 8196, 8197, 8198, 8199, 8200,
      8201, 8202, 8203, 8232, 8233,
      12288, 65279
  };

  /**
   * Removes all leading and trailing white-space characters from the current
   * System.String object.
   */
  public static String trimWhitespace(String str) {
    if (str == null)
      throw new NullReferenceException();
    // Only leading and trailing runs of table characters are removed; white space inside the
    // string stays.
    return trimChars(str, whitespaceChars);
  }

  /**
   * Trims characters in the set from both ends and returns the original instance when nothing was
   * removed; "--a-b--" with '-' gives "a-b". A null or empty set falls back to trimWhitespace,
   * which passes the non-empty table, so the fallback runs once.
   */
  public static String trimChars(String str, char... trimChars) {
    if (str == null)
      throw new NullReferenceException();
    if (trimChars == null || trimChars.length == 0)
      return trimWhitespace(str);

    if (str.length() == 0)
      return empty;

    int seq = 0, seqend = str.length();
    while (seq < seqend && containsChar(trimChars, str.charAt(seq)))
      seq++;
    // Both loops test seq < seqend, so the backward scan cannot cross the forward one. A string
    // made only of trim characters gives an empty substring.
    while (seq < seqend && containsChar(trimChars, str.charAt(seqend - 1)))
      seqend--;
    if (seq <= 0 && seqend >= str.length())
      return str;

    return str.substring(seq, seqend);

  }

  public static String trimLeadingWhitespace(String str) {
    if (str == null)
      throw new NullReferenceException();

    // Passes the explicit table; it holds the same characters that skipWhitespace accepts.
    return trimStartChars(str, whitespaceChars);
  }

  /**
   * Trims only the front and returns the original instance when no leading character matched. If
   * every character matched, the result is empty.
   */
  public static String trimStartChars(String str, char... trimChars) {
    if (str == null)
      throw new NullReferenceException();

    if (str.length() == 0)
      return empty;

    int seq = 0, seqend = str.length();
    if (trimChars == null || trimChars.length == 0) {
      // skipWhitespace returns the first non-white index, or the string length when every char is
      // white space.
      seq = skipWhitespace(str, 0, str.length(), 1);
    } else {
      while (seq < seqend && containsChar(trimChars, str.charAt(seq)))
        seq++;
    }
    if (seq > 0)
      return str.substring(seq);
    return str;
  }

  public static String trimEndChars(String str, char... trimChars) {
    if (str == null)
      throw new NullReferenceException();

    if (str.length() == 0)
      return empty;

    int seq = 0, seqend = str.length();
    if (trimChars == null || trimChars.length == 0) {
      // Scanning from the last index down to -1 gives the last non-white index, or -1 when all are
      // white space; adding one makes it the exclusive end. "ab  " gives 1, then 2, so the result
      // is "ab", and "   " gives 0 and empty.
      seqend = skipWhitespace(str, str.length() - 1, -1, -1);
      ++seqend;
    } else {
      while (seqend > seq && containsChar(trimChars, str.charAt(seqend - 1)))
        seqend--;

    }
    // The original instance is returned when no trailing character was removed.
    if (seqend < str.length())
      return str.substring(seq, seqend);
    return str;
  }

  private static int skipWhitespace(String value, int index, int lastIndex,
                                    int increment) {

    for (; index != lastIndex; index += increment) {
      char c = value.charAt(index);
      if (c < 133) {
        if (!(c == ' ' || c >= '\t' && c <= '\r'))
          return index;
      } else if (!(c == '\u00a0' || c == 0xfeff || c == 0x3000 || c == '\u0085'
          || c == '\u1680' || c >= '\u2000' && c <= '\u200b' || c == '\u2028' || c == '\u2029'))
        return index;

    }
    return index;
  }

  /**
   * Linear search; the trim loops call it for each examined character, so the cost grows with the
   * size of the set.
   */
  private static boolean containsChar(char[] seq, char c) {
    for (int i = 0; i < seq.length; ++i)
      if (seq[i] == c)
        return true;
    return false;
  }

  /**
   * A null separator acts as empty and an empty array gives "". Null entries add no text but are
   * still separated, so "," with {"a", null, "b"} gives "a,,b".
   */
  public static String join(String separator, String[] value) {
    if (value == null)
      throw new ArgumentNullException2("value");

    if (separator == null)
      separator = "";
    StringBuilder result = new StringBuilder();
    boolean first = true;

    for (String s : value) {
      if (first)
        first = false;
      else
        result.append(separator);

      if (s != null)
        result.append(s);
    }

    return result.toString();
  }

  /**
   * Joins count elements starting at startIndex. The range check lets startIndex equal the array
   * length only with count zero, which returns empty; count zero elsewhere also gives empty
   * because the loop never runs. "-" with {"a","b","c"}, 1, 2 gives "b-c".
   */
  public static String joinRange(String separator, String[] value,
                                 int startIndex, int count) {
    if (value == null)
      throw new ArgumentNullException2("value");
    if (startIndex < 0)
      throw new ArgumentOutOfRangeException2("startIndex", "< 0");
    if (count < 0)
      throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2(
          "count", "< 0");
    if (startIndex > value.length - count)
      throw new ArgumentOutOfRangeException2("startIndex",
          "startIndex + count > value.length");

    if (startIndex == value.length)
      return empty;
    if (separator == null)
      separator = empty;
    String res = empty;
    boolean first = true;

    for (int i = startIndex; i < startIndex + count; i++) {
      String s = value[i];
      if (s == null)
        s = empty;

      if (first) {
        first = false;
        // The first element is copied with copyString, and each later one is joined with
        // concatStrings, which builds a new String at every step.
        res = copyString(s);
      } else
        res = concatStrings(res, separator, s);
    }

    return res;
  }

  /**
   * Splits on every occurrence of ch and keeps empty pieces. The first pass records separator
   * positions in p, which is sized to the string length, the most there can be; the second pass
   * cuts between them. "a,,b" on ',' gives "a", "", "b", and "" gives {""}.
   */
  public static String[] split(String str, char ch) {
    if (str == null)
      throw new NullReferenceException();
    // Pre-count separator positions
    int pos = 0;
    int[] p = new int[str.length()];
    int count = 0;
    for (int i = 0; i < str.length(); i++)
      if (str.charAt(i) == ch)
        p[count++] = i;
    String[] result = new String[count + 1];
    // Without any separator, the array's single element is str itself.
    if (count == 0) {
      result[0] = str;
      return result;
    }

    int index = 0;
    pos = 0;
    for (int i = 0; i < count; i++) {
      int j = p[i];
      result[index++] = str.substring(pos, j);
      pos = j + 1;
    }

    // The piece after the last separator is always added, so "a," gives "a" and "".
    result[index] = str.substring(pos, str.length());
    return result;
  }

  public static String[] splitByStrings(String str, String[] separators,
                                        int options) {
    if (str == null)
      throw new NullReferenceException();
    // Integer.MAX_VALUE serves as an unlimited count.
    int count = Integer.MAX_VALUE;
    return splitStringsCount(str, separators, count, options);
  }

  /**
   * Splits on string separators with at most count pieces, where the last piece holds the unsplit
   * rest. options must be 0 or 1, and bit 1 removes empty entries. Null or empty separators hand
   * off to splitInternal, which splits on white-space characters.
   */
  public static String[] splitStringsCount(String str, String[] separators,
                                           int count, int options) {
    if (str == null)
      throw new NullReferenceException();
    if (count < 0)
      throw new ArgumentOutOfRangeException2("count",
          "Count cannot be less than zero.");
    if (options != 0 && options != 1)
      throw new ArgumentException2(concatObjects("Illegal enum value: ",
          options, "."));

    // count 0 returns no pieces and count 1 returns str whole, before any separator is looked at.
    if (count <= 1) {
      if (count == 0)
        return new String[0];
      else
        return new String[] { str };
    }

    boolean removeEmptyEntries = (options & 1) != 0;

    if (separators == null || separators.length == 0) {

      return splitInternal(str, null, count, removeEmptyEntries);
    }

    if (str.length() == 0 && removeEmptyEntries) {
      return new String[0];
    }

    ObjectList<String> result = new ObjectList<String>();

    int begin = 0;
    int end;
    int sepEnd;
    int numArrFilled = 0;

    // Each pass finds the earliest match at or after begin among the non-empty separators, using
    // comparison type 4. On a tie the separator listed first wins, because only a strictly smaller
    // index replaces the choice.
    while (begin < str.length()) {
      sepEnd = Integer.MAX_VALUE;
      int sepTokenEndIdx = -1;
      for (int i = 0; i < separators.length; i++) {
        String separator = separators[i];
        if (separator == null || separator.length() == 0)
          continue;
        int tokenEndIdx = indexOfComparisonRange(str, separator, begin,
            str.length() - begin, (short) 4);
        if (tokenEndIdx >= 0 && tokenEndIdx < sepEnd) {
          sepEnd = tokenEndIdx;
          sepTokenEndIdx = i;
        }
      }

      // No tokens found
      if (sepTokenEndIdx == -1)
        break;

      end = sepEnd;

      // An empty entry is skipped when empty entries are removed.
      if (!(end == begin && removeEmptyEntries)) {
        // Once count - 1 pieces are stored, the loop stops, and the rest from begin becomes the
        // last piece. "a,b,c" on "," with count 2 gives "a" and "b,c".
        if (result.size() == count - 1) {
          break;
        }

        String sub = substring(str, begin, end - begin);
        result.append(sub);
      }

      // Set our begin position to the end of the last separator
      begin = end + separators[sepTokenEndIdx].length();
      // numArrFilled counts matched separators, including those whose empty piece was skipped.
      numArrFilled++;
    }

    // Did not match any separators
    if (numArrFilled == 0) {
      // No separator occurred, so the whole input is the only piece.
      return new String[] { str };
    }

    // If we are removing empty entries, and we have still done an end split.
    // Then we should just return an empty array
    if (removeEmptyEntries && numArrFilled != 0 && begin == str.length()
        && result.size() == 0) {
      return new String[] {};
    }

    // The tail after the last separator is added unless empty entries are removed and nothing is
    // left. "a,b," gives "a","b" with removal and "a","b","" without it.
    if (!removeEmptyEntries || begin != str.length()) {
      result.append(substringFrom(str, begin));

    }

    return (String[]) result.toArray(new String[] {});
  }

  /**
   * Any of the given chars separates, with no count limit and empty entries kept; no chars means
   * white space.
   */
  public static String[] splitOn(String str, char... separators) {
    if (str == null)
      throw new NullReferenceException();

    return splitCharsLimit(str, separators, Integer.MAX_VALUE, 0);
  }

  public static String[] splitCharsLimit(String str, char[] separators,
                                         int count, int options) {
    if (str == null)
      throw new NullReferenceException();
    if (count < 0)
      throw new ArgumentOutOfRangeException2("count",
          "Count cannot be less than zero.");
    if (options != 0 && options != 1)
      throw new ArgumentException2(concatObjects("Illegal enum value: ",
          options, "."));

    // Empty input with removal returns an empty array before the count shortcut, so count 1 on ""
    // with options 1 gives no pieces rather than {""}.
    if (str.length() == 0 && (options & 1) != 0)
      return new String[0];

    if (count <= 1) {
      if (count == 0)
        return new String[0];
      else
        return new String[] { str };
    }

    // options is known to be 0 or 1 here, so nonzero means removal.
    boolean removeEmptyEntries = options != 0;
    return splitInternal(str, separators, count, removeEmptyEntries);
  }

  /**
   * Keeps empty entries while honouring count.
   */
  public static String[] splitCharsCount(String str, char[] separators,
                                         int count) {
    if (str == null)
      throw new NullReferenceException();

    return splitCharsLimit(str, separators, count, 0);
  }

  /**
   * Splits str on any char in separators, or on whitespaceChars when none are given. It records
   * separator positions, cuts up to count - 1 pieces, stores the remainder as the last piece, then
   * trims the array to count or filters out empty entries.
   */
  private static String[] splitInternal(String str, char[] separators,
                                        int count, boolean removeEmptyEntries) {
    if (separators == null || separators.length == 0) {
      separators = whitespaceChars;
    }
    // Pre-count
    int pos = 0;
    int[] p = new int[str.length()];
    int count_actual = 0;
    for (int i = 0; i < str.length(); i++) {
      for (int j = 0; j < separators.length; j++) {
        if (str.charAt(i) == separators[j]) {
          p[count_actual++] = i;
          break;
        }
      }
    }
    // Every character is a separator, so with removal nothing would remain.
    if (count_actual == str.length() && removeEmptyEntries) {
      // all separators
      return new String[] {};
    }

    // count_overall caps how many cuts are made; the result array has one more slot for the
    // remainder.
    int count_overall = count_actual;
    if (count != Integer.MAX_VALUE && count < count_actual)
      count_overall = count;

    String[] result = new String[count_overall + 1];
    if (count_actual == 0) {
      result[0] = str;
      return result;
    }

    // Split
    int index = 0;
    pos = 0;
    for (int i = 0; i < count_overall; i++) {
      // Stops after count - 1 cuts so the remainder can be the count-th piece. "a b c" on ' ' with
      // count 2 cuts "a", breaks, and keeps "b c" as the remainder.
      if (count != Integer.MAX_VALUE && i >= count - 1) {
        break;
      }
      int j = p[i];
      String s = str.substring(pos, j);
      // With removal, empty pieces are not stored, so index can lag behind i and the slots after
      // it stay null.
      if (!(s.equals(empty) && removeEmptyEntries))
        result[index++] = s;
      pos = j + 1;
    }

    String ss = str.substring(pos, str.length());
    if (!(removeEmptyEntries && ss.equals(empty))) {
      if (ss.length() > 0) {
        // Leading separator chars are stripped from the remainder. With count 2, "a  b" on ' '
        // cuts "a", and the remainder " b" becomes "b".
        ss = stripUnmatched(ss, separators);
      }
      result[index] = ss;
    }
    // Without removal, the array is cut to count entries, which drops the spare slot left when the
    // limit was hit.
    if (result.length > count && !removeEmptyEntries) {
      String[] res2 = new String[count];
      System2.arraycopy(System2.wrap(result), 0, System2.wrap(res2), 0, count);
      return res2;
    }

    // Filter out empty entries from array if we are told to.
    if (removeEmptyEntries) {
      // Records which entries are non-null and non-empty, so the nulls from skipped pieces and the
      // spare slot are squeezed out.
      int nonEmptyIndex = 0;
      int[] nonEmptyIndexes = new int[result.length];
      int p_ = 0;
      for (String s : result) {
        if (s != null && !s.equals(empty))
          nonEmptyIndexes[nonEmptyIndex++] = p_;
        p_++;
      }

      if (nonEmptyIndex > 0) {
        String[] finalResult = new String[nonEmptyIndex];
        for (int i = 0; i < nonEmptyIndex; i++) {
          finalResult[i] = result[nonEmptyIndexes[i]];
        }

        // If fewer than count pieces were kept and the last one still holds a separator, that
        // piece is split again. A lone kept piece is re-split with count; otherwise the budget is
        // count - nonEmptyIndex + 1.
        if (nonEmptyIndex < count
            && indexOfAny(finalResult[nonEmptyIndex - 1],
            separators) != -1) {
          if (nonEmptyIndex == 1) {
            finalResult = splitInternal(
                finalResult[nonEmptyIndex - 1], separators,
                count, removeEmptyEntries);
          } else {
            String[] lastSplit = splitInternal(
                finalResult[nonEmptyIndex - 1], separators,
                count - nonEmptyIndex + 1, removeEmptyEntries);

            // merged keeps the first nonEmptyIndex - 1 pieces and appends the pieces of the
            // re-split last one.
            String[] merged = new String[nonEmptyIndex - 1 + lastSplit.length];
            System.arraycopy(finalResult, 0, merged, 0, nonEmptyIndex - 1);
            for (int i = 0; i < lastSplit.length; i++) {
              merged[nonEmptyIndex - 1 + i] = lastSplit[i];
            }
            finalResult = merged;
          }
        }
        return finalResult;
      } else {
        // Every piece was empty.
        return new String[0];
      }
    }

    return result;
  }

  /**
   * Drops leading characters while the first one is any of targets; ",,x" with ',' gives "x". A
   * string of only targets shrinks to empty, where indexOfAny returns -1 and the loop ends.
   */
  private static String stripUnmatched(String source, char[] targets) {
    String result = source;
    while (indexOfAny(result, targets) == 0) {
      result = substringFrom(result, 1);
    }
    return result;
  }

  /**
   * Null operands count as empty, so concat(null, null) is "".
   */
  public static String concat(String a, String b) {

    if (a == null)
      a = "";
    if (b == null)
      b = "";

    return a + b;
  }

  /**
   * A null value is treated as empty, then c is appended as a character.
   */
  public static String appendChar(String value, char c) {
    if (value == null)
      value = "";

    return value + c;
  }

  /**
   * A null value is treated as empty, but a null arg0 is appended by Java string concatenation as
   * the text "null".
   */
  public static String concatObject(String value, Object arg0) {
    if (value == null)
      value = "";

    return value + arg0;
  }

  public static String toLowerInvariant(String str) {
    if (str == null)
      throw new com.aspose.tasks.private_.errors2.NullReferenceException();
    // Lower-cases under the invariant culture, so the result does not depend on the current
    // culture.
    return StringHelper.toLowerCulture(str, Culture.invariant());
  }

  public static boolean startsWith(String str, String value) {
    if (str == null)
      throw new com.aspose.tasks.private_.errors2.NullReferenceException();
    if (value == null)
      throw new com.aspose.tasks.private_.errors2.ArgumentNullException2(
          "value");
    // Prefix test under the current culture with option 0.
    return Culture.current().compareInfo()
        .startsWith(str, value, 0L);
  }

  public static boolean startsWithComparison(String str, String value,
                                             short comparisonType) {
    if (str == null)
      throw new com.aspose.tasks.private_.errors2.NullReferenceException();
    if (value == null)
      throw new com.aspose.tasks.private_.errors2.ArgumentNullException2(
          "value");
    // 0 and 1 use the current culture with options 0 and 1, where 1 is the ignore-case option as
    // compareCulture uses it. 2 and 3 use the invariant culture with the same options, and 4 and 5
    // use the current culture with the two larger flags. Other values throw, with the value
    // formatted into the message through NumberFormatter.
    switch (comparisonType) {
      case 0:
        return Culture.current().compareInfo()
            .startsWith(str, value, 0L);
      case 1:
        return Culture.current().compareInfo()
            .startsWith(str, value, 1L);
      case 2:
        return Culture.invariant().compareInfo()
            .startsWith(str, value, 0L);
      case 3:
        return Culture.invariant().compareInfo()
            .startsWith(str, value, 1L);
      case 4:
        return Culture.current().compareInfo()
            .startsWith(str, value, 0x40000000L);
      case 5:
        return Culture.current().compareInfo()
            .startsWith(str, value, 0x10000000L);
      default:
        throw new com.aspose.tasks.private_.errors2.ArgumentException2(
            format("Invalid value '{0}' for StringComparison", comparisonType),
            "comparisonType");
    }

  }

  public static boolean endsWithComparison(String str, String value,
                                           short comparisonType) {
    if (str == null)
      throw new com.aspose.tasks.private_.errors2.NullReferenceException();
    if (value == null)
      throw new com.aspose.tasks.private_.errors2.ArgumentNullException2(
          "value");
    // The comparisonType mapping is the same as in startsWithComparison, applied to a suffix test.
    switch (comparisonType) {
      case 0:
        return Culture.current().compareInfo()
            .endsWith(str, value, 0L);

      case 1:
        return Culture.current().compareInfo()
            .endsWith(str, value, 1L);

      case 2:
        return Culture.invariant().compareInfo()
            .endsWith(str, value, 0L);

      case 3:
        return Culture.invariant().compareInfo()
            .endsWith(str, value, 1L);

      case 4:
        return Culture.current().compareInfo()
            .endsWith(str, value, 0x40000000L);
      case 5:
        return Culture.current().compareInfo()
            .endsWith(str, value, 0x10000000L);

      default:
        throw new com.aspose.tasks.private_.errors2.ArgumentException2(
            format("Invalid value '{0}' for StringComparison",
                comparisonType),
            "comparisonType");
    }

  }

  public static boolean endsWith(String str, String value) {
    if (str == null)
      throw new com.aspose.tasks.private_.errors2.NullReferenceException();
    if (value == null)
      throw new com.aspose.tasks.private_.errors2.ArgumentNullException2(
          "value");
    // Suffix test under the current culture with option 0.
    return Culture.current().compareInfo()
        .endsWith(str, value, 0L);
  }

  public static String toLower(String str) {
    if (str == null)
      throw new com.aspose.tasks.private_.errors2.NullReferenceException();
    // Lower-cases under the current culture, so results can differ between cultures.
    return StringHelper.toLowerCulture(str, Culture.current());
  }

  public static String toLowerCulture(String str, Culture culture) {
    if (str == null)
      throw new com.aspose.tasks.private_.errors2.NullReferenceException();
    if (culture == null)
      throw new com.aspose.tasks.private_.errors2.ArgumentNullException2(
          "culture");

    // The Culture is turned into a java.util.Locale, so casing follows Java's rules for that
    // locale.
    return str.toLowerCase(Culture.toLocale(culture));
  }

  /**
   * Builds a new String from a char copy, so the result equals str but is a distinct instance. A
   * null str throws ArgumentNullException2 here, not NullReferenceException.
   */
  public static String copyString(String str) {
    if (str == null)
      throw new com.aspose.tasks.private_.errors2.ArgumentNullException2("str");

    int count = str.length();
    return new String(str.toCharArray(), 0, count);
  }

  /**
   * Reports the zero-based index position of the last occurrence of the
   * specified System.String in the current System.String object.
   */
  public static int lastIndexOf2(String str, String value) {
    if (str == null)
      throw new com.aspose.tasks.private_.errors2.NullReferenceException();
    // Searches backward from the last index over the whole string. For an empty str this passes
    // startIndex -1 and count 0, which lastIndexOfRange answers as 0 or -1 before its range
    // checks.
    return lastIndexOfRange(str, value, str.length() - 1, str.length());
  }

  public static int lastIndexOfComparisonAll(String str, String value,
                                             short comparisonType) {
    if (str == null)
      throw new com.aspose.tasks.private_.errors2.NullReferenceException();
    // An empty str gives 0 for an empty value and -1 otherwise; other strings are searched
    // backward from the last index over their full length.
    if (str.length() == 0)
      return value.length() == 0 ? 0 : -1;

    return lastIndexOfComparison(str, value, str.length() - 1, str.length(),
        comparisonType);
  }

  /**
   * Searches backward from startIndex over count characters under the current culture. startIndex
   * may be -1 or equal to the length. An empty value returns min(length - 1, startIndex), which is
   * 2 for a 3-char string with startIndex 3.
   */
  public static int lastIndexOfRange(String str, String value, int startIndex,
                                     int count) {
    if (str == null)
      throw new com.aspose.tasks.private_.errors2.NullReferenceException();
    if (value == null)
      throw new com.aspose.tasks.private_.errors2.ArgumentNullException2(
          "value");
    if (str.length() == 0)
      return value.length() == 0 ? 0 : -1;
    if (startIndex < -1 || startIndex > str.length())
      throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2(
          "startIndex", "< 0 || > this.Length");
    if (count < 0 || count > str.length())
      throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2(
          "count", "< 0 || > this.Length");
    // The window runs from startIndex - count + 1 to startIndex and must not start before 0;
    // startIndex 2 with count 4 fails.
    if (startIndex - count + 1 < 0)
      throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2(
          "startIndex - count + 1 < 0");

    if (value.length() == 0)
      return Math.min(str.length() - 1, startIndex);

    if (startIndex == 0 && str.length() == 0)
      return -1;
    if (str.length() == 0 && value.length() > 0)
      return -1;

    if (count == 0)
      return -1;

    int startPos = startIndex;
    // startIndex equal to the length passes the checks but is no character position, so the search
    // starts at the last character instead.
    if (startIndex == str.length())
      startPos = startIndex - 1;

    int res = Culture.current().compareInfo()
        .lastIndexOf(str, value, startPos, count);
    return res;
  }

  public static int lastIndexOfChar(String str, char value) {
    if (str == null)
      throw new NullReferenceException();
    if (str.length() == 0)
      return -1;
    // Searches the whole string backward from its last character.
    return lastIndexOfCharRange(str, value, str.length() - 1, str.length());
  }

  public static int lastIndexOfCharAt(String str, char value, int startIndex) {
    if (str == null)
      throw new NullReferenceException();
    // count is startIndex + 1, so the window reaches back to index 0.
    return lastIndexOfCharRange(str, value, startIndex, startIndex + 1);
  }

  public static int lastIndexOfCharRange(String str, char value, int startIndex,
                                         int count) {
    if (str == null)
      throw new NullReferenceException();
    if (str.length() == 0)
      return -1;
    if (startIndex < 0 || startIndex >= str.length())
      throw new ArgumentOutOfRangeException2("startIndex", "< 0 || >= this.Length");
    if (count < 0 || count > str.length())
      throw new ArgumentOutOfRangeException2("count", "< 0 || > this.Length");
    if (startIndex - count + 1 < 0)
      throw new ArgumentOutOfRangeException2("startIndex - count + 1 < 0");

    // The window from start through startIndex is cut out as a substring and searched from its
    // last position, count - 1; a hit is shifted back by start. "abcab", 'a', startIndex 4, count
    // 3 gives the window "cab" from 2, a hit at 1, and a result of 3.
    int start = startIndex - count + 1;
    int res = str.substring(start, startIndex + 1).lastIndexOf(value, count - 1);
    return res >= 0 ? res + start : res;
  }

  public static int lastIndexOfComparison(String str, String value,
                                          int startIndex, int count, short comparisonType) {
    if (str == null)
      throw new com.aspose.tasks.private_.errors2.NullReferenceException();
    if (value == null)
      throw new com.aspose.tasks.private_.errors2.ArgumentNullException2(
          "value");
    // Empty str, and then empty value, return before the startIndex and count checks, so neither
    // throws for an out-of-range index.
    if (str.length() == 0)
      return value.length() == 0 ? 0 : -1;
    if (comparisonType < 0
        || comparisonType > 5)
      throw new com.aspose.tasks.private_.errors2.ArgumentException2(
          "comparisonType");
    if (value.length() == 0)
      return Math.min(str.length() - 1, startIndex);
    if (startIndex < 0 || startIndex > str.length())
      throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2(
          "startIndex");

    // count must lie between 0 and startIndex + 1; a larger count would start the window before
    // index 0.
    if (count < 0 || startIndex < count - 1)
      throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("count");


    // Same culture and option mapping as startsWithComparison, except that 4 and 5 use the
    // invariant culture here.
    switch (comparisonType) {
      case 0:
        return Culture.current().compareInfo()
            .lastIndexOf(str, value, startIndex, count, 0L);

      case 1:
        return Culture.current().compareInfo()
            .lastIndexOf(str, value, startIndex, count, 1L);

      case 2:
        return Culture.invariant().compareInfo()
            .lastIndexOf(str, value, startIndex, count, 0L);

      case 3:
        return Culture.invariant().compareInfo()
            .lastIndexOf(str, value, startIndex, count, 1L);

      case 4:
        return Culture.invariant().compareInfo()
            .lastIndexOf(str, value, startIndex, count, 0x40000000L);

      case 5:
        return Culture.invariant().compareInfo()
            .lastIndexOf(str, value, startIndex, count, 0x10000000L);

      default:
        throw new com.aspose.tasks.private_.errors2.ArgumentException2(
            format("Invalid value '{0}' for StringComparison",
                comparisonType),
            "comparisonType");
    }
  }

  /**
   * Determines whether two specified System.String objects have the same value.
   */
  public static boolean equalsOrdinal(String a, String b) {
    // Reference equality covers two nulls and the same instance; otherwise String.equals compares
    // the text exactly.
    return a == b || (a != null && a.equals(b));
  }

  public static boolean equalsComparison(String a, String b, short comparisonType) {
    // Two nulls or the same instance are equal. A single null is unequal without calling
    // compareComparison, so the comparers' null handling never applies here.
    return a == b
        || (a != null && b != null && StringHelper.compareComparison(a, b,
        comparisonType) == 0);
  }

  public static int compareCulture(String strA, String strB, boolean ignoreCase) {
    // ignoreCase maps to option 1 and otherwise to 0 for the current culture's comparer.
    return Culture.current().compareInfo()
        .compare(strA, strB, ignoreCase ? 1L : 0L);
  }

  public static int compareCultureWith(String strA, String strB,
                                       boolean ignoreCase, Culture culture) {
    if (culture == null)
      throw new com.aspose.tasks.private_.errors2.ArgumentNullException2(
          "culture");
    // Same option mapping as compareCulture, but with the given culture, which must not be null.
    return culture.compareInfo()
        .compare(strA, strB, ignoreCase ? 1L : 0L);
  }

  public static int compareSubstring(String strA, int indexA, String strB, int indexB,
                                     int length) {
    // Case-sensitive comparison under the current culture.
    return compareSubstringCulture(strA, indexA, strB, indexB, length, false,
        Culture.current());
  }

  public static int compareSubstringCulture(String strA, int indexA, String strB,
                                            int indexB, int length, boolean ignoreCase, Culture culture) {
    if (culture == null)
      throw new com.aspose.tasks.private_.errors2.ArgumentNullException2(
          "culture");

    // A zero length compares as equal before any null or index checks. After that, a null string
    // orders before a non-null one.
    if (length == 0)
      return 0;

    if (strA == null) {
      if (strB == null)
        return 0;
      else
        return -1;
    }

    if (strB == null)
      return 1;

    if (indexA > strA.length() || indexB > strB.length() || indexA < 0 || indexB < 0
        || length < 0)
      throw new com.aspose.tasks.private_.errors2.ArgumentException2();

    long options = ignoreCase ? 1 : 0;
    int _length_1 = length;
    int _length_2 = length;
    // Each side's length is clamped to what remains after its index. "abc" at 1 and "bc" at 0 with
    // length 5 compare their 2-character tails.
    if (length > strA.length() - indexA)
      _length_1 = strA.length() - indexA;
    if (length > strB.length() - indexB)
      _length_2 = strB.length() - indexB;
    return culture.compareInfo()
        .compare(strA, indexA, _length_1, strB, indexB, _length_2, options);
  }

  public static int compareComparison(String strA, String strB, short comparisonType) {
    // 0 to 3 go through compareCultureWith with the culture and ignore-case choice shown. 4 is
    // compareOrdinal, and 5 is compareIgnoreCase, which needs both strings non-null. The default
    // case puts the parameter name into the message text.
    switch (comparisonType) {
      case 0:
        return compareCultureWith(strA, strB, false, Culture.current());

      case 1:
        return compareCultureWith(strA, strB, true, Culture.current());

      case 2:
        return compareCultureWith(strA, strB, false, Culture.invariant());

      case 3:
        return compareCultureWith(strA, strB, true, Culture.invariant());

      case 4:
        return compareOrdinal(strA, strB);

      case 5:
        return compareIgnoreCase(strA, strB);

      default:
        throw new com.aspose.tasks.private_.errors2.ArgumentException2(
            format("Invalid value '{0}' for StringComparison",
                comparisonType)
                + "\r\n" + "Parameter name: comparisonType");
    }
  }

  public static int compareOrdinal(String strA, String strB) {
    // null sorts before any string. Non-null strings are compared by String.compareTo, which
    // returns the difference of the first differing chars, or of the lengths; "ab" vs "abc" gives
    // -1.
    if (strA == null && strB == null)
      return 0;
    if (strB == null)
      return 1;
    if (strA == null)
      return -1;
    return strA.compareTo(strB);
  }

  public static int compareOrdinalSubstring(String strA, int indexA, String strB,
                                            int indexB, int length) {
    if (indexA > strA.length() || indexB > strB.length() || indexA < 0 || indexB < 0
        || length < 0)
      throw new com.aspose.tasks.private_.errors2.ArgumentException2();

    // Each side is cut to at most length chars, clamped at its string's end, and then compared by
    // compareTo. "xabc" at 1 and "abd" at 0 with length 2 compare "ab" with "ab" and give 0.
    String a = strA.substring(indexA, Math.min(indexA + length, strA.length()));
    String b = strB.substring(indexB, Math.min(indexB + length, strB.length()));
    return a.compareTo(b);
  }

  private static int compareIgnoreCase(String a, String b) {
    // Uses Java's char-by-char case folding, which does not depend on any Culture.
    return a.compareToIgnoreCase(b);
  }

  public static int indexOfCurrent(String str, String value) {
    if (str == null)
      throw new com.aspose.tasks.private_.errors2.NullReferenceException();
    if (value == null)
      throw new com.aspose.tasks.private_.errors2.ArgumentNullException2(
          "value");
    // An empty value is found at 0, even in an empty str. An empty str otherwise gives -1;
    // everything else is searched over the whole string under the current culture with the flag
    // shown.
    if (value.length() == 0)
      return 0;
    if (str.length() == 0)
      return -1;
    return Culture.current().compareInfo()
        .indexOf(str, value, 0, str.length(),
            0x40000000L);
  }

  public static int indexOfFrom(String str, String value, int startIndex) {
    if (str == null)
      throw new com.aspose.tasks.private_.errors2.NullReferenceException();
    // count is the remaining length; a startIndex outside the string is rejected in indexOfRange.
    return indexOfRange(str, value, startIndex, str.length() - startIndex);
  }

  public static int indexOfChar(String str, char value) {
    if (str == null)
      throw new NullReferenceException();
    return indexOfCharFrom(str, value, 0);
  }

  public static int indexOfCharFrom(String str, char value, int startIndex) {
    if (str == null)
      throw new NullReferenceException();
    if (startIndex < 0)
      throw new ArgumentOutOfRangeException2("startIndex", "< 0");
    if (startIndex > str.length())
      throw new ArgumentOutOfRangeException2("startIndex",
          "startIndex > this.length");
    if (startIndex == 0 && str.length() == 0)
      return -1;
    // startIndex may equal the length, which returns -1 without searching.
    if (startIndex == str.length())
      return -1;

    return str.indexOf(value, startIndex);
  }

  public static int indexOfCharRange(String str, char value, int startIndex, int count) {
    if (str == null)
      throw new NullReferenceException();
    if (startIndex < 0 || startIndex > str.length())
      throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2(
          "startIndex", "Cannot be negative and must be< 0");
    if (count < 0)
      throw new ArgumentOutOfRangeException2("count", "< 0");
    if (startIndex > str.length() - count)
      throw new ArgumentOutOfRangeException2("count",
          "startIndex + count > this.length");
    if (startIndex == 0 && str.length() == 0)
      return -1;
    if (startIndex == str.length())
      return -1;
    if (count == 0)
      return -1;

    // String.indexOf searches to the end of str, so a hit at or beyond startIndex + count is
    // discarded. "abca", 'a', startIndex 1, count 2 finds 3 and returns -1.
    int idx = str.indexOf(value, startIndex);
    if (idx >= startIndex + count)
      return -1;

    return idx;
  }

  public static int indexOfComparisonAll(String str, String value,
                                         short comparisonType) {
    if (str == null)
      throw new NullReferenceException();

    // Searches the whole string with the chosen comparison type.
    return indexOfComparisonRange(str, value, 0, str.length(), comparisonType);
  }

  public static int indexOfComparisonFrom(String str, String value, int startIndex,
                                          short comparisonType) {
    if (str == null)
      throw new com.aspose.tasks.private_.errors2.NullReferenceException();

    // count is the rest of the string after startIndex.
    return indexOfComparisonRange(str, value, startIndex, str.length() - startIndex,
        comparisonType);
  }

  public static int indexOfComparisonRange(String str, String value, int startIndex,
                                           int count, short comparisonType) {
    if (str == null)
      throw new NullReferenceException();
    // Same mapping as lastIndexOfComparison: 0 to 3 pick the current or invariant culture with
    // options 0 or 1, and 4 and 5 use the invariant culture with the larger flags.
    // splitStringsCount relies on type 4.
    switch (comparisonType) {
      case 0:
        return Culture.current().compareInfo()
            .indexOf(str, value, startIndex, count, 0L);

      case 1:
        return Culture.current().compareInfo()
            .indexOf(str, value, startIndex, count, 1L);
      case 2:
        return Culture.invariant().compareInfo()
            .indexOf(str, value, startIndex, count, 0L);

      case 3:
        return Culture.invariant().compareInfo()
            .indexOf(str, value, startIndex, count, 1L);

      case 4:
        return Culture.invariant().compareInfo()
            .indexOf(str, value, startIndex, count, 0x40000000L);

      case 5:
        return Culture.invariant().compareInfo()
            .indexOf(str, value, startIndex, count, 0x10000000L);

      default:
        throw new com.aspose.tasks.private_.errors2.ArgumentException2(
            format("Invalid value '{0}' for StringComparison",
                comparisonType),
            "comparisonType");
    }
  }

  public static int indexOfRange(String str, String value, int startIndex, int count) {
    if (str == null)
      throw new com.aspose.tasks.private_.errors2.NullReferenceException();
    if (value == null)
      throw new com.aspose.tasks.private_.errors2.ArgumentNullException2(
          "value");
    if (startIndex < 0 || startIndex > str.length())
      throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2(
          "startIndex", "Cannot be negative, and should not exceed length of string.");
    if (count < 0 || startIndex > str.length() - count)
      throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2(
          "count", "Cannot be negative, and should point to location in string.");

    // An empty value matches at startIndex, including startIndex equal to the length.
    if (value.length() == 0)
      return startIndex;

    if (startIndex == 0 && str.length() == 0)
      return -1;
    // count zero returns -1 before the current culture's indexOf is called.
    if (count == 0)
      return -1;

    int myResult = Culture.current().compareInfo()
        .indexOf(str, value, startIndex, count);
    return myResult;
  }

  private static String[] toStringArray(Object[] args) {

    String[] result = new String[args.length];
    int n = args.length;
    for (int i = 0; i < n; i++) {
      // null elements become the empty string; every other element uses its toString text.
      result[i] = args[i] == null ? empty : args[i].toString();
    }
    return result;
  }

  private static StringBuilder buildStringBuilder(String[] args) {

    // Two passes: the first sums the lengths so the builder is allocated once at the exact size,
    // and the second appends. Null entries are skipped in both, so {"ab", null, "c"} gives
    // capacity 3 and "abc".
    int size = 0;
    for (String s : args) {
      if (s != null) {
        size += s.length();
      }
    }

    StringBuilder sb = new StringBuilder(size);
    for (String s : args) {
      if (s != null) {
        sb.append(s);
      }
    }
    return sb;
  }

  public static String concatStrings(String... args) {

    // A null array returns null rather than empty; an empty array returns "".
    if (args == null)
      return null;
    if (args.length == 0)
      return "";

    return buildStringBuilder(args).toString();
  }

  public static String concatObjects(Object... args) {

    // Same null and empty rules as concatStrings; the elements are turned into strings by
    // toStringArray first.
    if (args == null)
      return null;
    if (args.length == 0)
      return "";


    return buildStringBuilder(toStringArray(args)).toString();

  }

  public static boolean contains(String str, String value) {
    if (str == null)
      throw new com.aspose.tasks.private_.errors2.NullReferenceException();
    // Goes through indexOfCurrent, so an empty value always counts as contained and the match is
    // culture-aware.
    return indexOfCurrent(str, value) != -1;
  }

  public static String substringFrom(String str, int startIndex) {
    if (str == null)
      throw new com.aspose.tasks.private_.errors2.NullReferenceException();
    // startIndex 0 returns str itself, before the range check. startIndex equal to the length
    // gives the empty string.
    if (startIndex == 0)
      return str;
    if (startIndex < 0 || startIndex > str.length())
      throw new ArgumentOutOfRangeException2("startIndex");

    return str.substring(startIndex);
  }

  /**
   * Checks length, then startIndex's sign, then startIndex against the length, then the end using
   * subtraction so the test cannot overflow. Asking for the whole string returns the same
   * instance; "hello", 1, 3 gives "ell".
   */
  public static String substring(String str, int startIndex, int length) {
    if (str == null)
      throw new com.aspose.tasks.private_.errors2.NullReferenceException();
    if (length < 0)
      throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2(
          "length", "Cannot be negative.");
    if (startIndex < 0)
      throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2(
          "startIndex", "Cannot be negative.");
    if (startIndex > str.length())
      throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2(
          "startIndex", "Cannot exceed length of string.");
    if (startIndex > str.length() - length)
      throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2(
          "length", "startIndex + length cannot exceed length of string.");
    if (startIndex == 0 && length == str.length())
      return str;
    return str.substring(startIndex, startIndex + length);
  }

  public static char[] toCharArray(String str) {
    if (str == null)
      throw new com.aspose.tasks.private_.errors2.NullReferenceException();
    // Copies every character into a new array.
    return toCharArrayRange(str, 0, str.length());
  }

  public static char[] toCharArrayRange(String str, int startIndex, int length) {
    if (str == null)
      throw new com.aspose.tasks.private_.errors2.NullReferenceException();
    if (startIndex < 0)
      throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2(
          "startIndex", "< 0");
    if (length < 0)
      throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2(
          "length", "< 0");
    // Only the end is checked beyond the signs; "hello", 1, 3 yields 'e', 'l', 'l'.
    if (startIndex > str.length() - length)
      throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2(
          "startIndex", "Must be greater than the length of the string.");
    char[] result = new char[length];
    System2.arraycopy(System2.wrap(str.toCharArray()), startIndex, System2.wrap(result), 0,
        length);
    return result;
  }

  public static String toUpper(String str) {
    if (str == null)
      throw new com.aspose.tasks.private_.errors2.NullReferenceException();
    // Upper-cases under the current culture, so results can differ between cultures.
    return toUpperCulture(str, Culture.current());
  }

  public static String toUpperCulture(String str, Culture culture) {
    if (str == null)
      throw new com.aspose.tasks.private_.errors2.NullReferenceException();
    if (culture == null)
      throw new com.aspose.tasks.private_.errors2.ArgumentNullException2(
          "culture");
    // The Culture is turned into a java.util.Locale, so casing follows Java's rules for that
    // locale.
    return str.toUpperCase(Culture.toLocale(culture));
  }

  public static String toUpperInvariant(String str) {
    if (str == null)
      throw new com.aspose.tasks.private_.errors2.NullReferenceException();
    // Upper-cases under the invariant culture, independent of the current one.
    return toUpperCulture(str, Culture.invariant());
  }

  /**
   * Picks the NumberFormatter path in formatInto for boxed byte, short, int, long, double and
   * float and for DecimalNumber. Other Number subclasses fall through to the later branches.
   */
  private static boolean isNumericType(Object value) {

    boolean result = false;
    if (value instanceof Byte || value instanceof Short || value
        instanceof Integer || value instanceof Long || value instanceof Double
        || value instanceof Float || value instanceof DecimalNumber)
      result = true;
    return result;
  }

  /**
   * The text that many methods here return for null or empty results; splitInternal also tests
   * pieces against it with equals.
   */
  public static String empty = "";
}
