/*
 * Parses whitespace-separated lines that describe time-zone rules and zone lines, and converts
 * dates between kinds. splitTokens breaks a line into tokens. parseRule reads a ten-token rule
 * into a SendStatus, and parseTransition reads zone tokens into a ZoneLine that it appends to the
 * first TimeZoneConverter it is given. Both use parseTimeSpan for offsets and applyDayRule for the
 * month, day and time columns. applyDayRule resolves names against the static tables through
 * matchesName and indexOfName, and it bounds day numbers with fieldLimits. The adjust methods turn
 * a rule's date in a year into a date of kind 2 or kind 1 by shifting it by biases according to
 * the rule's time type, and convertKind does the same kind of shift for a plain DateTime.
 */
package com.aspose.email;

import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.core.ContentDisposition;
import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.core.CharClassifier;
import com.aspose.email.internal.collections.LookupTable;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.UriFormatException;

import java.net.URI;

class TimeZoneParser
{
    /**
     * Names tried by indexOfName; the 1-based position of the single match becomes the month that
     * applyDayRule sets.
     */
    static final String[] ordinalNames = {};
    /**
     * Names tried against parseRule's token 2: a match on entry 0 yields the year of
     * DateTime.MinValue, and a match on any other entry yields the year of DateTime.MaxValue.
     */
    static final String[] yearNames = {};
    /**
     * Names tried against parseRule's token 3: entry 0 yields DateTime.MinValue's year, entry 1
     * yields DateTime.MaxValue's year, and any other entry repeats the value already stored with
     * setRetryCount.
     */
    static final String[] monthNames = {};
    /**
     * Names tried against the whole day column in applyDayRule; read in parallel with dayIndexes.
     */
    static final String[] dayNames = {};
    /**
     * Names tried against the text before a "<=" or ">=" operator in the day column; read in
     * parallel with dayIndexes.
     */
    static final String[] weekNames = {};
    /**
     * Maps a position in dayNames or weekNames to the weekday number stored in the
     * RelativeDateRule.
     */
    static final int[] dayIndexes = {0, 1, 2, 3, 4, 5, 6};

    /**
     * Indexed by month minus one; each entry is the largest day number that applyDayRule accepts
     * for that month.
     */
    static final int[] fieldLimits = {};

    /**
     * Returns null for a null or empty line. Whitespace separates tokens and '#' ends the line,
     * except inside double quotes, where both are kept in the token; an unclosed quote throws
     * AsposeException. When trimCount is positive, once trimCount minus one tokens are read,
     * everything from the next non-blank character to the line end becomes the final token,
     * comment text included. Example: "a b c d" with trimCount 3 gives "a", "b" and "c d".
     */
    public static List<String> splitTokens(String tzLine, int trimCount)
    {
        if (StringHelper.isNullOrEmpty(tzLine))
        {
            return null;
        }

        List<String> tokens = new List<String>();

        int pos = 0;

        while (true)
        {
            if ((pos < tzLine.length()) && CharClassifier.isWhiteSpace(tzLine.charAt(pos)))
            {
                pos++;
                continue;
            }

            if ((pos >= tzLine.length()) || (tzLine.charAt(pos) == '#'))
            {
                // end of line or comment
                return tokens;
            }

            // Checked only after blanks are skipped, so the trailing token never starts with
            // whitespace, and a line that ends earlier returns fewer tokens with no empty last
            // one.
            if ((trimCount > 0) && ((tokens.size() + 1) == trimCount))
            {
                break;
            }

            int tokenStart = pos;
            do
            {
                // A quote starts a scan for the closing quote, and pos ends just past it, so the
                // outer loop resumes after the quoted run.
                if (tzLine.charAt(pos++) == '"')
                {
                    do
                    {
                        if (pos >= tzLine.length())
                        {
                            throw new AsposeException(TextDecoder.decode(new byte[]{}));
                        }
                    }
                    while (!(tzLine.charAt(pos++) == '"'));
                }
            }
            while (!((pos >= tzLine.length()) || CharClassifier.isWhiteSpace(tzLine.charAt(pos)) || (tzLine.charAt(pos) == '#')));

            if (pos != tokenStart)
            {
                tokens.addItem(StringHelper.substring(tzLine, tokenStart, (pos - tokenStart)));
            }
        }

        // the rest of the line is the last token
        tokens.addItem(StringHelper.substringFrom(tzLine, pos));
        return tokens;
    }

