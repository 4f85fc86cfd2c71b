package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * <p>Identifies the kinds of task requests and responses in Transport Neutral Encapsulation Format (TNEF) encoding.</p>
*/

public final class MapiTaskMode extends Enum
{
	/**
	 * <p>Not a task message.</p>
	*/
	public static final int NotAssigned = 0;

	/**
	 * <p>Embedded task request.</p>
	*/
	public static final int RequestEmbedded = 1;

	/**
	 * <p>Task request accepted.</p>
	*/
	public static final int Accepted = 2;

	/**
	 * <p>Task request rejected.</p>
	*/
	public static final int Rejected = 3;

	/**
	 * <p>Embedded task update.</p>
	*/
	public static final int UpdateEmbedded = 4;

	/**
	 * <p>Task has been assigned.</p>
	*/
	public static final int Assigned = 5;

    static
    {
        register(new SimpleEnum(MapiTaskMode.class, Integer.class)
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
}
