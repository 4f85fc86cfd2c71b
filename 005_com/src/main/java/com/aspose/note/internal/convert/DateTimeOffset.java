/*
 * Pairs a clock time with its UTC offset as a value type. The utcDateTime field holds the clock
 * time as given; getUtcDateTime subtracts the offset to get the instant. Ordering compares
 * instants only, while equals compares both stored fields. So two values for the same instant with
 * different offsets compare as 0 but are not equal.
 */
package com.aspose.note.internal.convert;

import com.aspose.note.internal.globalization.DateTimeFormatInfo;
import com.aspose.note.internal.types.Struct;
import com.aspose.note.system.exceptions.ArgumentException;
import com.aspose.note.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.note.system.exceptions.FormatException;

import java.util.TimeZone;

public class DateTimeOffset extends Struct implements Comparable
{
    public static DateTimeOffset MaxValue = new DateTimeOffset(DateTime.MaxValue.copy(), TimeSpan.Zero
            .copy());

    public static DateTimeOffset MinValue = new DateTimeOffset(DateTime.MinValue.copy(), TimeSpan.Zero
            .copy());

    private DateTime utcDateTime = new DateTime();
    private TimeSpan offset = new TimeSpan();

    public DateTimeOffset()
    {
    }

    /**
     * A value of kind 1 gets a zero offset; any other kind takes the default time zone's offset
     * for that moment.
     */
    public DateTimeOffset(DateTime dateTime)
    {
        dateTime.copyTo(utcDateTime);
        if (dateTime.getKind() == 1)
        {
            TimeSpan.Zero.copyTo(offset);
        }
        else
        {
            TimeZoneHelper.getUtcOffset(TimeZone.getDefault(), dateTime.copy()).copyTo(offset);
        }

        if (DateTime.lessThan(getUtcDateTime(), DateTime.MinValue) || DateTime.greaterThan(getUtcDateTime(), DateTime.MaxValue))
            throw new ArgumentOutOfRangeException("The UTC date and time that results from applying the offset is earlier than MinValue or later than MaxValue.");
    }

    /**
     * Kind 1 requires a zero offset, and kind 2 requires the default zone's offset. The offset
     * must be whole minutes within ±14 hours: 5 h 30 min (330 minutes) passes, while 90 seconds is
     * rejected by the tick check below.
     */
    public DateTimeOffset(DateTime dateTime, TimeSpan offset)
    {
        if (dateTime.getKind() == 1 && !TimeSpan.areEqual(offset, TimeSpan.Zero))
            throw new ArgumentException("dateTime.Kind equals Utc and offset does not equal zero.");

        if (dateTime.getKind() == 2 && !TimeSpan.areEqual(offset, TimeZoneHelper.getUtcOffset(TimeZone.getDefault(), dateTime.copy())))
            throw new ArgumentException("dateTime.Kind equals Local and offset does not equal the offset of the system's local time zone.");

        // 600000000 ticks make one minute
        if (offset.getTicks() % 600000000L != 0)
            throw new ArgumentException("offset is not specified in whole minutes.");

        if (TimeSpan.lessThan(offset, new TimeSpan(-14, 0, 0)) || TimeSpan.greaterThan(offset, new TimeSpan(14, 0, 0)))
            throw new ArgumentOutOfRangeException("offset is less than -14 hours or greater than 14 hours.");

        dateTime.copyTo(utcDateTime);
        offset.copyTo(this.offset);

        // The check runs after the fields are assigned because getUtcDateTime reads them.
        if (DateTime.lessThan(getUtcDateTime(), DateTime.MinValue) || DateTime.greaterThan(getUtcDateTime(), DateTime.MaxValue))
        {
            throw new ArgumentOutOfRangeException("The UtcDateTime property is earlier than MinValue or later than MaxValue.");
        }
    }

    /**
     * The long is passed to the DateTime constructor; the TimeSpan is copied so the new value does
     * not share the caller's instance.
     */
    public DateTimeOffset(long offset, TimeSpan
            timeSpan)
    {
        this(new DateTime(offset), timeSpan.copy());
    }