    /**
     * Splits on ':' into hours, minutes and seconds and sums them as seconds. The sign of the
     * hours is applied to the minutes and seconds, and +1 is used when the hours are zero.
     * Example: "-2:30" gives -7200 - 1800 = -9000 seconds.
     */
    public static TimeSpan parseTimeSpan(String input)
    {
        // Very simple parser.
        // assumes format h{h}[:mm[:ss]], time can be negative
        if (StringHelper.isNullOrEmpty(input))
        {
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        }
        if ("-".equals(input))
        {
            return TimeSpan.Zero.Clone();
        }

        String[] values = StringHelper.split(input, ':');

        int parse = 0;
        int secs = 0;
        int mins = 0;
        int hrs = 0;
        int scale = 0;

        // parse hour
        parse = com.aspose.email.internal.core.BinaryEncoder.parse(values[0]);
        hrs = parse * 3600;
        scale = MathUtil.sign(parse);

        if (values.length > 1)
        {
            parse = com.aspose.email.internal.core.BinaryEncoder.parse(values[1]);
            mins = parse * (scale != 0 ? scale : 1) * 60;
        }

        if (values.length > 2)
        {
            parse = com.aspose.email.internal.core.BinaryEncoder.parse(values[2]);
            secs = parse * (scale != 0 ? scale : 1);
        }
        return new TimeSpan(0, 0, hrs + mins + secs);
    }

    /**
     * Lowercases abbrev and returns the 1-based position of the single matching ordinalNames
     * entry; no match, several matches or a null or empty abbrev all throw.
     */
    static int indexOfName(String abbrev)
    {
        if (StringHelper.isNullOrEmpty(abbrev))
        {
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        }
        List<Integer> res = new List<Integer>();
        for (int sc = 0; sc < ordinalNames.length; sc++)
        {
            final String elem = ordinalNames[sc];
            if (matchesName(StringHelper.toLower(abbrev), elem))
            {
                res.addItem(sc + 1);
            }
        }
        if (res.size() == 1)
        {
            return (Integer) res.get_Item(0);
        }

        if (res.size() > 1)
        {
            throw new ArgumentException(TextDecoder.decode(new byte[]{}), abbrev);
        }

        throw new ArgumentException(TextDecoder.decode(new byte[]{}), abbrev);
    } 

    /**
     * Pattern 0 selects every year, 1 selects years with year % 2 == 0, 2 selects years with year
     * % 2 == 1, 3 and 4 select years not divisible by 4, and 5 selects years divisible by 4; any
     * other pattern selects none.
     */
    public static boolean matchesWeekPattern(int year, int weekPattern)
    {
        switch (weekPattern)
        {
            case 0:
                return true;
            case 1:
                return (year % 2) == 0;
            case 2:
                return (year % 2) == 1;
            case 3:
            case 4:
                return (year % 4) != 0;
            case 5:
                return (year % 4) == 0;
        }
        return false;
    }

    /**
     * Ignoring case, returns true when both strings are non-empty and either equal, or share the
     * first character and every later character of name appears in patternOrName in order.
     * Example: "sn" matches "sunday" (s, then n at position 2), but "sx" does not; a name longer
     * than the pattern can only match by equality.
     */
    private static boolean matchesName(String name, String patternOrName)
    {
        if (StringHelper.isNullOrEmpty(name) || StringHelper.isNullOrEmpty(patternOrName))
        {
            return false;
        }
        String lowerName = StringHelper.toLower(name);
        String lowerPattern = StringHelper.toLower(patternOrName);
        if (StringHelper.areEqual(lowerName, lowerPattern))
        {
            return true;
        }
        if (lowerName.charAt(0) != lowerPattern.charAt(0))
        {
            return false;
        }

        // the remaining characters of the name must appear in order in the pattern
        int q = 1;
        for (int k = 1; k < lowerName.length(); k++)
        {
            int scan = q;
            do
            {
                if (scan >= patternOrName.length())
                {
                    return false;
                }
            }
            while (!(lowerPattern.charAt(scan++) == lowerName.charAt(k)));

            // The next search starts just past the character found, so each pattern character is
            // used at most once.
            q = scan;
        }
        return true;
    }

