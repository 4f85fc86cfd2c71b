/*
 * Represents a date and time together with an offset from UTC, stored in two mutable fields. The
 * UTC instant is derived on demand by combining the two fields, and construction rejects any pair
 * whose UTC instant falls outside DateValue's range. Ordering uses the UTC instant, while equality
 * and hashing use both fields, so two values for the same instant with different offsets compare
 * as 0 but are not equal.
 */
package com.aspose.tasks.private_.decimal;

import java.util.TimeZone;

import com.aspose.tasks.private_.componentmodel.ComponentBase;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.errors.FormatException2;
import com.aspose.tasks.private_.errors2.ManagedException;
import com.aspose.tasks.private_.calendar.DateTimeFormatInfo;

public class DateTimeOffset extends ComponentBase implements Comparable {         
    
    /**
     * Both bounds carry a zero offset, so their clock times equal their UTC instants.
     */
    public static DateTimeOffset minValue = new DateTimeOffset(DateValue.MIN_VALUE.toDateValue(), Duration.UTC.copy());
    public static DateTimeOffset maxValue = new DateTimeOffset(DateValue.MAX_VALUE.toDateValue(), Duration.UTC.copy());
    
    
    /**
     * Default-constructed fields, which copy() relies on before overwriting them through copyTo.
     */
    private DateValue ticks = new DateValue();
    private Duration  offset = new Duration();
		   
    public DateTimeOffset() {
    }

    public DateTimeOffset(final DateValue value) {
        value.copyTo(this.ticks);
        
        // kind 1 is UTC
        if(value.getKind() == 1L) {
        	Duration.UTC.copyTo(this.offset);
        } else {
        	// Any kind other than UTC, including unspecified, takes the default time zone's offset
        	// at that moment.
        	TimeZones.getOffset(TimeZone.getDefault(), value.toDateValue()).copyTo(this.offset);
        }
        
        // This check runs after both fields are set because getUtcDateTime reads them.
        if (DateValue.isBefore(getUtcDateTime(), DateValue.MIN_VALUE) || DateValue.isAfter(getUtcDateTime(), DateValue.MAX_VALUE) ) {
        	throw new ArgumentOutOfRangeException2("The UTC date and time that results from applying the offset is earlier than MinValue or later than MaxValue.");
        }
    }

	public DateTimeOffset(final DateValue value, final Duration offset) {
        // kind 1 is UTC, kind 2 is local
        if (value.getKind() == 1L && !Duration.isEqual(offset, Duration.UTC)) {
            throw new ArgumentException2("dateTime.Kind equals Utc and offset does not equal zero.");
        }

        if (value.getKind() == 2L && !Duration.isEqual(offset, TimeZones.getOffset(TimeZone.getDefault(), value.toDateValue()))){
            throw new ArgumentException2("dateTime.Kind equals Local and offset does not equal the offset of the system's local time zone.");
        }
        	
        // Every check runs before the fields are written. The offset's tick count must be an exact
        // multiple of 600000000, which the message calls whole minutes, and must lie within plus
        // or minus 14 hours.
        if ((offset.getTicks() % 600000000L) != 0L) {
        	throw new ArgumentException2("offset is not specified in whole minutes.");
        }
        
        if(Duration.isLess(offset, new Duration(-14, 0, 0)) || Duration.isGreater(offset, new Duration(14, 0, 0))) {
        	 throw new ArgumentOutOfRangeException2("offset is less than -14 hours or greater than 14 hours.");
        }
        
        value.copyTo(this.ticks);
        offset.copyTo(this.offset);
        
        if(DateValue.isBefore(getUtcDateTime(), DateValue.MIN_VALUE) || DateValue.isAfter(getUtcDateTime(), DateValue.MAX_VALUE)) {
        	throw new ArgumentOutOfRangeException2("The UtcDateTime property is earlier than MinValue or later than MaxValue.");
        }   
	}
    
    public DateTimeOffset(final long ticks, final Duration offset) {
        // The offset is copied, so later changes to the caller's Duration do not reach this value.
        this(new DateValue(ticks), offset.copy());
    }
    
