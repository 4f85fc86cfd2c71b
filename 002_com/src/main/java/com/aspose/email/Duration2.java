/*
 * Holds a signed duration as separate week, day, hour, minute and second counts plus a sign flag.
 * It is built from a token string, from four signed parts, or from the gap between two DateTime
 * values. The counts are stored as given and never normalized, so one week and seven days stay
 * different values for equality, hashing and ordering. addTo applies the duration to a DateTime,
 * toString writes a P-prefixed form, and compareDuration orders durations field by field.
 */
package com.aspose.email;

import com.aspose.email.internal.collections.LookupTable;
import com.aspose.email.internal.core.IntFormatter;
import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.exceptions.ArgumentException;

class Duration2 implements Comparable
{
    private boolean negative;
    private int weeks;
    private int days;
    private int hours;
    private int minutes;
    private int seconds;

    public int getDays()
    {
        return this.days;
    }

    public int getHours()
    {
        return this.hours;
    }

    public int getMinutes()
    {
        return this.minutes;
    }

    public boolean isNegative()
    {
        return this.negative;
    }

    public int getSeconds()
    {
        return this.seconds;
    }

    public int getWeeks()
    {
        return this.weeks;
    }

    /**
     * Indices 0 and 1 are the sign characters. applyToken maps indices 3, 4, 6, 7 and 8 to weeks,
     * days, hours, minutes and seconds, and ignores every other index.
     */
    private static final LookupTable designators = new LookupTable ("+", "-", "", "", "", "", "", "", "");

    public Duration2 (String value)
    {
        this.negative = false;
        this.weeks = 0;
        this.days = 0;
        this.hours = 0;
        this.minutes = 0;
        this.seconds = 0;

        // Each token is applied together with the token read just before it, which is held in
        // next, so a number is stored only when the designator after it arrives. For example, a
        // token 5 followed by the designator at index 4 sets days to 5. A number with no
        // designator after it is dropped.
        String previous = null;
        StringTokenizer t = new StringTokenizer(value, zbnx.a(new byte[]{}), true);
        while (t.hasMoreTokens())
        {
            String next = previous;
            previous = t.nextToken();
            this.applyToken(previous, next);
        }
    }

    public Duration2 (int days, int hours, int minutes, int seconds)
    {
        // All four parts must share one sign, and zero counts as either sign. For example, (0, -1,
        // -30, 0) stores hours 1, minutes 30 and negative true, while (1, -1, 0, 0) throws
        // ArgumentException.
        if (days >= 0 && hours >= 0 && minutes >= 0 && seconds >= 0 ||
                days <= 0 && hours <= 0 && minutes <= 0 && seconds <= 0)
        {
            this.weeks = 0;
            this.days = MathUtil.abs(days);
            this.hours = MathUtil.abs(hours);
            this.minutes = MathUtil.abs(minutes);
            this.seconds = MathUtil.abs(seconds);
            this.negative = days < 0 || hours < 0 || minutes < 0 || seconds < 0;
        }
        else
        {
            throw new ArgumentException(zbnx.a(new byte[]{}));
        }
    }

    public Duration2 (DateTime start, DateTime end)
    {
        // When start is later than end, the two values are exchanged through CloneTo so that the
        // subtraction yields a non-negative span, and the sign is kept in negative.
        this.negative = start.compareTo(end.Clone()) > 0;
        if (this.negative)
        {
            DateTime t = start.Clone();
            end.CloneTo(start);
            t.CloneTo(end);
        }

        // The span is split into days, hours, minutes and seconds. Weeks stays zero, and any
        // sub-second part is not stored.
        TimeSpan ts = DateTime.op_Subtraction(end, start).Clone();
        this.days = ts.getDays();
        this.hours = ts.getHours();
        this.minutes = ts.getMinutes();
        this.seconds = ts.getSeconds();
        this.weeks = 0;
    }

    // Numeric tokens are applied when the designator that follows them is read.
    private void applyToken(String token, String previous)
    {
        switch (designators.indexOf(token))
        {
            case 3:
            {
                if (previous != null)
                {
                    this.weeks = IntFormatter.parse(previous);
                }

                break;
            }

            case 4:
            {
                if (previous != null)
                {
                    this.days = IntFormatter.parse(previous);
                }

                break;
            }

            case 6:
            {
                if (previous != null)
                {
                    this.hours = IntFormatter.parse(previous);
                }

                break;
            }

            case 7:
            {
                if (previous != null)
                {
                    this.minutes = IntFormatter.parse(previous);
                }

                break;
            }

            case 8:
            {
                if (previous != null)
                {
                    this.seconds = IntFormatter.parse(previous);
                }

                break;
            }

            case 0:
            {
                this.negative = false;
                break;
            }

            case 1:
            {
                this.negative = true;
                break;
            }
        }
    }

