/*
 * Registers an enum type of six integer-backed named constants with values 0 to 5; the private
 * constructor prevents instances.
 */
package com.aspose.email;

final class TaskStatus2 extends com.aspose.email.system.Enum
{
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(TaskStatus2.class, Integer.class)
		{
			{
				addConstant(zbnx.a(new byte[]{}), 0L);
				addConstant(zbnx.a(new byte[]{}), 1L);
				addConstant(zbnx.a(new byte[]{}), 2L);
				addConstant(zbnx.a(new byte[]{}), 3L);
				addConstant(zbnx.a(new byte[]{}), 4L);
				addConstant(zbnx.a(new byte[]{}), 5L);
			}
		});
	}

	private TaskStatus2()
	{
	}
}