    public int compareValue(final DateTimeOffset other) {
    	// Only the UTC instants are compared, so 12:00 at +2 hours and 10:00 at a zero offset
    	// compare as 0.
    	return this.getUtcDateTime().compareTo(other.getUtcDateTime().toDateValue());
    }
    
    
    @Override
    public int hashCode() {
        return ticks.hashCode() ^ offset.hashCode();
    }

    @Override
    public String toString() {
        return format(null, null);
    }
    
    public String format(final String formatString, final FormatProvider format_provider)  {
        DateTimeFormatInfo dtf = DateTimeFormatInfo.getInstance(format_provider);
        String format = formatString;
        boolean UseUtc = false;
        boolean IgnoreUnknownFormat = false;
        if(format == null || StringHelper.equalsOrdinal(format, "")) {
        	format =StringHelper.concatStrings(new String[] {dtf.getShortDatePattern(), " ", dtf.getLongTimePattern()});
        	// The default pattern must show the offset. A "zz" is widened to "zzz", a lone "z"
        	// likewise, and with no z at all " zzz" is appended, so a pattern like "h:mm:ss"
        	// becomes "h:mm:ss zzz".
        	if (format.indexOf("zzz") < 0) {
                if (format.indexOf("zz") > 0) {
                    format = format.replace("zz", "zzz");
                }
                else if (format.indexOf("z")  > 0) {
                    format = format.replace("z", "zzz");           
                }
                else {
                    format = format + " zzz";
                }
            }
        }
        // A single character is a standard specifier. formatChar expands it to a pattern and may
        // set UseUtc and IgnoreUnknownFormat through the one-element arrays; a ManagedException or
        // a null result becomes FormatException2.
        if (format.length() == 1) {
            char column1 = format.charAt(0);
            try {
                boolean[] column2 = new boolean[] { UseUtc };
				boolean[] column3 = new boolean[] { IgnoreUnknownFormat };
				format = DateFormatter.formatChar(column1, dtf, column2, column3, true);
				UseUtc = column2[0];
				IgnoreUnknownFormat = column3[0];

            } catch (ManagedException column2) {
                format = null;
            }
            if (format == null) {
            	throw new FormatException2("format is not one of the format specifier characters defined for DateTimeFormatInfo");
            }
        }
        // When the specifier asks for UTC, the UTC instant is printed with a zero offset;
        // otherwise the stored clock time is printed with a copy of the stored offset.
        return UseUtc
        	? DateFormatter.format(getUtcDateTime().toDateValue(), Duration.UTC.copy(), format, dtf)
            : DateFormatter.format(getDateTime().toDateValue(), getOffset().copy(), format, dtf);
    }
        
    // The stored clock time, with kind 0 (unspecified)
    public DateValue getDateTime() {
        return DateValue.withKind(this.ticks.toDateValue(), 0L);
    }
    
    public Duration getOffset() {
        // Returns the stored field rather than a copy, so changes to the result change this value;
        // format copies it before passing it on.
        return this.offset;
    }

    // The stored clock time combined with the offset, with kind 1 (UTC)
    public DateValue getUtcDateTime() {
        return DateValue.withKind(DateValue.addOffset(this.ticks, this.offset).toDateValue(), 1L);
    }
    
    public void copyTo(final DateTimeOffset x) {
    	this.ticks.copyTo(x.ticks);
    	this.offset.copyTo(x.offset);
    }
    
    public DateTimeOffset copy() {
    	// copy bypasses the constructors' validation and takes both fields as they are.
    	DateTimeOffset x = new DateTimeOffset();
    	this.copyTo(x);
    	
    	return x;
    }
    
    @Override
    public Object clone() {
    	return copy();
    }
    
    
    private boolean equalsValue(final DateTimeOffset other) {
        return ObjectHelper.equalValues(other.ticks,this.ticks) && ObjectHelper.equalValues(other.offset,this.offset);
    }
    
    @Override
    public boolean equals(final Object obj) {
    	assert(obj != null);
		
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof DateTimeOffset)) {
            return false;
        }
        return this.equalsValue((DateTimeOffset) obj);
    }
    
	@Override
	public Object Clone() {
		return this.copy();
	}
	
	@Override
	public int compareTo(final Object obj) {
		return this.compareValue((DateTimeOffset)obj);
	}
    
}
