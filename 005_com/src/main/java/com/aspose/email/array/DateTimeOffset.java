package com.aspose.email.array;

import com.aspose.email.array.exceptions.ArgumentException;
import com.aspose.email.array.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.exceptions.ExceptionBase;
import com.aspose.email.exceptions.InvalidFormatException;
import com.aspose.email.internal.text.DateFormatInfo;
import com.aspose.email.internal.system.DateTimeFormatting;
import com.aspose.email.internal.text2.ObjectHelper;
import com.aspose.email.internal.text2.StringUtil;
import com.aspose.email.internal.system.TimeZoneHelper;

import java.util.TimeZone;

/**
* 
* Represents a point in time, typically expressed as a date and time of day, relative to Coordinated Universal Time (UTC).
* 
* 
* */
public class DateTimeOffset extends ValueType implements Comparable {
	/**
	* 
	* Represents the smallest possible value of  DateTimeOffset.
	* 
	* 	
	*/
	public static DateTimeOffset MinValue = new com.aspose.email.array.DateTimeOffset(
			DateTime.MinValue.copy(), TimeSpan.Zero.copy());

	/**
	* 
	* Represents the largest possible value of  DateTimeOffset.
	* 
	* 
	*/	
	public static DateTimeOffset MaxValue = new com.aspose.email.array.DateTimeOffset(
			DateTime.MaxValue.copy(), TimeSpan.Zero.copy());
	 
	 private DateTime dateTime = new DateTime();

	/**
	* 
	* Initializes a new instance of the  DateTimeOffset structure with default values.
	* 
	* 
	*/
	public DateTimeOffset() {
	}

	/**
	* 
	* Initializes a new instance of the DateTimeOffset structure using the specified  DateTime value.
	* 
	* 
	* @param dateTime 
	* A date and time.
	* 
	*/
	public DateTimeOffset(DateTime dateTime) {

		dateTime.copyTo(
				this.dateTime);
		if (dateTime.getKind() == 1)
			TimeSpan.Zero.copyTo(

					this.offset);
		else
			TimeZoneHelper.getUtcOffset(
					TimeZone.getDefault(), dateTime.copy()).copyTo(
							this.offset);

		if (DateTime.greaterThan(getUtcDateTime(), DateTime.MaxValue)
				|| DateTime.lessThan(getUtcDateTime(), DateTime.MinValue))
			throw new ArgumentOutOfRangeException(
					"The UTC date and time that results from applying the offset is earlier than MinValue or later than MaxValue.");
	}

	/**
	* 
	* Initializes a new instance of the  DateTimeOffset structure using the specified  DateTime and offset values.
	* 
	* 
	* @param dateTime 
	* A date and time.
	* 
	* @param offset 
	* The time offset from Coordinated Universal Time (UTC).
	* 
	*/
	public DateTimeOffset(DateTime dateTime, TimeSpan offset) {
		if (dateTime.getKind() == 1 && !TimeSpan.equalTo(offset, TimeSpan.Zero))
			throw new ArgumentException(
					"dateTime.Kind equals Utc and offset does not equal zero.");
		if (dateTime.getKind() == 2 && !TimeSpan.equalTo(offset,
						TimeZoneHelper.getUtcOffset(
								TimeZone.getDefault(), dateTime.copy())))
			throw new ArgumentException(
					"dateTime.Kind equals Local and offset does not equal the offset of the system's local time zone.");
		if (offset.getTicks() % 600000000l != 0)
			throw new ArgumentException(
					"offset is not specified in whole minutes.");
		if (TimeSpan.lessThan(offset,
				new TimeSpan(-14, 0, 0))
				|| TimeSpan.greaterThan(offset,
								new TimeSpan(14,
										0, 0)))
			throw new ArgumentOutOfRangeException(
					"offset is less than -14 hours or greater than 14 hours.");
		dateTime.copyTo(this.dateTime);
		offset.copyTo(this.offset);
		if (DateTime.greaterThan(getUtcDateTime(), DateTime.MaxValue)
				|| DateTime.lessThan(getUtcDateTime(), DateTime.MinValue))
			throw new ArgumentOutOfRangeException(
					"The UtcDateTime property is earlier than MinValue or later than MaxValue.");
	}

	/**
	* 
	* Initializes a new instance of the  DateTimeOffset structure using the specified number of ticks and offset.
	* 
	* 
	* @param ticks 
	* A date and time expressed in ticks.
	* 
	* @param offset 
	* The time's offset from Coordinated Universal Time (UTC).
	* 
	*/
	public DateTimeOffset(long ticks, TimeSpan offset) {
		this(new DateTime(ticks), offset.copy());
	}

	/**
	* 
	* Compares two values to determine which occurs first in chronological order, using UTC to determine the relative position of each  DateTime value in time.
	* 
	* 
	* @param other 
	* The second  DateTimeOffset value to compare.
	* @return 
	* An integral value that indicates whether the getUtcDateTime property of  first occurs before, at the same time, or after the getUtcDateTime property of  second.
	*/
	public int compareUtc(DateTimeOffset other) {
		return getUtcDateTime().compareTo(
				other.getUtcDateTime().copy());
	}