    /**
     * Reads a ten-token rule whose count and token-0 marker are asserted. Token 1 is the display
     * name, 8 the duration and 9 the label. Tokens 2 and 3 are the range ends stored with
     * setRetryCount and setPriority, token 4 is the type, and tokens 5 to 7 go to applyDayRule. A
     * start greater than the end, an ambiguous name or an unknown type throws ArgumentException.
     */
    public static SendStatus parseRule(List<String> metaTokens)
    {
        ArgumentGuard.requireNonNull(metaTokens, TextDecoder.decode(new byte[]{}));
        SendStatus rule = new SendStatus();

        Logger2.assertTrue(metaTokens.size() == 10);

        // meta marker
        Logger2.assertTrue(TextDecoder.decode(new byte[]{}).equals(metaTokens.get_Item(0)));

        rule.setDisplayName(metaTokens.get_Item(1));

        rule.setDuration(parseTimeSpan(metaTokens.get_Item(8)).Clone());

        rule.setLabel(metaTokens.get_Item(9));


        String fromNick = metaTokens.get_Item(2);
        String toNick = metaTokens.get_Item(3);
        String typeField = metaTokens.get_Item(4);

        List<String> nameMatch = new List<String>();
        for (String elem : yearNames)
        {
            if (matchesName(fromNick, elem))
            {
                nameMatch.addItem(elem);
            }
        }

        if (nameMatch.size() == 0)
        {
            // No name matched, so the token is read as a number.
            rule.setRetryCount(com.aspose.email.internal.core.IntFormatter.parse(fromNick));
        }
        else if (nameMatch.size() == 1)
        {
            if (StringHelper.areEqual((String) nameMatch.get_Item(0), yearNames[0]))
            {
                rule.setRetryCount((DateTime.MinValue.Clone().getYear()));
            }
            else
            {
                rule.setRetryCount((DateTime.MaxValue.Clone().getYear()));
            }
        }
        else
        {
            throw new ArgumentException(TextDecoder.decode(new byte[]{}), fromNick);
        }

        nameMatch.clear();
        for (String elem : monthNames)
        {
            if (matchesName(toNick, elem))
            {
                nameMatch.addItem(elem);
            }
        }

        if (nameMatch.size() == 0)
        {
            rule.setPriority(com.aspose.email.internal.core.IntFormatter.parse(toNick));
        }
        else if (nameMatch.size() == 1)
        {
            if (StringHelper.areEqual((String) nameMatch.get_Item(0), monthNames[0]))
            {
                rule.setPriority(DateTime.MinValue.Clone().getYear());
            }
            else if (StringHelper.areEqual((String) nameMatch.get_Item(0), monthNames[1]))
            {
                rule.setPriority(DateTime.MaxValue.Clone().getYear());
            }
            else
            {
                rule.setPriority(rule.getRetryCount());
            }
        }
        else
        {
            throw new ArgumentException(TextDecoder.decode(new byte[]{}), toNick);
        }

        // Runs after both ends are resolved, so a token 3 name that repeats the start passes.
        if (rule.getRetryCount() > rule.getPriority())
        {
            throw new ArgumentException(TextDecoder.decode(new byte[]{}));
        }

        // Positions 0 and 1 in formatInfo both give size 0, 2 and 3 give 1 and 2, and 4 to 6 give
        // 5, 3 and 4.
        switch (formatInfo.indexOf(typeField))
        {
            case 0:
            case 1:
                rule.setSize(0);
                break;
            case 2:
                rule.setSize(1);
                break;
            case 3:
                rule.setSize(2);
                break;
            case 4:
                rule.setSize(5);
                break;
            case 5:
                rule.setSize(3);
                break;
            case 6:
                rule.setSize(4);
                break;
            default:
                throw new ArgumentException(StringHelper.concat(new String[]{}));
        }

        applyDayRule(rule, metaTokens.get_Item(5), metaTokens.get_Item(6), metaTokens.get_Item(7));

        return rule;
    }

