/*
 * Pairs a date-time with a UTC offset and derives the UTC instant on demand by subtracting the
 * offset from the stored ticks. The constructors reject offsets that are not whole minutes or lie
 * outside ±14 hours, as well as offsets that conflict with the DateTime kind, and they also reject
 * a derived UTC time outside the DateTime range. Ordering compares UTC instants, while equals and
 * hashCode compare the stored fields. format fills in a default pattern that shows the full
 * offset, expands one-character specifiers, and then renders either the UTC or the local clock
 * value.
 */
package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.animation.exceptions.FormatException2;
import com.belvovio.signature.internal.core.base.shared.impl.runtime.ArrayEnumeratorBase;
import com.belvovio.signature.internal.text.collation.DateTimeFormatInfo;

import java.util.TimeZone;

public class DateTimeOffset extends ArrayEnumeratorBase implements Comparable
{
	/**
	 * Holds the clock time as given, not shifted to UTC, and getUtcDateTime applies the offset
	 * when asked.
	 */
	private com.belvovio.signature.internal.core.base.shared.ms.System.DateTime ticks = new com.belvovio.signature.internal.core.base.shared.ms.System.DateTime();
	private TimeSpan offset = new TimeSpan();

	public DateTimeOffset()
	{
	}

	public DateTimeOffset(DateTime dateTime)
	{
		dateTime.copyTo(ticks);

		// A Utc value gets a zero offset, and any other kind gets the default JVM time zone's
		// offset at that moment.
		if (dateTime.getKind() == DateTimeKind.Utc)
		{
			TimeSpan.Zero.copyTo(offset);
		}
		else
		{
			TimeZoneHelper.getOffset(TimeZone.getDefault(), dateTime.getTicks()).copyTo(offset);
		}

		// This check must come after offset is set, because getUtcDateTime reads both fields.
		if (DateTime.isLessThan(getUtcDateTime(), DateTime.MinValue)
				|| DateTime.isGreaterThan(getUtcDateTime(), DateTime.MaxValue))
		{
			throw new ArgumentOutOfRangeException2(
					"The UTC date and time that results from applying the offset is earlier than MinValue or later than MaxValue.");
		}
	}

	public DateTimeOffset(DateTime dateTime, TimeSpan offset)
	{
		// Utc requires a zero offset and Local requires the system zone's offset, while any other
		// kind accepts any offset that passes the checks below.
		if (dateTime.getKind() == DateTimeKind.Utc && !TimeSpan.areEqual(offset, TimeSpan.Zero))
		{
			throw new ArgumentException2("dateTime.Kind equals Utc and offset does not equal zero.");
		}

		if (dateTime.getKind() == DateTimeKind.Local
				&& !TimeSpan.areEqual(offset, TimeZoneHelper.getOffset(TimeZone.getDefault(), dateTime.getTicks())))
		{
			throw new ArgumentException2(
					"dateTime.Kind equals Local and offset does not equal the offset of the system's local time zone.");
		}

		// 600000000 ticks make one minute
		if (offset.getTicks() % 600000000L != 0)
		{
			// A 30-second offset is 300,000,000 ticks, which leaves a remainder and ends up here.
			throw new ArgumentException2("offset is not specified in whole minutes.");
		}

		// The bounds are inclusive, so exactly +14:00 or -14:00 is accepted.
		if (TimeSpan.isLessThan(offset, new TimeSpan(-14, 0, 0))
				|| TimeSpan.isGreaterThan(offset, new TimeSpan(14, 0, 0)))
		{
			throw new ArgumentOutOfRangeException2("offset is less than -14 hours or greater than 14 hours.");
		}

		// The fields are written only after every offset check has passed.
		dateTime.copyTo(ticks);
		offset.copyTo(this.offset);

		if (DateTime.isLessThan(getUtcDateTime(), DateTime.MinValue)
				|| DateTime.isGreaterThan(getUtcDateTime(), DateTime.MaxValue))
		{
			throw new ArgumentOutOfRangeException2(
					"The UtcDateTime property is earlier than MinValue or later than MaxValue.");
		}
	}

	public DateTimeOffset(long ticks, TimeSpan offset)
	{
		this(new DateTime(ticks), offset.copy());
	}

	public int compareDateTime(DateTimeOffset o)
	{
		// Compares UTC instants, so 10:00 +02:00 and 08:00 +00:00 compare as 0 even though equals,
		// which compares the stored fields, treats them as different.
		return this.getUtcDateTime().compareTo(o.getUtcDateTime().getTicks());
	}

	@Override
	public int hashCode()
	{
		return ticks.hashCode() ^ offset.hashCode();
	}

	@Override
	public String toString()
	{
		return format(null, null);
	}

