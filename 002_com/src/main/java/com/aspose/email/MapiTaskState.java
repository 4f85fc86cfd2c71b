package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * <p>Refers to a particular form of a task that is in transit.</p>
*/

public final class MapiTaskState extends Enum
{
	/**
	 * <p>Task has been rejected but not assigned.</p>
	*/
	public static final int NotAssigned = 1;

	/**
	 * <p>The form of the task exists on the assignee's computer.</p>
	*/
	public static final int AssigneesCopyOfAssignedTask = 2;

	/**
	 * <p>The form of the task exists on the assigner's computer.</p>
	*/
	public static final int AssignersCopyOfAssignedTask = 3;

	/**
	 * <p>The assigner's copy of a rejected task.</p>
	*/
	public static final int AssignersCopyOfRejectedTask = 4;

	/**
	 * <p>Task response message that was embedded within a task request message.</p>
	*/
	public static final int EmbeddedInTaskRejection = 0;

    static
    {
        register(new SimpleEnum(MapiTaskState.class, Integer.class)
        {
            {
                addConstant(zbnx.a(new byte[]{}), 1L);
                addConstant(zbnx.a(new byte[]{}), 2L);
                addConstant(zbnx.a(new byte[]{}), 3L);
                addConstant(zbnx.a(new byte[]{}), 4L);
                addConstant(zbnx.a(new byte[]{}), 0L);
            }
        });
    }
}
