/*
 * Holds a UTC offset as whole milliseconds, built from a signed HHMM[SS] string or from a
 * millisecond count rounded to the second. toString writes it back as sign, hours, minutes and
 * optional seconds. equals and hashCode both use only the millisecond value.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.core.Base642;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.exceptions.ArgumentException;

class UtcOffset
{
    private long offsetMillis;

    /**
     * Converts UtcOffset to TimeSpan.
     *
     * @param offset (note: can be null).
     */
    public static TimeSpan toTimeSpan(UtcOffset offset)
    {
        // A null offset maps to TimeSpan.MinValue rather than zero; otherwise 10000 ticks per
        // millisecond are used.
        if (offset == null)
            return (TimeSpan) (TimeSpan.MinValue.Clone());
        else
            return new TimeSpan(offset.getOffsetMillis() * 10000);
    }

    public long getOffsetMillis()
    {
        return offsetMillis;
    }

    /**
     * Parses UTC offset. Format: [+|-]HHMM[SS].
     *
     * @param s
     */
    public UtcOffset(final String s)
    {
        ArgumentGuard.requireNonNull(s, TextDecoder.decode(new byte[]{}));
        // Only an all-zero string such as "0000" trims to nothing, and it short-circuits to zero
        // before the length check.
        if (StringHelper.areEqual(StringHelper.trim(s, new char[]{'0'}), StringHelper.empty))
        {
            // all zeros
            offsetMillis = 0;
            return;
        }
        boolean negative = StringHelper.startsWith(s, "-");

        String normalized = s;
        // An unsigned string gets a "+", so the digits always start at position 1; the signed
        // result needs at least 5 characters.
        if (!negative && !StringHelper.startsWith(s, "+"))
            normalized = StringHelper.concat(new String[]{"+", s});

        if (normalized.length() < 5)
            throw new ArgumentException(StringHelper.concat(new String[]{}));

        offsetMillis = 0;
        // Example: "-0530" gives 5 × 3,600,000 + 30 × 60,000 = 19,800,000, negated to -19,800,000;
        // absent seconds read as 0 because parseDigits stops at the string end.
        offsetMillis += parseDigits(normalized, 1, 3) * 3600 * (long) 1000; // Hours
        offsetMillis += parseDigits(normalized, 3, 5) * 60 * (long) 1000; // Minutes
        offsetMillis += parseDigits(normalized, 5, 7) * (long) 1000; // Seconds
        if (negative)
            offsetMillis = -offsetMillis;

    }

    public UtcOffset(long millis)
    {
        // Rounds to the nearest whole second, so 2400 becomes 2000.
        offsetMillis = (long)(MathUtil.round(millis / 1000.0)) * 1000;
    }

    /**
     * Treats characters from start up to end, clamped to the string length, as decimal digits by
     * subtracting '0'; an empty range gives 0.
     */
    private static int parseDigits(String s, int start, int end)
    {
        if (start >= end)
            return 0;

        int result = 0;
        end = MathUtil.min(s.length(), end);
        for (int idx = start; idx < end; idx++)
        {
            result *= 10;
            result += s.charAt(idx) - '0';
        }
        return result;
    }

    @Override
    public String toString()
    {
        TextBuilder res = new TextBuilder();

        long localOffset = MathUtil.abs(offsetMillis);
        if (offsetMillis < 0)
            res.append('-');
        else
            res.append('+');

        res.append(Base642.format(localOffset / (3600 * (long) 1000), ""));
        localOffset = localOffset % (3600 * (long) 1000);
        res.append(Base642.format(localOffset / (60 * (long) 1000), ""));
        localOffset = localOffset % (60 * (long) 1000);
        // Seconds are written only when a nonzero remainder is left, so -19,800,000 prints as a
        // minus sign, the hours 5 and the minutes 30.
        if (localOffset > 0)
            res.append(Base642.format(localOffset / (long)1000, ""));

        return res.toString();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (com.aspose.email.internal.core.ObjectHelper.referenceEquals(null, obj))
            return false;

        if (com.aspose.email.internal.core.ObjectHelper.referenceEquals(this, obj))
            return true;

        // The runtime types must match exactly, so a subclass instance never equals a base
        // instance.
        if (com.aspose.email.internal.core.ObjectHelper.getType(obj) != com.aspose.email.internal.core.ObjectHelper.getType(this))
            return false;
        return sameOffset((UtcOffset) obj);
    }

    protected boolean sameOffset(UtcOffset obj)
    {
        return this.offsetMillis == obj.offsetMillis;
    }

    @Override
    public int hashCode()
    {
        return Base642.getHashCode(offsetMillis);
    }
};
