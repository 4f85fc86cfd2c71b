/*
 * Static helpers for building, formatting, searching, trimming, splitting and comparing strings;
 * most methods that work on a given string throw NullReferenceException when that string is null.
 * Composite formatting flows from format and formatWithProvider into appendFormat, which copies
 * literal text, reads each {index[,alignment][:spec]} item with parseFormatItem and parseIndex,
 * and renders the argument through the provider's StringFormatter, ByteFormatter, Formattable or
 * toString. Culture-sensitive searches and comparisons take an option code from 0 to 5 that picks
 * the current or invariant culture and a flag for that culture's compare info; compareOption
 * instead routes codes 4 and 5 to String.compareTo and compareToIgnoreCase. Trimming and
 * whitespace splitting share the WhitespaceChars set. The two static fields are the only shared
 * state.
 */
package com.aspose.email.internal.text2;

import com.aspose.email.internal.encoding.TextBuilder;
import com.aspose.email.internal.formatting.ByteFormatter;
import com.aspose.email.internal.text.CalendarProvider;
import com.aspose.email.internal.globalization.FormatInfo;
import com.aspose.email.internal.reflection.TypeUtil;
import com.aspose.email.array.ArrayBase;
import com.aspose.email.system.FormatProvider;
import com.aspose.email.array.Formattable;
import com.aspose.email.exceptions.ArgumentException2;
import com.aspose.email.exceptions.ArgumentNullException2;
import com.aspose.email.exceptions.ArgumentOutOfRangeException2;
import com.aspose.email.exceptions.InvalidFormatException;
import com.aspose.email.exceptions.NullReferenceException;

public final class StringUtil {
    /**
     * Shared empty-string value that replaces null arguments, null formatting results and empty
     * ranges throughout the class.
     */
    public static String Empty = "";
    /**
     * The 25 UTF-16 code units treated as whitespace by trim, trimStart and splitInternal when no
     * separators are given; skipWhitespace hard-codes the same set as explicit tests, so a change
     * here must be mirrored there.
     */
    static final char[] WhitespaceChars = new char[] {
        9,10,11,12,13,32,133,160,
        5760,8192,8193,8194,8195,8196,8197,8198,8199,8200,8201,
        8202,8203,8232,8233,12288,65279
    };

    /**
     * Maps each argument to its toString text and turns null entries into Empty, so concatStrings
     * never sees a null that came from the caller's objects.
     */
    private static String[] toStringArray(Object[] args) {
        String[] stringArgs = new String[args.length];
        int nArgs = args.length;
        for (int i = 0; i < nArgs; i++) {
            stringArgs[i] = args[i] == null ? Empty : args[i].toString();
        }
        return stringArgs;
    }

    /**
     * Makes two passes: the first sums the non-null lengths so the builder is allocated once with
     * the exact capacity, the second appends. Null entries are skipped in both passes, so they add
     * nothing.
     */
    private static StringBuilder concatStrings(String[] strings) {
        int nChars = 0;
        for (String str :  strings) {
            if (str != null) {
                nChars += str.length();
            }
        }
        StringBuilder sb = new StringBuilder(nChars);
        for(String str :  strings) {
            if (str != null) {
                sb.append(str);
            }
        }
        return sb;
    }

    /**
     * A null array gives null rather than an exception, and an empty array gives "". Null elements
     * vanish, so concatAll("a", null, "b") returns "ab".
     */
    public static String concatAll(String... strings) {
        if (strings == null) return null;
        if (strings.length == 0) return "";
        StringBuilder sb = concatStrings(strings);
        return sb.toString();
    }