    /**
     * Sets the month first, because the day check indexes fieldLimits by month. The month comes
     * from indexOfName(rawDays), the time is parsed from rawTime, and rawweek becomes a
     * RelativeDateRule.
     */
    private static void applyDayRule(TransitionRule ret, String rawDays, String rawweek, String rawTime)
    {
        // Month
        ret.setMonth(indexOfName(rawDays));

        // Time
        ret.setTimeType(0);
        // One suffix gives time type 1, another gives type 0, and three others give type 2. A
        // recognized suffix is cut off before parsing, and a bare time keeps type 0.
        if (StringHelper.endsWith(rawTime, ""))
        {
            ret.setTimeType(1);
            ret.setTime(parseTimeSpan(StringHelper.substring(rawTime,
                    0, (rawTime.length() - 1))).Clone());
        }
        else if (StringHelper.endsWith(rawTime, ""))
        {
            ret.setTimeType(0);
            ret.setTime(parseTimeSpan(StringHelper.substring(rawTime,
                    0, (rawTime.length() - 1))).Clone());
        }
        else if (StringHelper.endsWith(rawTime, "") ||
                StringHelper.endsWith(rawTime, "") ||
                StringHelper.endsWith(rawTime, ""))
        {
            ret.setTimeType(2);
            ret.setTime(parseTimeSpan(StringHelper.substring(rawTime,
                    0, (rawTime.length() - 1))).Clone());
        }
        else
        {
            ret.setTime(parseTimeSpan(rawTime).Clone());
        }

        // Day
        List<Integer> dayRuleSet = new List<Integer>();
        for (int sc = 0; sc < dayNames.length; sc++)
        {
            final String elem = dayNames[sc];
            if (matchesName(rawweek, elem))
            {
                dayRuleSet.addItem(dayIndexes[sc]);
            }
        }

        // A day column that is exactly one weekday name becomes kind 3 with value -1 and skips the
        // day-number check.
        if (dayRuleSet.size() == 1)
        {
            ret.setDayRule(new RelativeDateRule(3, (Integer) dayRuleSet.get_Item(0),
                    -1));
        }
        else
        {
            int query;
            int retorno;
            // '<' gives kind 3 and '>' gives kind 2; with neither, the whole column is a day
            // number of kind 0.
            if ((query = StringHelper.indexOf(rawweek, "<", (short) (4))) != -1)
            {
                retorno = 3;
            }
            else if ((query = StringHelper.indexOf(rawweek, ">", (short) (4))) != -1)
            {
                retorno = 2;
            }
            else
            {
                query = 0;
                retorno = 0;
            }
            int weekday = 0;
            // requires weekday
            if (retorno != 0)
            {
                // skip punctuation
                query++;
                // The operator must be followed by '='. For "Sun>=8", '>' is at 3 and '=' at 4, so
                // query becomes 5: the name is the 3 characters before the operator and the day is
                // read from position 5.
                if ((rawweek.charAt(query++)) != '=')
                {
                    throw new ArgumentException(TextDecoder.decode(new byte[]{}), rawweek);
                }

                // parse weekday
                List<Integer> weekdayMatch = new List<Integer>();
                for (int sc = 0; sc < weekNames.length; sc++)
                {
                    final String elem = weekNames[sc];
                    if (matchesName(StringHelper.substring(rawweek, 0, (query - 2)), elem))
                    {
                        weekdayMatch.addItem(dayIndexes[sc]);
                    }
                }

                // The name before the operator must match exactly one weekNames entry.
                if (weekdayMatch.size() != 1)
                {
                    throw new ArgumentException(TextDecoder.decode(new byte[]{}), rawweek);
                }
                weekday = (Integer) weekdayMatch.get_Item(0);
            }

            // now read the absolute day
            ret.setDayRule(new RelativeDateRule(retorno, weekday,
                    com.aspose.email.internal.core.IntFormatter.parse(StringHelper.substringFrom(rawweek, query))));

            // Validate
            if (ret.getDayRule().getValue() <= 0 || ret.getDayRule().getValue() > fieldLimits[ret.getMonth() - 1])
            {
                // Both the operator form and the plain-number form need a day from 1 to
                // fieldLimits for the month.
                throw new ArgumentException(TextDecoder.decode(new byte[]{}), rawweek);
            }

        }
    }

