/*
 * Registers a table of twelve names paired with Integer values when the class is first
 * initialized. Each number from 0 through 11 is used exactly once. The private constructor stops
 * instances from being created, so the class is reached only through this registration.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.EnumBase;

public final class IntegerTypeRegistry extends EnumBase {

	private IntegerTypeRegistry() {
	}

	static {
		register(new EnumBase.Registration(IntegerTypeRegistry.class, Integer.class) {
			{
				this.addValue(ByteUtil.decode(new byte[] {}), 6L);
				this.addValue(ByteUtil.decode(new byte[] {}), 7L);
				this.addValue(ByteUtil.decode(new byte[] {}), 2L);
				this.addValue(ByteUtil.decode(new byte[] {}), 4L);
				this.addValue(ByteUtil.decode(new byte[] {}), 3L);
				this.addValue(ByteUtil.decode(new byte[] {}), 5L);
				this.addValue(ByteUtil.decode(new byte[] {}), 1L);
				this.addValue(ByteUtil.decode(new byte[] {}), 9L);
				this.addValue(ByteUtil.decode(new byte[] {}), 8L);
				this.addValue(ByteUtil.decode(new byte[] {}), 10L);
				this.addValue(ByteUtil.decode(new byte[] {}), 11L);
				this.addValue(ByteUtil.decode(new byte[] {}), 0L);
			}
		});
	}
}