    final DateTime addTo(DateTime dates)
    {
        // Weeks are folded into days, so 1 week, 2 days and 3 hours become a span of 9 days 3
        // hours. That span is subtracted when the duration is negative.
        TimeSpan toAdd = new TimeSpan(this.weeks * 7 + this.days, this.hours, this.minutes, this.seconds);
        if (this.isNegative())
        {
            dates = DateTime.op_Subtraction(dates, toAdd);
        }
        else
        {
            dates = DateTime.op_Addition(dates, toAdd);
        }

        return dates;
    }

    @Override
    public String toString()
    {
        TextBuilder sb = new TextBuilder();
        if (this.negative)
        {
            sb.append('-');
        }

        sb.append('P');
        // A positive week count ends the output, so any days or time parts stored alongside weeks
        // are not written.
        if (this.weeks > 0)
        {
            sb.appendInt(this.weeks);
            sb.append('W');
            return sb.toString();
        }

        if (this.days > 0)
        {
            sb.appendInt(this.days);
            sb.append('D');
        }

        // The time marker is written only when some time field is non-zero. For days 1 and minutes
        // 30 the output is P1DT30M, or -P1DT30M when negative.
        if (this.hours > 0 || this.minutes > 0 || this.seconds > 0)
        {
            sb.append('T');
            if (this.hours > 0)
            {
                sb.appendInt(this.hours);
                sb.append('H');
            }

            if (this.minutes > 0)
            {
                sb.appendInt(this.minutes);
                sb.append('M');
            }

            if (this.seconds > 0)
            {
                sb.appendInt(this.seconds);
                sb.append('S');
            }
        }

        // An all-zero duration gets an extra constant appended after the prefix.
        if ((this.hours + this.minutes + this.seconds + this.days + this.weeks) == 0)
        {
            sb.append(zbnx.a(new byte[]{}));
        }

        return sb.toString();
    }

    public int compareDuration(Duration2 other)
    {
        // A null other ranks below any duration. Opposite signs return the extreme int values, so
        // the negative duration sorts first.
        if (other == null)
        {
            return 1;
        }

        if (this.isNegative() != other.isNegative())
        {
            if (this.isNegative())
            {
                return Integer.MIN_VALUE;
            }
            else
            {
                return Integer.MAX_VALUE;
            }
        }

        // For two negative durations the field difference is flipped: -2 days against -3 days
        // gives -1 * (2 - 3) = 1, so -2 days ranks higher. Fields are compared in order without
        // normalizing, so 1 week ranks above 10 days.
        int sign = this.isNegative() ? -1 : 1;

        if (this.getWeeks() != other.getWeeks())
        {
            return sign * (this.getWeeks() - other.getWeeks());
        }

        if (this.getDays() != other.getDays())
        {
            return sign * (this.getDays() - other.getDays());
        }

        if (this.getHours() != other.getHours())
        {
            return sign * (this.getHours() - other.getHours());
        }

        if (this.getMinutes() != other.getMinutes())
        {
            return sign * (this.getMinutes() - other.getMinutes());
        }

        return sign * (this.getSeconds() - other.getSeconds());
    }

    protected boolean equalsFields(Duration2 other)
    {
        return this.negative == other.negative && this.days == other.days &&
                this.weeks == other.weeks && this.hours == other.hours &&
                this.minutes == other.minutes && this.seconds == other.seconds;

    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj))
        {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, obj))
        {
            return true;
        }

        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this))
        {
            return false;
        }

        return this.equalsFields((Duration2)obj);
    }

    @Override
    public int hashCode()
    {
        // The sign is left out of the hash, so a duration and its negation collide, though equals
        // still tells them apart.
        return IntFormatter.hashOf(this.getWeeks()) + IntFormatter.hashOf(this.getDays()) + IntFormatter.hashOf(this.getHours()) + IntFormatter.hashOf(this.getMinutes()) + IntFormatter.hashOf(this.getSeconds());
    }

    public static boolean equal(Duration2 first, Duration2 second)
    {
        // Two nulls are equal and exactly one null is unequal. Otherwise the fields are compared
        // as in equals, but without the exact-type check.
        if (ObjectHelper.referenceEquals(first, null))
        {
            return ObjectHelper.referenceEquals(second, null);
        }

        if (ObjectHelper.referenceEquals(second, null))
        {
            return ObjectHelper.referenceEquals(first, null);
        }

        return first.equalsFields(second);
    }

    @Override
    public int compareTo(Object obj)
    {
        // A non-Duration2 argument fails the cast with ClassCastException, and null ranks below
        // this duration.
        return this.compareDuration((Duration2)obj);
    }
}
