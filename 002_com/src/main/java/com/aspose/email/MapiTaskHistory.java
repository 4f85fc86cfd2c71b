package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * <p>Describes the changes that have occurred in a task request.</p>
*/

public final class MapiTaskHistory extends Enum
{
	/**
	 * <p>Either a new task or due date has changed.</p>
	*/
	public static final int DueDateChanged = 4;

	/**
	 * <p>Another property has changed.</p>
	*/
	public static final int AnotherPropertyChanged = 3;

	/**
	 * <p>The user accepted the request (only valid within a CdoTaskReq object).</p>
	*/
	public static final int Accepted = 1;

	/**
	 * <p>The user rejected the request (only valid within a CdoTaskReq object).</p>
	*/
	public static final int Rejected = 2;

	/**
	 * <p>A new user has been assigned.</p>
	*/
	public static final int Assigned = 5;

	/**
	 * <p>There is no detected difference between two tasks.</p>
	*/
	public static final int NoChanges = 0;

    static
    {
        register(new SimpleEnum(MapiTaskHistory.class, Integer.class)
        {
            {
                addConstant(zbnx.a(new byte[]{}), 4L);
                addConstant(zbnx.a(new byte[]{}), 3L);
                addConstant(zbnx.a(new byte[]{}), 1L);
                addConstant(zbnx.a(new byte[]{}), 2L);
                addConstant(zbnx.a(new byte[]{}), 5L);
                addConstant(zbnx.a(new byte[]{}), 0L);
            }
        });
    }
}
