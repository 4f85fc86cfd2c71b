package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * <p>Defines values that indicate the task's level of completion.</p>
*/

public final class MapiTaskStatus extends Enum
{
	/**
	 * <p>Not yet started.</p>
	*/
	public static final int NotStarted = 0;

	/**
	 * <p>Task is underway.</p>
	*/
	public static final int InProgress = 1;

	/**
	 * <p>Task is complete.</p>
	*/
	public static final int Complete = 2;

	/**
	 * <p>Waiting on someone else.</p>
	*/
	public static final int Waiting = 3;

	/**
	 * <p>Task is deferred to a later date or time.</p>
	*/
	public static final int Deferred = 4;

    static
    {
        register(new SimpleEnum(MapiTaskStatus.class, Integer.class)
        {
            {
                addConstant(zbnx.a(new byte[]{}), 0L);
                addConstant(zbnx.a(new byte[]{}), 1L);
                addConstant(zbnx.a(new byte[]{}), 2L);
                addConstant(zbnx.a(new byte[]{}), 3L);
                addConstant(zbnx.a(new byte[]{}), 4L);
            }
        });
    }
}