    public int compareUtcTo(DateTimeOffset other)
    {
        return getUtcDateTime().compareTo(other.getUtcDateTime().copy());
    }

    @Override
    public int hashCode()
    {
        // Combines the same two fields that equals compares, so equal values hash alike.
        return utcDateTime.hashCode() ^ offset.hashCode();
    }

    @Override
    public String toString()
    {
        return format(null, null);
    }

    /**
     * With a null or empty format, it uses the short date pattern plus the long time pattern, and
     * widens any z or zz to zzz or appends zzz so the offset appears. A one-character format is
     * expanded as a standard specifier. When that specifier asks for UTC, the UTC instant is
     * printed with a zero offset.
     */
    public String format(String formatString, ConvertContext formatProvider)
    {
        DateTimeFormatInfo dtfi = DateTimeFormatInfo.getInstance(formatProvider);
        if (formatString == null || StringHelper.areEqual(formatString, ""))
        {
            formatString = StringHelper.concat(new String[]{dtfi.getShortDatePattern(), " ", dtfi.getLongTimePattern()});
            if (formatString.indexOf("zzz") < 0)
            {
                if (formatString.indexOf("zz") > 0)
                    formatString = formatString.replace("zz", "zzz");
                else if (formatString.indexOf("z") > 0)
                    formatString = formatString.replace("z", "zzz");
                else
                    formatString += (" zzz");
            }
        }

        boolean bUTC = false;
        boolean bLocal = false;
        if (formatString.length() == 1)
        {
            char formatChar = formatString.charAt(0);
            try
            {
                // One-element arrays act as out-parameters so getStandardPattern can report the
                // UTC and local flags.
                boolean[] bUTCBool = {bUTC};
                boolean[] bLocalBool = {bLocal};
                formatString = DateTimeFormatter.getStandardPattern(formatChar, dtfi, bUTCBool, bLocalBool, true);
                bUTC = bUTCBool[0];
                bLocal = bLocalBool[0];
            }
            catch (com.aspose.note.system.exceptions.Exception e)
            {
                // An unknown specifier is mapped to null so it surfaces as the FormatException
                // below.
                formatString = null;
            }

            if (formatString == null)
                throw new FormatException("format is not one of the format specifier characters defined for DateTimeFormatInfo");
        }

        return bUTC
               ? DateTimeFormatter.format(getUtcDateTime().copy(), TimeSpan.Zero.copy(), formatString, dtfi)
                : DateTimeFormatter.format(getDateTime().copy(), getOffset().copy(), formatString, dtfi);
    }

    /**
     * Returns the stored clock time with kind 0, without applying the offset.
     */
    public DateTime getDateTime()
    {
        return DateTime.specifyKind(this.utcDateTime.copy(), 0L);
    }

    public TimeSpan getOffset()
    {
        return offset;
    }

    /**
     * Example: a stored 10:00 with offset +02:00 returns 08:00 marked as kind 1.
     */
    public DateTime getUtcDateTime()
    {
        return DateTime.specifyKind(DateTime.subtract(utcDateTime, offset).copy(), 1L);
    }

    public void copyTo(DateTimeOffset target)
    {
        this.utcDateTime.copyTo(target.utcDateTime);
        this.offset.copyTo(target.offset);
    }

    public DateTimeOffset copy()
    {
        DateTimeOffset clone = new DateTimeOffset();
        copyTo(clone);
        return clone;
    }

    @Override
    public Object clone()
    {
        return copy();
    }

    private boolean valueEquals(DateTimeOffset other)
    {
        return ObjectHelper.areEqual(other.utcDateTime, this.utcDateTime)
                && ObjectHelper.areEqual(other.offset, this.offset);
    }

    @Override
    public boolean equals(Object obj)
    {
        assert obj != null;
        // Without assertions enabled, a null argument reaches this check and yields false.
        if (ObjectHelper.referenceEquals(null, obj))
            return false;
        if (ObjectHelper.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof DateTimeOffset))
            return false;
        return valueEquals((DateTimeOffset) obj);
    }

    @Override
    public Object Clone()
    {
        return copy();
    }

    @Override
    public int compareTo(Object obj)
    {
        return compareUtcTo((DateTimeOffset) obj);
    }
}