	public String format(String format, FormatProvider provider)
	{
		DateTimeFormatInfo dateFormat = DateTimeFormatInfo.resolve(provider);
		if (format == null || StringUtils.equalsNullSafe(format, ""))
		{
			// Without a pattern, use the long date and time patterns and make them show the full offset
			format = StringUtils.concatAll(dateFormat.getLongDatePattern(), " ", dateFormat.getLongTimePattern());
			// If the time pattern has "zz", it becomes "zzz", and a lone "z" also becomes "zzz".
			// With no z at all, " zzz" is appended.
			if (format.indexOf("zzz") < 0)
			{
				if (format.indexOf("zz") > 0)
				{
					format = format.replace("zz", "zzz");
				}
				else if (format.indexOf("z") > 0)
				{
					format = format.replace("z", "zzz");
				}
				else
				{
					format += " zzz";
				}
			}
		}
		boolean useutc = false;
		boolean useg = false;
		// A single character is treated as a standard specifier and expanded into a full pattern.
		// A BaseException or a null expansion becomes a FormatException2.
		if (format.length() == 1)
		{
			char cfmt = format.charAt(0);
			try
			{
				// One-element arrays act as out-parameters so formatSpecifierAlt can report the
				// useutc and useg flags.
				boolean[] useutcRef = { useutc };
				boolean[] usegRef = { useg };
				format = DateFormatter.formatSpecifierAlt(cfmt, dateFormat, useutcRef, usegRef, true);
				useutc = useutcRef[0];
				useg = usegRef[0];
			}
			catch (BaseException e)
			{
				format = null;
			}
			if (format == null)
			{
				throw new FormatException2(
						"format is not one of the format specifier characters defined for DateTimeFormatInfo");
			}
		}

		// UTC output pairs the UTC ticks with a zero offset, and otherwise the local clock ticks
		// are paired with the stored offset.
		return useutc ? DateFormatter.formatDateTime(getUtcDateTime().getTicks(), TimeSpan.Zero.copy(), format,
				dateFormat) : DateFormatter.formatDateTime(getLocalDateTime().getTicks(), getOffset().copy(), format,
				dateFormat);
	}

	public com.belvovio.signature.internal.core.base.shared.ms.System.DateTime getLocalDateTime()
	{
		return com.belvovio.signature.internal.core.base.shared.ms.System.DateTime.create(this.ticks.getTicks(),
				DateTimeKind.Unspecified);
	}

	public TimeSpan getOffset()
	{
		return this.offset;
	}

	public com.belvovio.signature.internal.core.base.shared.ms.System.DateTime getUtcDateTime()
	{
		// Stored ticks minus offset, e.g. 12:00 at +02:00 gives 10:00 UTC.
		return com.belvovio.signature.internal.core.base.shared.ms.System.DateTime.create(
				com.belvovio.signature.internal.core.base.shared.ms.System.DateTime.subtractOffset(this.ticks, this.offset)
						.getTicks(), DateTimeKind.Utc);
	}

	public void copyTo(DateTimeOffset target)
	{
		// Overwrites the target's existing field objects in place.
		this.ticks.copyTo(target.ticks);
		this.offset.copyTo(target.offset);
	}

	public DateTimeOffset copy()
	{
		// The copy starts from the no-argument instance, so the constructor checks are not
		// repeated.
		DateTimeOffset dt = new DateTimeOffset();
		this.copyTo(dt);
		return dt;
	}

	@Override
	public Object clone()
	{
		return this.copy();
	}

	private boolean sameAs(DateTimeOffset datetimeOffset)
	{
		return ObjectHelper.objectEquals(datetimeOffset.ticks, this.ticks)
				&& ObjectHelper.objectEquals(datetimeOffset.offset, this.offset);
	}

	@Override
	public boolean equals(Object obj)
	{
		// The assert only runs with assertions enabled, and otherwise a null argument returns
		// false on the next check.
		assert obj != null;
		if (ObjectHelper.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectHelper.referenceEquals(this, obj))
		{
			return true;
		}
		if (obj instanceof DateTimeOffset == false)
		{
			return false;
		}
		return this.sameAs((DateTimeOffset) (obj));
	}

	@Override
	public Object Clone()
	{
		return this.copy();
	}

	/**
	 * The zero offset makes the UTC time equal the bound itself, so the constructor's range check
	 * passes.
	 */
	public static DateTimeOffset MinValue = new DateTimeOffset(com.belvovio.signature.internal.core.base.shared.ms.System.DateTime.MinValue.getTicks(),
			TimeSpan.Zero.copy());
	public static DateTimeOffset MaxValue = new DateTimeOffset(com.belvovio.signature.internal.core.base.shared.ms.System.DateTime.MaxValue.getTicks(),
			TimeSpan.Zero.copy());
	
	@Override
	public int compareTo(Object o)
	{
		// An argument that is not a DateTimeOffset fails the cast with ClassCastException.
		return this.compareDateTime((DateTimeOffset)o);

	}

}
