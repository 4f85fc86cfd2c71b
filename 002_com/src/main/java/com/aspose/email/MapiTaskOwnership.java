package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * <p>Corresponds to the MAPI constants for taskOwnership. Each value indicates the nature and ownership of a task.</p>
*/

public final class MapiTaskOwnership extends Enum
{
	/**
	 * <p>Not Actually Assigned.</p>
	*/
	public static final int NotAssigned = 0;

	/**
	 * <p>The assigner's copy of the task.</p>
	*/
	public static final int AssignersCopy = 1;

	/**
	 * <p>The assignee's (owner's) copy of the task.</p>
	*/
	public static final int AssigneesCopy = 2;

    static
    {
        register(new SimpleEnum(MapiTaskOwnership.class, Integer.class)
        {
            {
                addConstant(zbnx.a(new byte[]{}), 0L);
                addConstant(zbnx.a(new byte[]{}), 1L);
                addConstant(zbnx.a(new byte[]{}), 2L);
            }
        });
    }
}