	/**
	* 
	* Returns a hash code for  DateTimeOffset.
	* 
	*/
	@Override
	  public int hashCode()
	  {
	      return dateTime.hashCode() ^ offset.hashCode();
	  }

	/**
	* 
	* Returns a string representation of this value in the default format.
	* 
	*/
	@Override
	public String toString() {
		return format(null, null);
	}

	public String format(String format, FormatProvider formatProvider) {
		DateFormatInfo dateTimeFormat = DateFormatInfo.getInstance(formatProvider);
		String format1 = format;
		boolean dateTim = false;
		boolean flag2 = false;
		if (format1 == null || StringUtil.equals(format1, "")) {

			format1 = StringUtil.concatAll(new String[] {
					dateTimeFormat.getShortDatePattern(), " ",
					dateTimeFormat.getLongTimePattern() });
								
			if (format1.indexOf("zzz") < 0) {
				if (format1.indexOf("zz") > 0) { // Make -07 into -07:00
					format1 = format1.replace("zz", "zzz");
				} else if (format1.indexOf("") > 0) {
					format1 = format1
							.replace("", "zzz");
				} else {
					format1 = format1 + "";
				}
			}

		}

		if (format1.length() == 1) {
			char ch = '\0';
			try {
				ch = format1.charAt(0);
				boolean[] toUtc = new boolean[] { dateTim };
				boolean[] flags = new boolean[] { flag2 };
				format1 = DateTimeFormatting.expandPredefinedFormat(ch, dateTimeFormat, toUtc,
						flags, true);
				dateTim = toUtc[0];
				flag2 = flags[0];
			} catch (ExceptionBase ex) {
				format1 = null;
			}
			if (format1 == null)
				throw new InvalidFormatException("format is not " +
						"one of the format specifier " +
						"characters defined for DateTimeFormatInfo");
		}

		if (dateTim)
			return DateTimeFormatting.format(getUtcDateTime().copy(),
					TimeSpan.Zero.copy(), format1,
					dateTimeFormat);
		return DateTimeFormatting.format(getDateTime().copy(),
				getOffset().copy(), format1,
				dateTimeFormat);
	}

	/**
	* 
	* Gets the date and time represented by the current  DateTimeOffset object.
	* 
	* 
	* @returns 
	* A date and time.
	* 
	*/
	public DateTime getDateTime() {
		return DateTime.specifyKind(dateTime.copy(), 0L);
	}

	private TimeSpan offset = new TimeSpan();

	/**
	* 
	* Gets the  Offset member of the  DateTimeOffset instance.
	* 
	* 
	* @returns 
	* A time interval that represents the number of hours and minutes separating the local time from UTC. Values less than -14 hours or greater than +14 hours are not permitted.
	* 
	*/
	public TimeSpan getOffset() {
		return offset;
	}

	/**
	* 
	* Gets the  DateTime value that represents the UTC time of the current  DateTimeOffset object.
	* 
	* 
	* @returns 
	* The date and time of the current  DateTimeOffset object offset by the value of the  Offset property.
	* 
	*/
	public DateTime getUtcDateTime() {
		return DateTime.specifyKind(DateTime.subtract(dateTime, this.offset).copy(), 1L);
	}

	/**
	* 
	* Copies fields values from this object to the specified target object.
	* 
	*/
	public void copyFrom(DateTimeOffset target) {
		this.dateTime.copyTo(target.dateTime);
		this.offset.copyTo(
				target.offset);
	}

	/**
	* 
	* Creates a new instance with members equal to the members of the current instance.
	* 
	*/
	public DateTimeOffset copy()
	{
		DateTimeOffset copy = new DateTimeOffset();
		this.copyFrom(copy);
		return copy;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	/**
	* 
	* Creates a new instance with members equal to the members of the current instance.
	* 
	*/
	@Override
	public Object Clone()
	{
		return copy();
	}	

	private boolean equalsCore(DateTimeOffset value) {
		return ObjectHelper.equalsNullSafe(value.dateTime,this.dateTime)
						&& ObjectHelper.equalsNullSafe(value.offset,this.offset);
	}

	/**
	* 
	* Indicates whether the specified object is a  DateTimeOffset with the same date, time and offset.
	* 
	*/
	    @Override
	    public boolean equals(Object obj) {
	        assert obj != null;
	        if (ObjectHelper.sameReference(null, obj)) {
	            return false;
	        }
	        if (ObjectHelper.sameReference(this, obj)) {
	            return true;
	        }
	        if (!(obj instanceof DateTimeOffset)) {
	            return false;
	        }

	        return equalsCore((DateTimeOffset)obj);
	    }

	@Override
	public int compareTo(Object obj) {
		return this.compareUtc((DateTimeOffset) obj);
	}
}
