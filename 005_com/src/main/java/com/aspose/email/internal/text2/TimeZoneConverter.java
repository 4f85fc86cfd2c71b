package com.aspose.email.internal.text2;

import com.aspose.email.array.Cell;
import com.aspose.email.array.DateTimeValue;
import com.aspose.email.exceptions.NullReferenceException;

import java.util.TimeZone;

public final class TimeZoneConverter {

	/**
	 * Creates a {@link Cell} from the offset of {@code timeZone} at {@code dateTime};
	 * a {@code dateTime} of kind 1 gets a zero offset.
	 *
	 * @param timeZone time zone
	 * @param dateTime time value
	 * @return the offset value
	 */
	public static Cell toDateTimeOffset(TimeZone timeZone, DateTimeValue dateTime) {
		if (timeZone == null) {
			throw new NullReferenceException();
		}
		// TimeZone.getOffset gives milliseconds for that instant, including daylight saving. A
		// null dateTime fails at getKind.
		return Cell.fromOffset(dateTime.getKind() == 1L ? 0 : timeZone.getOffset(dateTime.toJavaTicks()));
	}
}
