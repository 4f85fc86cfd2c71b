package com.aspose.tasks.private_.io;

import com.aspose.tasks.private_.decimal.EnumBase;

/** Defines constants for read, write, or read/write access to a file. */
public final class FileAccess extends EnumBase
{
	/**
	 * ReadWrite is 3, the bitwise union of Read (1) and Write (2).
	 */
	static
	{
		EnumBase.register(new EnumBase.ValueDefinition(FileAccess.class, Integer.class)
		{
			{
				addValue("Read", 1L);
				addValue("Write", 2L);
				addValue("ReadWrite", 3L);
			}
		});
	}
}