    /**
     * @param vcalDst true if the tokens start at the offset field.
     * @return true if date present.
     */
    public static boolean parseTransition(List<String> tokens, TimeZoneConverter[] targetCorrections, boolean vcalDst)
    {

        // A full zone line has 5 to 9 tokens, with the name in token 1 and the offset in token 2;
        // with vcalDst the fields start at token 0, so 3 to 7 tokens are allowed. Only
        // targetCorrections[0] is used.
        if (!vcalDst && (tokens.size() < 5 || tokens.size() > 9))
        {
            throw new ArgumentException(TextDecoder.decode(new byte[]{}));
        }
        if (vcalDst && (tokens.size() < 3 || tokens.size() > 7))
        {
            throw new ArgumentException(TextDecoder.decode(new byte[]{}));
        }
        
        int zcor = 0;
        int tOffset = 2;
        int dOffset = 3;
        int pr = 4;
        int xpDay = 5;
        int dayNum = 6;
        int dayName = 7;
        int time = 8;

        TimeZoneConverter sCor = targetCorrections[zcor];
        if (vcalDst)
        {
            tOffset = 0;
            dOffset = 1;
            pr = 2;
            xpDay = 3;
            dayNum = 4;
            dayName = 5;
            time = 6;
        }
        else
        {
            sCor.setName(tokens.get_Item(1));
        }

        ZoneLine curr = new ZoneLine();
        // The column at tOffset is the offset, the one at dOffset is stored as rules, and the one
        // at pr as the format.
        TimeSpan tmp = parseTimeSpan(tokens.get_Item(tOffset));
        curr.setOffset(tmp.Clone());
        curr.setFormat(tokens.get_Item(pr));
        curr.setRules(tokens.get_Item(dOffset));

        // Columns after the format describe an end date; a missing weekday column defaults to "1"
        // and a missing time to "0".
        boolean innerDate = tokens.size() > xpDay;
        if (innerDate)
        {
            // parse date rules
            curr.setUntil(new RuleIndex());
            curr.getUntil().setYear(com.aspose.email.internal.core.BinaryEncoder.parse(tokens.get_Item(xpDay)));
            applyDayRule(curr.getUntil(),
                    tokens.size() > dayNum ? tokens.get_Item(dayNum) : TextDecoder.decode(new byte[]{}),
                    tokens.size() > dayName ? tokens.get_Item(dayName) : "1",
                    tokens.size() > time ? tokens.get_Item(time) : "0");
        }

        // Add the entry to the target
        sCor.getLines().addItem(curr);

        // True when the line carried an end date.
        return innerDate;
    }

    /**
     * Gets the transition date of the rule in the given year, shifted by the biases according to the rule's time type.
     *
     * @param year the year of the transition.
     * @param bias the delta between UTC and local.
     * @param dstBias the delta between UTC and DST local.
     */
    public static DateTime adjustForward(TransitionRule transitionStartDate, int year, TimeSpan bias, TimeSpan dstBias)
    {
        // adjust times based on transform
        DateTime preCalc = transitionStartDate.getDate(year).Clone();

        // Type 1 adds dstBias, type 2 adds bias plus dstBias, and any other type leaves the date
        // as it is; the result gets kind 2. Example: 02:00 with type 2, bias -5h and dstBias 1h
        // becomes 22:00 on the previous day.
        switch (transitionStartDate.getTimeType())
        {
            case 1:
                // add the DST bias
                preCalc = preCalc.add(dstBias.Clone()).Clone();
                break;
            case 2:
                // add both biases
                preCalc = preCalc.add(TimeSpan.op_Addition(bias, dstBias).Clone()).Clone();
                break;
            default:
                break;
        }
        return (DateTime.specifyKind(preCalc.Clone(), 2L));
    }

