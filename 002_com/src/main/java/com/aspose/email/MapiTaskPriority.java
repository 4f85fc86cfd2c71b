package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * <p>Corresponds to the MAPI constants for task priority. Priority values indicate the importance of the task.</p>
*/

public final class MapiTaskPriority extends Enum
{
	/**
	 * <p>Low task priority.</p>
	*/
	public static final int Low = -1;

	/**
	 * <p>Normal task priority.</p>
	*/
	public static final int Normal = 0;

	/**
	 * <p>High task priority.</p>
	*/
	public static final int High = 1;

    static
    {
        register(new SimpleEnum(MapiTaskPriority.class, Integer.class)
        {
            {
                addConstant(zbnx.a(new byte[]{}), -1L);
                addConstant(zbnx.a(new byte[]{}), 0L);
                addConstant(zbnx.a(new byte[]{}), 1L);
            }
        });
    }

	private MapiTaskPriority()
	{
	}
}