    /**
     * Same null and empty-array rules as concatAll, but each object goes through toStringArray
     * first; concatObjects("n=", 5, null) yields "n=5".
     */
    public static String concatObjects(Object... args) {
        if (args == null) return null;
        if (args.length == 0) return "";
        String[] strings = toStringArray(args);
        StringBuilder sb = concatStrings(strings);
        return sb.toString();
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * The end check widens to long so that startIndex + length cannot overflow int and slip past
     * the bound; the negative checks come first, so the sum of two non-negative ints always fits
     * in a long.
     */
    public static String charRangeToString(char[] chars, int startIndex, int length) {
        if (length < 0)
            throw new ArgumentOutOfRangeException2("length");
        if (startIndex < 0)
            throw new ArgumentOutOfRangeException2("startIndex");
        if (chars == null)
            throw new ArgumentNullException2("value");
        if ((long) startIndex + length > chars.length)
            throw new ArgumentOutOfRangeException2("startIndex");
        return new String(chars, startIndex, length);
    }

    /**
     * Unlike charRangeToString, a null array is not an error here and simply yields Empty.
     */
    public static String charsToString(char[] chars) {
        if (chars == null)
            return Empty;
        else
            return new String(chars);
    }

    /**
     * A count of 0 returns "" without allocating; repeatChar('-', 3) fills a three-slot array and
     * returns "---".
     */
    public static String repeatChar(char c, int count) {
        if (count < 0)
            throw new ArgumentOutOfRangeException2("count");
        if (count == 0)
            return "";
        char[] cc = new char[count];
        for (int i = 0; i < count; ++i)
            cc[i] = c;
        return new String(cc);
    }

    /**
     * Deletes count characters beginning at startIndex; removeRange("hello", 1, 3) keeps "h" and
     * "o" and returns "ho".
     */
    public static String removeRange(String s, int startIndex, int count) {
        if (s == null)
            throw new NullReferenceException();
        if (startIndex < 0)
            throw new ArgumentOutOfRangeException2("startIndex", "Cannot be negative.");
        if (count < 0)
            throw new ArgumentOutOfRangeException2("count", "Cannot be negative.");
        // Written as a subtraction so that a large startIndex + count cannot overflow; both values
        // are already known to be non-negative.
        if (startIndex > s.length() - count)
            throw new ArgumentOutOfRangeException2("count", "startIndex + count > this.length");
        return new StringBuilder(s).delete(startIndex, startIndex + count).toString();
    }

    public static String replaceChar(String s, char oldValue, char newValue) {
        if (s == null)
            throw new NullReferenceException();
        return s.replace(oldValue, newValue);
    }

    /**
     * oldValue must be non-null and non-empty, and these checks run even when s is empty. A null
     * newValue becomes Empty, which deletes every occurrence: replaceString("a-b-c", "-", null)
     * gives "abc".
     */
    public static String replaceString(String s, String oldValue, String newValue) {
        if (s == null)
            throw new NullReferenceException();
        if (oldValue == null)
            throw new ArgumentNullException2("oldValue");
        if (oldValue.length() == 0)
            throw new ArgumentException2("oldValue is the empty string.");
        if (s.length() == 0)
            return s;
        if (newValue == null)
            newValue = Empty;
        return s.replace(oldValue, newValue);
    }

    /**
     * Rejects a null pattern or argument array up front and formats with the current provider,
     * because formatWithProvider is given a null provider.
     */
    public static String format(String format, Object... args) {
        if (format == null) {
            throw new ArgumentNullException2("format");
        }
        if (args == null) {
            throw new ArgumentNullException2("args");
        }
        return formatWithProvider((FormatProvider)null, format, args);
    }

    /**
     * Passes a null builder, so appendFormat creates and sizes a fresh TextBuilder, and returns
     * its text.
     */
    public static String formatWithProvider(FormatProvider provider, String format, Object... args) {
        return appendFormat(null, provider, format, args).toString();
    }

    /**
     * Scans the pattern once, copying literal runs lazily: lastAppendIndex marks the start of text
     * not yet copied, and each brace flushes the run before it. A null provider is replaced by the
     * current one before anything else, so the later provider checks see that provider.
     */
    public static TextBuilder appendFormat(TextBuilder sb, FormatProvider provider, String format, Object... args) {
        if (provider == null) {
            provider = FormatInfo.getCurrentProvider();
        }
        if (format == null) {
            throw new ArgumentNullException2("format");
        }
        if (args == null) {
            throw new ArgumentNullException2("args");
        }
        // When every argument is a String, the capacity is the sum of their lengths plus the
        // pattern length; the loop stops at the first non-string, so i reaches args.length only in
        // the all-string case.
        if (sb == null) {
            // Pre-size the builder when every argument is a string
            int expectedStringSize = 0;
            int i;
            for (i = 0; i < args.length; i++) {
                String arg = args[i] instanceof String ? ((String)args[i]) : null;
                if (arg == null) {
                    break;
                }
                expectedStringSize += arg.length();
            }
            if (i == args.length) {
                //all args are known to be strings
                sb = new TextBuilder(expectedStringSize + format.length());
            }
            else {
                sb = new TextBuilder();
            }
        }
        // pos is the next character to read and lastAppendIndex is the start of the pending
        // literal; copied text always lies before lastAppendIndex.
        int pos = 0;
        int len = format.length();
        int lastAppendIndex = 0;

        while (true) {
            // At the end of the pattern, the pending literal tail is flushed and the builder
            // returned; this is the only way out of the loop other than an exception.
            if (pos >= len) {
                if (lastAppendIndex < format.length()) {
                    sb.appendRange(format, lastAppendIndex, format.length() - lastAppendIndex);
                }
                return sb;
            }
            char ch = format.charAt(pos++);

            switch (ch) {

                // A closing brace is legal only as "}}". The run before the first brace is flushed
                // and lastAppendIndex is set to the second brace, so exactly one brace survives:
                // "a}}b" flushes "a", then the tail "}b" is copied at the end, giving "a}b".
                case '}':
                    if (pos < len && format.charAt(pos) == '}') {// Treat as escape character for }}
                        sb.appendRange(format, lastAppendIndex, pos - lastAppendIndex - 1);
                        lastAppendIndex = pos++;
                    } else {
                        throw new InvalidFormatException("Input string was not in a correct format.");
                    }
                    break;

                // The literal before the opening brace is flushed, and lastAppendIndex moves past
                // the brace so that the brace itself is not copied.
                case '{':
                    sb.appendRange(format, lastAppendIndex, pos - lastAppendIndex - 1);
                    lastAppendIndex = pos;
                    // For "{{", lastAppendIndex stays on the second brace and pos steps past it,
                    // so one '{' is copied with the next literal run.
                    if (format.charAt(pos) == '{') {// Treat as escape character for {{
                        lastAppendIndex = pos++;
                    } else {
                        // Parse of FormatMessageItem should update index to the location
                        // of the closing params character.
                        int[] pIndex = {pos};
                        int[] posIndex = {0};
                        int[] pAlign = {0};
                        boolean[] pLeft = {false};
                        String[] pFormat = {null};
                        // The parser reports through one-element arrays; pIndex comes back just
                        // past the closing '}', which becomes both the scan position and the start
                        // of the next literal run.
                        parseFormatItem(format, pIndex, posIndex, pAlign, pLeft, pFormat);
                        pos = pIndex[0];
                        int index = posIndex[0];
                        int align = pAlign[0];
                        boolean leftAlign = pLeft[0];
                        String argFormat = pFormat[0];
                        lastAppendIndex = pos;

                        // parseFormatItem has already rejected negative indexes, so only the upper
                        // bound is checked; "{2}" with two arguments fails here.
                        if (index >= args.length) {
                            throw new InvalidFormatException(
                                "Index (zero based) must be greater than or equal to zero and less than the size of the argument list.");
                        }

                        Object arg = args[index];
                        StringFormatter argFormatter = null;
                        // The provider is asked for a StringFormatter on each item; when it
                        // supplies one, that formatter handles every non-null argument ahead of
                        // the type-based rules below.
                        if (provider != null) {
                            argFormatter = (StringFormatter)provider.getFormat(TypeUtil.typeOf(StringFormatter.class));
                        }
                        String res;
                        // A null argument renders as empty text without consulting any formatter.
                        // Otherwise the order is provider formatter, then the numeric path for
                        // boxed numbers and Decimal, then Formattable with the item's spec, then
                        // plain toString, which ignores the spec.
                        if (arg == null) {
                            res = Empty;
                        }
                        else if (argFormatter != null) {
                            res = argFormatter.format(argFormat, arg, provider);
                        }
                        else {
                            if (isNumericType(arg)) {
                                res = ByteFormatter.format(arg, argFormat, provider);
                            }
                            else {
                                if (arg instanceof Formattable) {
                                    res = ((Formattable)arg).formatWith(argFormat, provider);
                                }
                                else {
                                    res = arg.toString();
                                }
                            }
                        }
                        if (res == null) {
                            res = Empty;
                        }
                        // Padding is added only when the width exceeds the text, and always with
                        // spaces. With "ab", "{0,5}" gives "   ab" and "{0,-5}" gives "ab   "; a
                        // width of 1 leaves "ab" unchanged.
                        if (align > res.length()) {
                            char paddingChar = 0x20; //space
                            int padding = align - res.length();
                            if (leftAlign) {
                                sb.append(res);
                                sb.appendRepeated(paddingChar, padding);
                            }
                            else {
                                sb.appendRepeated(paddingChar, padding);
                                sb.append(res);
                            }
                        }
                        else {
                            sb.append(res);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Parses one item starting just after '{' and writes the index, width, left-align flag and
     * spec into the out arrays. pos[0] ends just past the closing '}'. Example: for "{1,-8:X2}" it
     * yields index 1, width 8, left true and spec "X2".
     */
    private static void parseFormatItem(String format, int[] pos, int[] posIndex, int[] pAlign, boolean[] pLeft, String[] pFormat) {
        int len = format.length();
        int val;
        // At least one digit must follow the brace directly, and parseIndex returns -1 otherwise,
        // so "{ 0}" and "{x}" are rejected here.
        posIndex[0] = parseIndex(format, pos);
        if (posIndex[0] < 0) {
            throw new InvalidFormatException("Input string was not in a correct format.");
        }
        // Is next character a comma, if so parse the alignment value
        if ((pos[0] < len) && (format.charAt(pos[0]) == ',')) {
            pos[0]++; // Skip past comma
            // Eat any extra whitespace
            while ((pos[0] < len) && (CharUtil.isWhiteSpace(format.charAt(pos[0])))) {
                pos[0]++;
            }
            int curIndex = pos[0];

            // Mark off and scan alignment value
            pFormat[0] = substring(format, curIndex, pos[0] - curIndex);

            // Check for minus sign
            if ((pos[0] < len) && (format.charAt(pos[0]) == '-')) {
                pLeft[0] = true;
                pos[0]++;
            }
            else {
                pLeft[0] = false;
            }
            // Scan alignment value
            val = parseIndex(format, pos);
            pAlign[0] = val;
            if (val < 0) {
                // Invalid alignment value!
                throw new InvalidFormatException("Input string was not in a correct format.");
            }
        }
        else {
            // With no comma there is no padding: width 0 never exceeds a result length, so
            // appendFormat appends the text unchanged.
            val = 0;
            pAlign[0] = val;
            pLeft[0] = false;
            pFormat[0] = Empty;
        }
        // Check if next character is a colon, indicating format string
        if (pos[0] < len && format.charAt(pos[0]) == ':') {
            // Eat colon
            pos[0]++;
            // The spec runs from just after the colon up to the first '}', so a spec can never
            // contain a closing brace; "{0:N2}" yields "N2".
            int curPos = pos[0];

            // Scan to end of format item
            while ((pos[0] < len) && (format.charAt(pos[0]) != '}')) {
                pos[0]++;
            }
            // Mark off and save format item
            pFormat[0] = concat(pFormat[0], substring(format, curPos, pos[0] - curPos));
        }
        else {
            // Without a colon the spec is null, not empty, so Formattable and the numeric
            // formatter receive null for a plain "{0}" or "{0,5}".
            pFormat[0] = null;
        }
        // Check for closing curly brace
        if (pos[0] >= len || format.charAt(pos[0]++) != '}') {
            // Reached when the text ends or any character other than '}' follows the item; on
            // success the test above has already moved pos past the brace.
            throw new InvalidFormatException("Input string was not in a correct format.");
        }
    }

    /**
     * Reads a run of ASCII digits as a decimal number, for example "12}" gives 1*10+2 = 12. The
     * result is -1 when no digit was read, or when the digits run to the end of the string, which
     * leaves no room for a closing brace. pos[0] is moved only on success.
     */
    private static int parseIndex(String format, int[] pos) {
        int index = pos[0];
        int val = 0;
        int len = format.length();
        while (index < len) {
            char ch = format.charAt(index);
            if (ch < '0' || '9' < ch) {
                break;
            }
            val = val * 10 + ch - '0';
            index++;
        }
        if ((index == pos[0]) || index == len) {
            return -1;
        }
        else {
            pos[0] = index;
            return val;
        }
    }

    /**
     * Copies count chars from str into target after checking both ranges; the error texts use the
     * names source, destination and destinationIndex rather than this method's parameter names.
     */
    public static void copyChars(String str, int sourceIndex, char[] target, int targetIndex, int count) {
        if (str == null)
            throw new NullReferenceException();
        if (target == null)
            throw new ArgumentNullException2("destination");
        if (sourceIndex < 0)
            throw new ArgumentOutOfRangeException2("sourceIndex", "Cannot be negative");
        if (targetIndex < 0)
            throw new ArgumentOutOfRangeException2("destinationIndex", "Cannot be negative.");
        if (count < 0)
            throw new ArgumentOutOfRangeException2("count", "Cannot be negative.");
        // Both end checks compare against length - count rather than adding, so huge index values
        // cannot overflow into a passing test.
        if (sourceIndex > str.length() - count)
            throw new ArgumentOutOfRangeException2("sourceIndex", "sourceIndex + count > Length");
        if (targetIndex > target.length - count)
            throw new ArgumentOutOfRangeException2("destinationIndex", "destinationIndex + count > destination.Length");
        str.getChars(sourceIndex, sourceIndex + count, target, targetIndex);
    }

    /**
     * pos may equal the length, which appends value at the end. Inserting "" returns s itself, and
     * inserting into "" returns value itself, without building a new string.
     */
    public static String insertString(String s, int pos, String value) {
        if (s == null)
            throw new NullReferenceException();
        if (value == null)
            throw new ArgumentNullException2("value");
        if (pos < 0 || pos > s.length())
            throw new ArgumentOutOfRangeException2(
                "startIndex", "Cannot be negative and must be less than or equal to length of string.");
        if (value.length() == 0)
            return s;
        if (s.length() == 0)
            return value;
        return new StringBuilder(s).insert(pos, value).toString();
    }

    /**
     * Returns the first index in s whose char occurs in chars, or -1; an empty s returns -1 before
     * the range search is reached.
     */
    public static int indexOfAny(String s, char[] chars) {
        if (s == null)
            throw new NullReferenceException();
        if (chars == null)
            throw new ArgumentNullException2();
        if (s.length() == 0)
            return -1;
        return indexOfAnyFrom(s, chars, 0);
    }

    /**
     * startIndex may equal the length, which leaves an empty window and gives -1. An empty chars
     * array also gives -1 instead of an exception.
     */
    public static int indexOfAnyFrom(String s, char[] chars, int startIndex) {
        if (s == null)
            throw new NullReferenceException();
        if (chars == null)
            throw new ArgumentNullException2();
        if (startIndex < 0 || startIndex > s.length())
            throw new ArgumentOutOfRangeException2();
        if (isNullOrEmpty(s) || chars == null || chars.length == 0 || startIndex > s.length()) return -1;
        return indexOfAnyRange(s, chars, startIndex, s.length() - startIndex);
    }

    /**
     * Scans the window [index, index + length) and, for each char, tests every entry of chars. A
     * high surrogate that matches counts only if the next entry of chars also equals the next char
     * of s, so a surrogate pair in chars is matched as a pair.
     */
    public static  int indexOfAnyRange(String s, char[] chars, int index, int length) {
        if (s == null)
            throw new NullReferenceException();
        if (chars == null)
            throw new ArgumentNullException2();
        if (index < 0 || index > s.length())
            throw new ArgumentOutOfRangeException2();
        if (length < 0 || index > s.length() - length)
            throw new ArgumentOutOfRangeException2("count", "Count cannot be negative, and startIndex + count must be less than length of the string.");
        int InclusiveTotal = index + length;
        int InclusiveTotalMinus = InclusiveTotal - 1;
        int Len = chars.length;
        int LenMinus = Len - 1;
        for (int CharIndex = index; CharIndex < InclusiveTotal; CharIndex++) {
            char C = s.charAt(CharIndex);
            for (int SearchIndex = 0; SearchIndex < Len; SearchIndex++) {
                if (chars[SearchIndex] == C) {
                    // Example: chars holds a high surrogate H followed by low surrogate L. In s =
                    // "xHL", the H at 1 is found at chars[0], chars[1] equals s[2], so 1 is
                    // returned. If H is the last entry of chars or the last char of the window, it
                    // matches on its own through the else branch.
                    if (CharIndex < InclusiveTotalMinus && SearchIndex < LenMinus && Character.isHighSurrogate(C)) {
                        if (chars[SearchIndex + 1] == s.charAt(CharIndex + 1)) return CharIndex;
                    } else {
                        return CharIndex;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Walks str from the end and returns the first position whose char appears in anyOf, so the
     * result is the last such position; an empty anyOf never matches and yields -1.
     */
    public static  int lastIndexOfAny(String str, char[] anyOf) {
        if (str == null)
            throw new NullReferenceException();
        if (anyOf == null)
            throw new ArgumentNullException2();
        if(str.length() == 0)
            return -1;
        int outerindex;
        int searchindex;
        for(outerindex = str.length()-1; outerindex>=0; --outerindex) {
            // search 'anyOf'
            for(searchindex=0;searchindex<anyOf.length;++searchindex)
            {
                if(str.charAt(outerindex) == anyOf[searchindex])
                    return outerindex;
            }

        }
        return -1;
    }

    /**
     * Trims both ends against WhitespaceChars through trimChars.
     */
    public static  String trim(String s) {
        if (s == null)
            throw new NullReferenceException();
        return trimChars(s, WhitespaceChars);
    }

    /**
     * Moves a start pointer forward and an end pointer backward while the char under each is in
     * trimchars, then returns the slice between them. trimChars("xxabx", 'x') stops testStart at 2
     * and testEnd at 4, returning "ab".
     */
    public static String trimChars(String s, char... trimchars) {
        if (s == null)
            throw new NullReferenceException();
        // A null or empty set means whitespace trimming; trim calls back with the non-empty
        // WhitespaceChars, so the two methods do not recurse endlessly.
        if( (trimchars == null) || (trimchars.length == 0) ) return trim(s);
        if( s.length() == 0 )return Empty;
        int testStart,testEnd;
        for(testStart=0;testStart<s.length();++testStart) {
            // test the trimchars
            int i;
            for(i=0;i<trimchars.length;++i)
            {
                if(trimchars[i]==s.charAt(testStart))
                    break;
            }
            // no match? break
            if(i>=trimchars.length)
                break;
        }
        // The end pointer never passes testStart, so a string made only of trim chars ends with
        // both pointers at the length.
        for(testEnd=s.length();testEnd > testStart;--testEnd) {
            // test the trimchars
            int i;
            for(i=0;i<trimchars.length;++i) {
                if(trimchars[i]==s.charAt(testEnd-1))
                    break;
            }
            // no match? break
            if(i >= trimchars.length) break;
        }
        // return string from the valided starting points
        if( (testStart <= 0) && (testEnd >= s.length()) ) return s;
        // When neither pointer moved, the line above returns s itself; when every char was
        // trimmed, testStart equals the length and this gives "".
        return s.substring(testStart, testEnd);
    }

    /**
     * Passes WhitespaceChars explicitly, so the explicit-set loop does the work rather than
     * skipWhitespace.
     */
    public static String trimStart(String s) {
        if (s == null)
            throw new NullReferenceException();
        return trimStartChars(s, WhitespaceChars);
    }

    /**
     * With a null or empty set, leading whitespace is found by skipWhitespace, whose tests cover
     * the WhitespaceChars set; any other set uses the char-by-char membership loop. testStart ends
     * at the first kept char, or at the length.
     */
    public static String trimStartChars(String s, char... trimchars) {
        if (s == null)
            throw new NullReferenceException();
        if( s.length() == 0 )return Empty;
        int testStart = 0;

        // skipWhitespace walks forward from 0 with step 1 and returns the first non-whitespace
        // index, or s.length() when it reaches the stop value.
        if( (trimchars == null) || (trimchars.length == 0) ) {
            testStart = skipWhitespace(s, testStart, s.length(), 1);
        }
        else {
            for(testStart=0;testStart<s.length();++testStart) {
                // test the trimchars
                int i;
                for(i=0;i<trimchars.length;++i) {
                    if(trimchars[i]==s.charAt(testStart))
                        break;
                }
                // no match? break
                if(i>=trimchars.length)
                    break;
            }
        }
        // return string from the valided starting points
        if( testStart <= 0) return s;
        return s.substring(testStart);
    }

    /**
     * Mirror of trimStartChars for the right end; testEnd is an exclusive bound, and s itself is
     * returned when nothing is removed.
     */
    public static String trimEndChars(String s, char... trimchars) {
        if (s == null)
            throw new NullReferenceException();
        if( s.length() == 0 )return Empty;
        int testStart = 0;
        int testEnd = s.length();

        if( (trimchars == null) || (trimchars.length == 0) ) {
            // Walks backwards from the last index down to the stop value -1; the result is the
            // last non-whitespace index, and the increment turns it into an exclusive end. For "ab
            // " the walk stops at 1, so testEnd is 2 and "ab" is returned; for "   " it returns
            // -1, testEnd becomes 0 and the result is "".
            testEnd = skipWhitespace(s, testEnd - 1, -1, -1);
            ++testEnd;
        }
        else {
            for(testEnd=s.length();testEnd > testStart;--testEnd) {
                // test the trimchars
                int i;
                for(i=0;i<trimchars.length;++i) {
                    if(trimchars[i]==s.charAt(testEnd-1))
                        break;
                }
                // no match? break
                if(i>=trimchars.length)
                    break;
            }
        }
        // return string from the valided starting points
        if( testEnd >= s.length()) return s;
        return s.substring(testStart, testEnd);
    }

    /**
     * Moves from iO by step iD until it meets a non-whitespace char or reaches the stop index iN,
     * which is never read, and returns that position. The caller must choose iD so that the walk
     * reaches iN, or the loop runs past the string.
     */
    static private int skipWhitespace(String inbuf, int iO, int iN, int iD) {
        int iF = iO;
        while(iF != iN) {
            char c = inbuf.charAt(iF);
            // Below U+0085 only the space and the control chars U+0009 through U+000D count as
            // whitespace; higher chars are tested against the Unicode list in the next branch.
            if (c < 0x85) { // ASCII
                if (c != ' ') {
                    if (c >= 0x9 && c <= 0xd) { // 0x9 0xa 0xb 0xc 0xd
                        iF += iD;
                        continue;
                    }
                    break;
                }
                iF += iD;
                continue;
            }
            else if (c == 0xa0 || c == 0xfeff || c == 0x3000 || c == 0x85 || c == 0x1680 || c == 0x2028 || c == 0x2029 || (c >= 0x2000 && c <= 0x200b))
            { iF += iD;
                continue;
            }
            break;
        }
        return iF;
    }
    private static boolean containsChar(char[] ca, char c) {
        for(int ci=0;ci<ca.length;ci++) {
            if(ca[ci]==c)
                return true;
        }
        return false;
    }

    /**
     * Puts the separator between every pair of adjacent entries, including null ones, and a null
     * entry adds no text: join(",", {"a", null, "b"}) gives "a,,b". A null separator means none.
     */
    public static String join(String separator, String[] value) {
        if (value == null)
            throw new ArgumentNullException2("value");
        if (separator == null)
            separator = "";
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for(String obj :  value) {
            if (first)
                first = false;
            else
                sb.append(separator);
            if (obj != null)
                sb.append(obj);
        }
        return sb.toString();
    }

    /**
     * Joins value[startIndex] through value[startIndex + count - 1], treating null entries as
     * Empty. The bound check uses subtraction to avoid overflow, and a count of 0 returns Empty.
     */
    public static String joinRange(String separator, String[] value, int startIndex, int count) {
        if (value == null)
            throw new ArgumentNullException2("value");
        if (startIndex < 0)
            throw new ArgumentOutOfRangeException2("startIndex", "< 0");
        if (count < 0)
            throw new ArgumentOutOfRangeException2("count", "< 0");
        if (startIndex > value.length - count)
            throw new ArgumentOutOfRangeException2("startIndex", "startIndex + count > value.length");
        // startIndex equal to the length is allowed only with count 0 after the check above, and
        // it returns early.
        if (startIndex == value.length) return Empty;
        if (separator == null)
            separator = Empty;
        String str = Empty;
        boolean first = true;
        // The first piece is copied with cloneString, so even a one-element join returns a new
        // String rather than the array's own element; each later piece is added with concatAll.
        for (int i = startIndex; i < startIndex + count; ++i) {
            String next = value[i];
            if (next == null)
                next = Empty;
            if (first) {
                first = false;
                str = StringUtil.cloneString(next);
            } else {
                str = concatAll(str, separator, next);
            }
        }
        return str;
    }

    /**
     * Collects the separator positions first, so the result holds exactly count + 1 pieces,
     * including empty ones: "a,,b" split on ',' finds 1 and 2 and returns "a", "", "b". Without a
     * separator the input itself is the only element.
     */
    public static String[] split(String str, char separator) {
        if (str == null)
            throw new NullReferenceException();
        // The index buffer is sized to the string length, the most separators that can occur.
        int[] foundIndices = new int[str.length()];
        int count = 0;
        for (int i = 0; i < str.length(); ++i) {
            if (str.charAt(i) == separator)
                foundIndices[count++] = i;
        }
        long retLen = count + 1;
        String[] ret = new String[(int)retLen];
        if(count == 0)   { ret[0] = str; return ret; }
        int x = 0;
        int pos = 0;
        for(int i=0;i<count;++i) {
            int index = foundIndices[i];
            String sub = str.substring(pos, index);
            ret[x++] = sub;
            pos = index + 1;
        }
        ret[x] = str.substring(pos,str.length());
        return ret;
    }

    public static String[] splitChars(String str,char... separators) {
        if (str == null)
            throw new NullReferenceException();
        return splitWithOptions(str, separators, Integer.MAX_VALUE, 0);
    }

    /**
     * options must be 0 (keep empty pieces) or 1 (remove them), and count caps the number of
     * pieces. An empty input with removal gives an empty array, a count of 0 gives an empty array,
     * and a count of 1 returns the whole string as the only piece before any scan.
     */
    public static String[] splitWithOptions(String str, char[] separators,int count, int options)
    {
        if (str == null)
            throw new NullReferenceException();
        if (count < 0) {
            throw new ArgumentOutOfRangeException2("count", "Count cannot be less than zero.");
        }
        if (options != 0 && options != 1) {
            throw new ArgumentException2(concatObjects("Illegal enum value: ", options, "."));
        }
        else if (str.length() == 0 && (options & 1) != 0) {
            return (new String[] { });
        }
        else if (count <= 1) {
            return (count == 0) ? (new String[] { }) : (new String[] { str });
        }
        else {
            return splitInternal(str, separators, count, options != 0);
        }
    }

    /**
     * Splits on any char in separators, using whitespace when none are given, and keeps at most
     * count pieces. Separator positions are found first, the first count - 1 pieces are cut, and
     * the rest of the string becomes the final piece. With count 2, "a,b,c" gives "a" and "b,c".
     */
    private static  String[] splitInternal(String str, char[] separators, int count, boolean removeEmpty) {
        if (separators == null || separators.length == 0) {
            separators = WhitespaceChars;
        }
        int[] foundIndices = new int[str.length()];
        int found = 0;
        for (int i = 0; i < str.length(); ++i) {
            for (int j = 0; j < separators.length; ++j) {
                if (str.charAt(i) == separators[j]) {
                    foundIndices[found++] = i;
                    break;
                }
            }
        }
        // When every char is a separator and empty pieces are dropped, nothing can remain, so the
        // result is empty at once.
        if ((found == str.length()) && removeEmpty) {
            return new String[] { };
        }
        // Integer.MAX_VALUE stands for no limit here; otherwise the number of cuts is capped at
        // count, and ret gets one extra slot for the remainder.
        int finalCount = found;
        if (count != Integer.MAX_VALUE && count < found) {
            finalCount = count;
        }
        long retLen = finalCount + 1;
        String[] ret = new String[(int)retLen];
        if (found == 0) {
            ret[0] = str;
            return ret;
        }
        int x = 0;
        int pos = 0;
        // The break cuts off after count - 1 pieces so that the last allowed slot takes the
        // remainder; empty pieces are not stored when removeEmpty is set, leaving trailing null
        // slots in ret.
        for (int i = 0; i < finalCount; ++i) {
            if (count != Integer.MAX_VALUE && i >= count - 1) break;
            int index = foundIndices[i];
            String sub = str.substring(pos, index);
            if (!(sub.equals(Empty) && removeEmpty)) {
                ret[x++] = sub;
            }
            pos = index + 1;
        }
        // The remainder keeps any later separators, but removeLeadingChars strips separators at
        // its start, so "a,,b" with count 2 gives "a" and "b" rather than "a" and ",b".
        String lastSub = str.substring(pos, str.length());
        if (!(removeEmpty && lastSub.equals(Empty))) {
            if (lastSub.length() > 0) {
                lastSub = removeLeadingChars(lastSub, separators);
            }
            ret[x] = lastSub;
        }
        // Without removal, ret can hold one more slot than count allows, for example 3 slots for
        // count 2 in "a,b,c", so only the first count entries are copied out.
        if (ret.length > count && !removeEmpty) {
            String[] retS = new String[(int)count];
            ArrayBase.copy(ArrayBase.box(ret), 0, ArrayBase.box(retS), 0, count);
            return retS;
        }
        else if (removeEmpty) {
            int nToReturn = 0;
            int[] sourceIndices = new int[ret.length];
            int idx = 0;
            for (String r: ret) {
                if (r != null && !r.equals(Empty)) {
                    sourceIndices[nToReturn++] = idx;
                }
                ++idx;
            }
            if (nToReturn > 0) {
                String[] retS = new String[nToReturn];
                for (int i = 0; i < nToReturn; i++) {
                    retS[i] = ret[sourceIndices[i]];
                }
                // If fewer pieces than allowed remain and the last one still holds a separator,
                // that piece is split again with the remaining allowance and the sub-results
                // replace it in the output; with a single piece the full count is reused.
                if (nToReturn < count && indexOfAny(retS[nToReturn - 1], separators) != -1) {
                    if (nToReturn == 1) {
                        ret = splitInternal(retS[nToReturn - 1], separators, count, removeEmpty);
                        return ret;
                    }

                    String[] subRet = splitInternal(retS[nToReturn - 1], separators, count - nToReturn, removeEmpty);

                    String[] merged = new String[nToReturn - 1 + subRet.length];
                    System.arraycopy(retS, 0, merged, 0, nToReturn - 1);
                    for (int i = 0; i < subRet.length; i++) {
                        merged[nToReturn - 1 + i] = subRet[i];
                    }
                    retS = merged;
                }
                return retS;
            }
            else {
                return new String[] { };
            }
        }
        else {
            return ret;
        }
    }

    /**
     * Drops chars from the front while the first char is one of the separators; a string made only
     * of separators becomes "".
     */
    private static String removeLeadingChars(String str, char[] separators) {
        while (indexOfAny(str, separators) == 0) {
            str = substringFrom(str, 1);
        }

        return str;
    }

    /**
     * Keeps empty pieces; the count checks and the count 0 and 1 shortcuts in splitWithOptions
     * apply.
     */
    public static String[] splitCount(String str, char[] separators, int count) {
        if (str == null)
            throw new NullReferenceException();
        return splitWithOptions(str, separators, count, 0);
    }

    /**
     * The short options value is the remove-empty switch, 0 or 1, and no piece limit is applied.
     */
    public static String[] splitWithRemoveOption(String str, char[] separators, short options) {
        if (str == null)
            throw new NullReferenceException();
        return splitWithOptions(str, separators, Integer.MAX_VALUE, options);
    }

    /**
     * Either side may be null and is read as "", so concat(null, null) returns "".
     */
    public static String concat(String a, String b) {
        if (a == null)
            a = "";
        if (b == null)
            b = "";
        return a + b;
    }

    /**
     * A null a is read as "", so appendChar(null, 'x') gives "x".
     */
    public static String appendChar(String a, char b) {
        if (a == null)
            a = "";
        return a + b;
    }

    /**
     * Prefix test through the current culture's compare info with flag 0, the same call
     * startsWithOption makes for code 0.
     */
    public static boolean startsWith(String str, String value) {
        if (str == null)
            throw new NullReferenceException();
        if (value == null)
            throw new ArgumentNullException2("value");
        return CalendarProvider.getCurrentCulture().getCompareInfo().isPrefix(str, value, 0L);
    }

    /**
     * Codes 0 and 1 use the current culture and codes 2 and 3 the invariant culture, with flag 0
     * or 1; codes 4 and 5 use the current culture with the flags 1L << 30 and 1L << 28. Any other
     * code throws ArgumentException2 naming comparisonType.
     */
    public static boolean startsWithOption(String str, String value, short options) {
        if (str == null)
            throw new NullReferenceException();
        if (value == null)
            throw new ArgumentNullException2("value");
        switch (options) {
            case 0:
                return CalendarProvider.getCurrentCulture().getCompareInfo().isPrefix(str, value, 0L);
            case 1:
                return CalendarProvider.getCurrentCulture().getCompareInfo().isPrefix(str, value, 1L);
            case 2:
                return CalendarProvider.getInvariantCulture().getCompareInfo().isPrefix(str, value, 0L);
            case 3:
                return CalendarProvider.getInvariantCulture().getCompareInfo().isPrefix(str, value, 1L);
            case 4:
                return CalendarProvider.getCurrentCulture().getCompareInfo().isPrefix(str, value, 1L << 30);
            case 5:
                return CalendarProvider.getCurrentCulture().getCompareInfo().isPrefix(str, value, 1L << 28);
            default:
                String fmt = format("Invalid value \'{0}\' for StringComparison", options);
                throw new ArgumentException2(fmt, "comparisonType");
        }
    }

    /**
     * Suffix counterpart of startsWithOption with the same code table, including the current
     * culture for codes 4 and 5.
     */
    public static boolean endsWithOption(String str, String value, short options) {
        if (str == null)
            throw new NullReferenceException();
        if (value == null)
            throw new ArgumentNullException2("value");
        switch (options) {
            case 0:
                return CalendarProvider.getCurrentCulture().getCompareInfo().isSuffix(str, value, 0L);
            case 1:
                return CalendarProvider.getCurrentCulture().getCompareInfo().isSuffix(str, value, 1L);
            case 2:
                return CalendarProvider.getInvariantCulture().getCompareInfo().isSuffix(str, value, 0L);
            case 3:
                return CalendarProvider.getInvariantCulture().getCompareInfo().isSuffix(str, value, 1L);
            case 4:
                return CalendarProvider.getCurrentCulture().getCompareInfo().isSuffix(str, value, 1L << 30);
            case 5:
                return CalendarProvider.getCurrentCulture().getCompareInfo().isSuffix(str, value, 1L << 28);
            default:
                String fmt = format("Invalid value \'{0}\' for StringComparison", options);
                throw new ArgumentException2(fmt, "comparisonType");
        }
    }

    /**
     * Suffix test through the current culture's compare info with flag 0, matching endsWithOption
     * code 0.
     */
    public static boolean endsWith(String str, String value) {
        if (str == null)
            throw new NullReferenceException();
        if (value == null)
            throw new ArgumentNullException2("value");
        return CalendarProvider.getCurrentCulture().getCompareInfo().isSuffix(str, value, 0L);
    }

    /**
     * Lower-cases with the Locale derived from the current culture.
     */
    public static String toLowerCurrent(String str) {
        if (str == null)
            throw new NullReferenceException();
        return toLowerCulture(str, CalendarProvider.getCurrentCulture());
    }

    /**
     * The culture is turned into a java.util.Locale, so the rules of String.toLowerCase for that
     * locale apply.
     */
    public static String toLowerCulture(String str, CalendarProvider locale) {
        if (str == null)
            throw new NullReferenceException();
        if (locale == null)
            throw new ArgumentNullException2("culture");
        return str.toLowerCase(CalendarProvider.toLocale(locale));
    }

    /**
     * Copies the chars into a new String through a constructor, so the result is always a distinct
     * object equal to str; a null str throws ArgumentNullException2, not NullReferenceException.
     */
    public static String cloneString(String str) {
        if (str == null)
            throw new ArgumentNullException2("str");
        int length = str.length();
        return new String(str.toCharArray(), 0, length);
    }

    /**
     * Searches the whole string backwards from its last index through lastIndexOfStringRange,
     * which also handles the empty-string cases.
     */
    public static int lastIndexOfString(String str, String value) {
        if (str == null)
            throw new NullReferenceException();
        return lastIndexOfStringRange(str, value, str.length() - 1, str.length());
    }

    /**
     * Empty str returns 0 for an empty value and -1 otherwise before the option code is checked;
     * longer strings search the full range.
     */
    public static int lastIndexOfStringOption(String str, String value,short options) {
        if (str == null)
            throw new NullReferenceException();
        if (str.length() == 0) {
            if (value.length() == 0)
                return 0;
            else
                return -1;
        }
        return lastIndexOfStringOptionRange(str, value, str.length() - 1, str.length(), options);
    }

    /**
     * The checks accept startIndex from -1 up to the length and need startIndex - count + 1 >= 0.
     * An empty value returns min(length - 1, startIndex); otherwise the current culture's compare
     * info does the backward search.
     */
    public static int lastIndexOfStringRange(String str, String value,int startIndex, int count) {
        if (str == null)
            throw new NullReferenceException();
        if (value == null)
            throw new ArgumentNullException2("value");
        if (str.length() == 0) {
            if (value.length() == 0)
                return 0;
            else
                return -1;
        }
        if (startIndex < -1 || startIndex > str.length())
            throw new ArgumentOutOfRangeException2("startIndex", "< 0 || > this.Length");
        if (count < 0 || count > str.length())
            throw new ArgumentOutOfRangeException2("count", "< 0 || > this.Length");
        if (startIndex - count + 1 < 0)
            throw new ArgumentOutOfRangeException2("startIndex - count + 1 < 0");
        // For "abc" and an empty value with startIndex 3, this returns 2, the last valid index.
        if (value.length() == 0)
            return Math.min(str.length() - 1, startIndex);
        if (startIndex == 0 && str.length() == 0)
            return -1;
        if (str.length() == 0 && value.length() > 0)
            return -1;
        if (count == 0)
            return -1;
        // startIndex may equal the length, but it is moved down to the last valid index before the
        // compare info search.
        if (startIndex == str.length())
            --startIndex;
        return CalendarProvider.getCurrentCulture().getCompareInfo().lastIndexOf(str, value, startIndex, count);
    }

    /**
     * Searches the whole string from its last index backwards; empty strings return -1 before the
     * range checks.
     */
    public static int lastIndexOfChar(String str, char value) {
        if (str == null)
            throw new NullReferenceException();
        if (str.length() == 0)
            return -1;
        return lastIndexOfCharRange(str, value, str.length() - 1, str.length());
    }

    /**
     * Hands the search to lastIndexOfCharRange with the window [0, startIndex], so the result is
     * the last occurrence of ch at or before startIndex, or -1; startIndex must be a valid index.
     */
    public static int indexOfCharFrom(String str, char ch, int startIndex) {
        if (str == null)
            throw new NullReferenceException();
        return lastIndexOfCharRange(str, ch, startIndex, startIndex + 1);
    }

    /**
     * The window is the count chars ending at startIndex inclusive. It is cut out as a substring,
     * searched with String.lastIndexOf from its last position, and a hit is shifted back by the
     * window start.
     */
    public static int lastIndexOfCharRange(String str, char value, int startIndex, int count) {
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
        // Example: "abcab", 'a', startIndex 3, count 3 gives calc 1 and window "bca"; 'a' is found
        // at 2 in the window, so 3 is returned.
        int calc = startIndex - count + 1;
        String s = str.substring(calc, startIndex + 1);
        int searchIndex = s.lastIndexOf(value, count - 1);
        if (searchIndex >= 0)
            return searchIndex + calc;
        return searchIndex;
    }

    /**
     * The code must be 0 to 5 and is checked before the range. An empty value returns min(length -
     * 1, startIndex) before the startIndex and count checks. The same code table as
     * indexOfStringRangeOption follows, with the invariant culture for codes 4 and 5.
     */
    public static int lastIndexOfStringOptionRange(String str, String value, int startIndex,int count, short options) {
        if (str == null)
            throw new NullReferenceException();
        if (value == null)
            throw new ArgumentNullException2("value");
        if (str.length() == 0) {
            if (value.length() == 0)
                return 0;
            else
                return -1;
        }
        if (options < 0 || options > 5)
            throw new ArgumentException2("comparisonType");
        if (value.length() == 0)
            return Math.min(str.length() - 1, startIndex);
        if (startIndex < 0 || startIndex > str.length())
            throw new ArgumentOutOfRangeException2("startIndex");
        if (count < 0 || startIndex < count - 1)
            throw new ArgumentOutOfRangeException2("count");

        switch (options) {
            case 0:
                return CalendarProvider.getCurrentCulture().getCompareInfo().lastIndexOf(str, value, startIndex, count, 0L);
            case 1:
                return CalendarProvider.getCurrentCulture().getCompareInfo().lastIndexOf(str, value, startIndex, count, 1L);
            case 2:
                return CalendarProvider.getInvariantCulture().getCompareInfo().lastIndexOf(str, value, startIndex, count, 0L);
            case 3:
                return CalendarProvider.getInvariantCulture().getCompareInfo().lastIndexOf(str, value, startIndex, count, 1L);
            case 4:
                return CalendarProvider.getInvariantCulture().getCompareInfo().lastIndexOf(str, value, startIndex, count, 1L << 30);
            case 5:
                return CalendarProvider.getInvariantCulture().getCompareInfo().lastIndexOf(str, value, startIndex, count, 1L << 28);
            default:
                String fmt = format("Invalid value \'{0}\' for StringComparison", options);
                throw new ArgumentException2(fmt, "comparisonType");
        }

    }

    //equality
    public static boolean equals(String str, String value) {
        // True for the same reference, which includes two nulls, otherwise content equality; a
        // null str against a non-null value is false.
        return (str == value) || (str != null && str.equals(value));
    }
    /**
     * Same reference gives true, which includes two nulls; one null gives false, and otherwise
     * compareOption under the given code must return 0.
     */
    public static boolean equalsOption(String str, String value,short options) {
        return (str == value) || (str != null  && value != null && compareOption(str, value, options) == 0);
    }
    //comparison
    public static int compareCulture(String strA,String strB,boolean ignoreCase) {
        // Culture comparison under the current culture, passing flag 1 to ignore case and flag 0
        // otherwise.
        return CalendarProvider.getCurrentCulture().getCompareInfo().compare(strA, strB, ignoreCase ? 1L : 0L);
    }
    /**
     * Same flag choice as compareCulture, but with an explicit culture, which must not be null.
     */
    public static int compareCultureWith(String strA, String strB,boolean ignoreCase, CalendarProvider culture) {
        if (culture == null)
            throw new ArgumentNullException2("culture");
        return culture.getCompareInfo().compare(strA, strB, ignoreCase ? 1L : 0L);
    }
    /**
     * Case-sensitive range comparison under the current culture.
     */
    public static int compareRange(String strA,int indexA, String strB,int indexB, int length) {
        return compareRangeCulture(strA, indexA, strB, indexB, length, false, CalendarProvider.getCurrentCulture());
    }
    /**
     * Compares up to length chars of each string from its index, under the given culture. A null
     * string sorts before any non-null one, and two nulls are equal.
     */
    public static int compareRangeCulture(String strA, int indexA, String strB,int indexB, int length,boolean ignoreCase, CalendarProvider culture) {
        if (culture == null)
            throw new ArgumentNullException2("culture");
        // A zero length makes any two ranges equal, even when the strings are null or the indexes
        // are out of range, because this returns before those checks.
        if (length == 0)
            return 0;
        if (strA == null)
            if (strB == null)
                return 0;
            else
                return -1;
        if (strB == null) return 1;
        if (indexA > strA.length() || indexB > strB.length() || indexA < 0 || indexB < 0 || length < 0)
            throw new ArgumentException2();
        long flags = ignoreCase ? 1 : 0;
        int lengthA = length;
        int lengthB = length;
        // Each side is clipped to what remains after its index: strA "abc", indexA 2 and length 5
        // give lengthA 1, so the ranges may differ in length.
        if (length > strA.length() - indexA)
            lengthA = strA.length() - indexA;
        if (length > strB.length() - indexB)
            lengthB = strB.length() - indexB;
        return culture.getCompareInfo().compare(strA, indexA, lengthA, strB, indexB, lengthB, flags);
    }
    /**
     * Codes 0 to 3 pick current or invariant culture with or without ignoring case; 4 compares by
     * char values and 5 by char values ignoring case. The result is negative, zero or positive,
     * not limited to -1, 0 and 1.
     */
    public static int compareOption(String str, String strB,short options) {
        switch (options) {
            case 0:
                return compareCultureWith(str, strB, false, CalendarProvider.getCurrentCulture());
            case 1:
                return compareCultureWith(str, strB, true, CalendarProvider.getCurrentCulture());
            case 2:
                return compareCultureWith(str, strB, false, CalendarProvider.getInvariantCulture());
            case 3:
                return compareCultureWith(str, strB, true, CalendarProvider.getInvariantCulture());
            case 4:
                return compareOrdinal(str, strB);
            case 5:
                return compareIgnoreCase(str, strB);
            default:
                String fmt = format("Invalid value \'{0}\' for StringComparison", options);
                throw new ArgumentException2(fmt + "\r\nParameter name: " + "comparisonType");
        }
    }
    /**
     * Nulls come first, then String.compareTo, which returns the difference of the first differing
     * chars, or of the lengths when one string is a prefix of the other.
     */
    public static int compareOrdinal(String strA,String strB) {
        if (strA == null && strB == null) return 0;
        if (strB == null) return 1;
        if (strA == null) return -1;
        return strA.compareTo(strB);
    }

    /**
     * Uses String.compareToIgnoreCase, which folds case char by char without a locale.
     */
    private static int compareIgnoreCase(String str, String value) {
        return str.compareToIgnoreCase(value);
    }

    /**
     * Each side is cut at the string end: with "abc" from 1 and "abd" from 1 over length 5, "bc"
     * is compared with "bd". The result comes from String.compareTo.
     */
    public static int compareOrdinalRange(String strA,int indexA, String strB,int indexB, int length) {
        if (indexA > strA.length() || indexB > strB.length() || indexA < 0 || indexB < 0 || length < 0)
            throw new ArgumentException2();
        return strA.substring(indexA, Math.min(indexA + length, strA.length()))
                .compareTo(strB.substring(indexB, Math.min(indexB + length, strB.length())));
    }

    /**
     * An empty value matches at 0 even in an empty string; otherwise the whole string is searched
     * through the current culture's compare info with the flag 1L << 30.
     */
    public static int indexOfOrdinalIgnoreCase(String str, String value) {
        if (str == null)
            throw new NullReferenceException();
        if (value == null)
            throw new ArgumentNullException2("value");
        if (value.length() == 0)
            return 0;
        if (str.length() == 0)
            return -1;
        return CalendarProvider.getCurrentCulture().getCompareInfo().indexOf(str, value, 0, str.length(), 1L << 30);
    }

    /**
     * Any match counts, so an empty value always gives true, and the match goes through
     * indexOfOrdinalIgnoreCase with its flag.
     */
    public static boolean contains(String str, String value) {
        if (str == null)
            throw new NullReferenceException();
        return indexOfOrdinalIgnoreCase(str, value) != -1;
    }

    /**
     * Searches from startIndex to the end of the string through indexOfStringRange, which checks
     * the range.
     */
    public static int indexOfStringFrom(String str, String value, int startIndex) {
        if (str == null)
            throw new NullReferenceException();
        return indexOfStringRange(str, value, startIndex, str.length() - startIndex);
    }

    public static int indexOfChar(String str, char value) {
        if (str == null)
            throw new NullReferenceException();
        return indexOfCharStartingAt(str, value, 0);
    }

    /**
     * startIndex may equal the length, which gives -1 instead of an exception; other in-range
     * starts use String.indexOf.
     */
    public static int indexOfCharStartingAt(String str, char ch, int startIndex) {
        if (str == null)
            throw new NullReferenceException();
        if (startIndex < 0)
            throw new ArgumentOutOfRangeException2("startIndex", "< 0");
        if (startIndex > str.length())
            throw new ArgumentOutOfRangeException2("startIndex", "startIndex > this.length");
        if (startIndex == 0 && str.length() == 0 || (startIndex == str.length()))
            return -1;
        return str.indexOf(ch, startIndex);
    }

    /**
     * String.indexOf searches to the end of the string, so any hit at or beyond startIndex + count
     * is reported as -1; a miss is already -1.
     */
    public  static int indexOfCharRange(String str,char ch,int startIndex, int count) {
        if (str == null)
            throw new NullReferenceException();
        if (startIndex < 0 || startIndex > str.length())
            throw new ArgumentOutOfRangeException2("startIndex", "Cannot be negative and must be< 0");
        if (count < 0)
            throw new ArgumentOutOfRangeException2("count", "< 0");
        if (startIndex > str.length() - count)
            throw new ArgumentOutOfRangeException2("count", "startIndex + count > this.length");
        if (startIndex == 0 && str.length() == 0 || (startIndex == str.length()) || count == 0)
            return -1;
        int index = str.indexOf(ch, startIndex);
        if (index >= startIndex + count)
            return -1;
        return index;
    }
    public static int indexOfStringOption(String str, String value, short options) {
        if (str == null)
            throw new NullReferenceException();
        return indexOfStringRangeOption(str, value, 0, str.length(), options);
    }
    /**
     * Same code table as lastIndexOfStringOptionRange: current culture for 0 and 1, invariant for
     * 2 to 5, with flags 0, 1, 1L << 30 and 1L << 28. The range and value checks are left to the
     * compare info.
     */
    public static int indexOfStringRangeOption(String str, String value,	int startIndex, int count, short options) {
        if (str == null)
            throw new NullReferenceException();
        switch (options) {
            case 0:
                return CalendarProvider.getCurrentCulture().getCompareInfo().indexOf(str, value, startIndex, count, 0L);
            case 1:
                return CalendarProvider.getCurrentCulture().getCompareInfo().indexOf(str, value, startIndex, count, 1L);
            case 2:
                return CalendarProvider.getInvariantCulture().getCompareInfo().indexOf(str, value, startIndex, count, 0L);
            case 3:
                return CalendarProvider.getInvariantCulture().getCompareInfo().indexOf(str, value, startIndex, count, 1L);
            case 4:
                return CalendarProvider.getInvariantCulture().getCompareInfo().indexOf(str, value, startIndex, count, 1L << 30);
            case 5:
                return CalendarProvider.getInvariantCulture().getCompareInfo().indexOf(str, value, startIndex, count, 1L << 28);
            default:
                String fmt = format("Invalid value \'{0}\' for StringComparison", options);
                throw new ArgumentException2(fmt, "comparisonType");
        }
    }
    /**
     * An empty value matches at startIndex at once, even at the end of the string. A zero count or
     * an empty string gives -1 for any other value; otherwise the current culture's compare info
     * searches the window.
     */
    public static int indexOfStringRange(String str, String value, int startIndex, int count) {
        if (str == null)
            throw new NullReferenceException();
        if (value == null)
            throw new ArgumentNullException2("value");
        if (startIndex < 0 || startIndex > str.length())
            throw new ArgumentOutOfRangeException2("startIndex", "Cannot be negative, and should not exceed length of string.");
        if (count < 0 || startIndex > str.length() - count)
            throw new ArgumentOutOfRangeException2("count", "Cannot be negative, and should point to location in string.");
        if (value.length() == 0)
            return startIndex;
        if (startIndex == 0 && str.length() == 0)
            return -1;
        if (count == 0)
            return -1;
        return CalendarProvider.getCurrentCulture().getCompareInfo().indexOf(str, value, startIndex, count);
    }

    /**
     * A start of 0 returns str itself before any range check; a start equal to the length yields
     * "".
     */
    public static String substringFrom(String str, int startPos) {
        if (str == null) throw new NullReferenceException();
        if (startPos == 0) return str;
        if (startPos < 0 || startPos > str.length())
            throw new ArgumentOutOfRangeException2("startIndex");
        return str.substring(startPos);
    }

    /**
     * The bound checks use subtraction to avoid overflow, and the whole-string case returns str
     * itself rather than a copy.
     */
    public static String substring(String str, int startPos, int length) {
        if (str == null) throw new NullReferenceException();
        if (length < 0) throw new ArgumentOutOfRangeException2("length", "Cannot be negative.");
        else if (startPos < 0) throw new ArgumentOutOfRangeException2("startIndex", "Cannot be negative.");
        else if (startPos > str.length())
            throw new ArgumentOutOfRangeException2("startIndex", "Cannot exceed length of string.");
        else if (startPos > str.length() - length)
            throw new ArgumentOutOfRangeException2("length", "startIndex + length cannot exceed length of string.");
        if (startPos == 0 && length == str.length()) return str;
        return str.substring(startPos, startPos + length);
    }

    public static char[] toCharArray(String str) {
        if (str == null) throw new NullReferenceException();
        return toCharArrayRange(str, 0, str.length());
    }

    /**
     * The range is copied from a full char array of str into a new array of exactly length chars;
     * a zero length gives an empty array.
     */
    public static char[] toCharArrayRange(String str, int startIndex, int length) {
        if (str == null) throw new NullReferenceException();
        if (startIndex < 0) throw new ArgumentOutOfRangeException2("startIndex", "< 0");
        if (length < 0) throw new ArgumentOutOfRangeException2("length", "< 0");
        if (startIndex > str.length() - length)
            throw new ArgumentOutOfRangeException2("startIndex", "Must be greater than the length of the string.");
        char[] newArray = new char[length];
        ArrayBase.copy(ArrayBase.box(str.toCharArray()), startIndex, ArrayBase.box(newArray), 0, length);
        return newArray;
    }

    /**
     * Upper-cases with the java.util.Locale derived from the culture, which must not be null.
     */
    public static String toUpperCulture(String str, CalendarProvider locale) {
        if (str == null)
            throw new NullReferenceException();
        if (locale == null)
            throw new ArgumentNullException2("culture");
        return str.toUpperCase(CalendarProvider.toLocale(locale));
    }

    /**
     * True for boxed Byte, Short, Integer, Long, Double and Float and for Decimal instances;
     * appendFormat sends these to ByteFormatter when the provider has no StringFormatter.
     */
    private static boolean isNumericType(Object v) {
        boolean ret = false;
        if (   (v instanceof Byte)
            || (v instanceof Short)
            || (v instanceof Integer)
            || (v instanceof Long)
            || (v instanceof Double)
            || (v instanceof Float)
            || (v instanceof Decimal)) {
            ret = true;
        }
        return ret;
    }
}