    /**
     * Gets the transition date of the rule in the given year, shifted back by the biases according to the rule's time type.
     *
     * @param year the year of the transition.
     * @param bias the delta between UTC and local.
     * @param dstBias the delta between UTC and DST local.
     */
    public static DateTime adjustBackward(TransitionRule transitionStartDate, int year, TimeSpan bias, TimeSpan dstBias)
    {
        DateTime preCalc = transitionStartDate.getDate(year).Clone();

        // Type 0 subtracts dstBias plus bias, type 1 subtracts only bias, and any other type
        // leaves the date as it is; the result gets kind 1.
        switch (transitionStartDate.getTimeType())
        {
            case 0:
                // subtract both biases
                preCalc = preCalc.add(TimeSpan.op_UnaryNegation(TimeSpan.op_Addition(dstBias, bias)).Clone()).Clone();
                break;
            case 1:
                // subtract the bias
                preCalc = preCalc.add(TimeSpan.op_UnaryNegation(bias).Clone()).Clone();
                break;
            default:
                break;
        }

        preCalc = DateTime.specifyKind(preCalc.Clone(), 1L).Clone();
        return preCalc;
    }

    /**
     * Gets the transition date of the rule in the given year as the given kind.
     *
     * @param resultIsIn the kind of the result.
     */
    public static DateTime adjustByKind(TransitionRule transitionStartDate, int year, TimeSpan bias, TimeSpan dstBias, long resultIsIn)
    {

        // doesnt make sense
        if (resultIsIn == 0L)
        {
            // Kind 0 is rejected; kind 2 goes to adjustForward, and every other value, 1 included,
            // goes to adjustBackward.
            throw new ArgumentException(TextDecoder.decode(new byte[]{}),  TextDecoder.decode(new byte[]{}));
        }
        else if (resultIsIn == 2L)
            return adjustForward(transitionStartDate, year, bias.Clone(), dstBias.Clone());
        else
            return adjustBackward(transitionStartDate, year, bias.Clone(), dstBias.Clone());
    }

    /**
     * Converts kind of source.
     * DateTimes needs to be converted specifically. This helps simplify conversion.
     * @return The same source if you call it with the same kind for source and destination
     */
    public static DateTime convertKind(DateTime source, TimeSpan sourceOffset, TimeSpan destinationOffset, long destinationKind)
    {
        // Neither kind may be 0. Equal kinds return the same source instance. Otherwise the kind
        // is replaced, and the sum of both offsets is added for a kind-1 source and subtracted for
        // any other. Example: a kind-1 10:00 with offsets 2h and 1h becomes 13:00.
        if (destinationKind == 0L)
        {
            throw new ArgumentException(TextDecoder.decode(new byte[]{}),
                                        TextDecoder.decode(new byte[]{}));
        }
        else if (source.getKind() == 0L)
        {
            throw new ArgumentException(TextDecoder.decode(new byte[]{}),
                                        TextDecoder.decode(new byte[]{}));
        }
        else if(source.getKind() == destinationKind)
        {
            return source;
        }
        else
        {
            DateTime res = DateTime.specifyKind(source.Clone(), destinationKind).Clone();
            if(source.getKind() == 1L)
            {
                res = res.add(TimeSpan.op_Addition(sourceOffset, destinationOffset).Clone()).Clone();    
            }
            else
            {
                res = res.subtract(TimeSpan.op_Addition(sourceOffset, destinationOffset).Clone()).Clone();
            }            
            return res;
        }
    }

    public static URI toUri(ContentDisposition cd)
    {
        // Returns null for null input. It tries the toString text first and, if that throws, the
        // original string; only the second failure propagates, wrapped with its message and cause.
        if (cd == null)
            return null;
        else
        {
            try
            {
                return new URI(cd.toString());
            }
            catch (Exception t)
            {
                // fall back to the original string
            }

            try
            {
                return new URI(cd.getOriginalString());
            }
            catch (Exception f)
            {
                throw new UriFormatException(f.getMessage(), f);
            }
        }
    } 

    /**
     * Type keywords that parseRule looks up; position 1 is "-", and positions 0 to 6 match the
     * cases of its switch.
     */
    private static final LookupTable formatInfo = new LookupTable(
            "",
            "-",
            TextDecoder.decode(new byte[]{}),
            TextDecoder.decode(new byte[]{}),
            TextDecoder.decode(new byte[]{}),
            TextDecoder.decode(new byte[]{}),
            TextDecoder.decode(new byte[]{}));
}
