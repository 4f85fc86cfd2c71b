package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FormatException;

/// 
/// Period value: a start time followed by an end time or a duration, separated by '/'.
/// 
class MediaType2 implements Comparable
{

	/// 
	/// Start time of the period.
	/// 
	private final ZonedDateTime primary;
	private ZonedDateTime secondary;
	private Duration2 fallback;
	/// 
	/// Duration of the period.
	/// 
	public Duration2 getValue()
	{
		if (secondary != null)
		{
			return new Duration2(primary.getDateTime().Clone(), secondary.getDateTime().Clone());
		}
		return fallback;
	}

	/// 
	/// End time of the period.
	/// 
	public ZonedDateTime getSubtype()
	{
		if (secondary == null)
		{
			ZonedDateTime fieldValue = new ZonedDateTime(fallback.addTo(primary.getDateTime().Clone()).Clone());
			fieldValue.setDaylightSaving(primary.isDaylightSaving());
			return fieldValue;
		}
		return secondary;
	}

	/// 
	/// Start time of the period.
	/// 
	public ZonedDateTime getType()
	{
		return primary;
	}

	/// 
	/// Enable or disable daylight saving for each offset entry.
	/// 
	/// Enable if <em>true</em>, disable if <em>false</em>.
	public void setEnabled(boolean enabled)
	{
		primary.setDaylightSaving(enabled);
		if (secondary != null)
		{
			getSubtype().setDaylightSaving(enabled);
		}
	}

	/// 
	/// Set the time zone and disable daylight saving.
	/// 
	public void setOption(TimeZoneInfo option)
	{
		primary.setDaylightSaving(false);
		primary.setZone(option);
		if (secondary != null)
		{
			getSubtype().setDaylightSaving(false);
			getSubtype().setZone(option);
		}
	}

	/// 
	/// Creates instance from period string.
	/// 
	/// Time string.
	public MediaType2(String time)
	{
		ArgumentGuard.requireNonNull(time, StringDecoder.decode(new byte[] {}));
		primary = new ZonedDateTime(StringHelper.substring(time, 0, StringHelper.indexOf(time, '/') - 0));
		try
		{
			secondary = new ZonedDateTime(StringHelper.substringFrom(time, StringHelper.indexOf(time, '/') + 1));
		}
		catch (FormatException ex)
		{
			fallback = new Duration2(time);
		}
	}

	/// 
	/// Represents field value as string.
	/// 
	/// Field value as string.
	@Override
	public String toString()
	{
		TextBuilder builder = new TextBuilder();
		builder.appendObject(primary);
		builder.appendChar('/');
		if (secondary != null)
		{
			builder.appendObject(secondary);
		}
		else
		{
			builder.appendObject(fallback);
		}
		return builder.toString();
	}

	/// 
	/// Compare time value with other header field.
	/// 
	/// Other time field.
	/// An integer that indicates the relative order of the values being compared.
	public final int compareMediaType(MediaType2 mediaType)
	{
		if (mediaType == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		int deltaResult = getType().getDateTime().compareTo(mediaType.getType().getDateTime().Clone());
		if (deltaResult != 0)
		{
			return deltaResult;
		}

		if (secondary != null)
		{
			deltaResult = secondary.getDateTime().compareTo(mediaType.getSubtype().getDateTime().Clone());
			if (deltaResult != 0)
			{
				return deltaResult;
			}
		}

		return getValue().compareDuration(mediaType.getValue());
	}

	/// 
	/// Equals comparison method.
	/// 
	/// Instance to compare.
	/// true if specified object equals to this.
	protected boolean equalsMediaType(MediaType2 mediaType)
	{
		return (EqualityHelper.equalsNullable(primary, mediaType.primary) && EqualityHelper.equalsNullable(secondary, mediaType.secondary) && Duration2.areEqual(fallback, mediaType.fallback));
	}

	/// 
	/// Equals comparison method.
	/// 
	/// Instance to compare.
	/// true if specified object equal to this
	@Override
	public boolean equals(Object obj)
	{
		if (com.aspose.email.internal.b.ObjectHelper.referenceEquals(null, obj))
		{
			return false;
		}
		if (com.aspose.email.internal.b.ObjectHelper.referenceEquals(this, obj))
		{
			return true;
		}
		if (com.aspose.email.internal.b.ObjectHelper.getType(obj) != com.aspose.email.internal.b.ObjectHelper.getType(this))
		{
			return false;
		}
		return equalsMediaType((MediaType2) obj);
	}

	/// 
	/// Get the hash code of this object.
	/// 
	/// Objects hash code.
	@Override
	public int hashCode()
	{
		return getType().hashCode() + getSubtype().hashCode() + getValue().hashCode();
	}

	/// 
	/// Compare time value with other header field.
	/// 
	/// Other time field.
	/// An integer that indicates the relative order of the values being compared.
	@Override
	public int compareTo(Object obj)
	{
		return compareMediaType((MediaType2) obj);
	}
}
