/*
 * Registers an enumeration with EnumBase when the class loads, eight entries carrying Integer
 * values 0 through 7, each named by a StringDecoder result; the private constructor leaves that
 * registration as the only way the type is used.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.EnumBase;

final class DayOfWeekType extends EnumBase {
	static {
		register(new ValueEntry(DayOfWeekType.class, Integer.class) {
			{
				addValue(StringDecoder.decode(new byte[]{}), 0L);
				addValue(StringDecoder.decode(new byte[]{}), 1L);
				addValue(StringDecoder.decode(new byte[]{}), 2L);
				addValue(StringDecoder.decode(new byte[]{}), 3L);
				addValue(StringDecoder.decode(new byte[]{}), 4L);
				addValue(StringDecoder.decode(new byte[]{}), 5L);
				addValue(StringDecoder.decode(new byte[]{}), 6L);
				addValue(StringDecoder.decode(new byte[]{}), 7L);
			}
		});
	}

	private DayOfWeekType() {
	}
}
