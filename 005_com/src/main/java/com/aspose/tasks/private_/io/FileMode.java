package com.aspose.tasks.private_.io;

import com.aspose.tasks.private_.decimal.EnumBase;

/** Specifies how the operating system should open a file. */
public final class FileMode extends EnumBase
{
	/**
	 * Numbered 1 to 6. FileUtil passes such numbers to FileStream directly.
	 */
	static
	{
		EnumBase.register(new EnumBase.ValueDefinition2(FileMode.class, Integer.class)
		{
			{
				addValue("CreateNew", 1L);
				addValue("Create", 2L);
				addValue("Open", 3L);
				addValue("OpenOrCreate", 4L);
				addValue("Truncate", 5L);
				addValue("Append", 6L);
			}
		});
	}
}
