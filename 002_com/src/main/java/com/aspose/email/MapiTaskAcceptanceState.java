package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * <p>Specifies whether an assigned task has been accepted or rejected by the assignee.</p>
*/

public final class MapiTaskAcceptanceState extends Enum
{
	/**
	 * <p>Not an assigned task.</p>
	*/
	public static final int NotAssigned = 0;

	/**
	 * <p>Unknown status.</p>
	*/
	public static final int Unknown = 1;

	/**
	 * <p>Assigned task accepted by the assignee.</p>
	*/
	public static final int Accepted = 2;

	/**
	 * <p>Assigned task rejected by the assignee.</p>
	*/
	public static final int Rejected = 3;

    static
    {
        register(new SimpleEnum(MapiTaskAcceptanceState.class, Integer.class)
        {
            {
                addConstant(zbnx.a(new byte[]{}), 0L);
                addConstant(zbnx.a(new byte[]{}), 1L);
                addConstant(zbnx.a(new byte[]{}), 2L);
                addConstant(zbnx.a(new byte[]{}), 3L);
            }
        });
    }
}
