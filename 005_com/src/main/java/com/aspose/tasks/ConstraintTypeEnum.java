/*
 * Registers an enumeration with EnumBase whose four entries carry Integer values 0 through 3, each
 * named by a StringDecoder result; the private constructor leaves registration as the only use.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.EnumBase;

final class ConstraintTypeEnum extends EnumBase {
	static {
		register(new ValueEntry(ConstraintTypeEnum.class, Integer.class) {
			{
				addValue(StringDecoder.decode(new byte[]{}), 0L);
				addValue(StringDecoder.decode(new byte[]{}), 1L);
				addValue(StringDecoder.decode(new byte[]{}), 2L);
				addValue(StringDecoder.decode(new byte[]{}), 3L);
			}
		});
	}

	private ConstraintTypeEnum() {
	}
}
