package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * <p>Enumeration of task object flags.</p>
*/
public final class MapiTaskFlags extends Enum
{
	/**
	 * <p>The task is complete.</p>
	*/
	public static final int Complete = 0x01;

	/**
	 * <p>The task is a set of duties and has been accepted.</p>
	*/
	public static final int Accepted = 0x02;

	/**
	 * <p>The task contains Updates.</p>
	*/
	public static final int Updates = 0x04;

	/**
	 * <p>Recurring Tasks Only.</p>
	*/
	public static final int Recurring = 0x08;

	/**
	 * <p>Recurring Tasks Only. Reserved.</p>
	*/
	public static final int StatusOnComplete = 0x10;

	/**
	 * <p>Recurring Tasks Only. Reserved.</p>
	*/
	public static final int DeadOccurrence = 0x20;

	/**
	 * <p>Recurring Tasks Only. Reserved.</p>
	*/
	public static final int ResetReminder = 0x40;

    static
    {
        register(new FlaggedEnum(MapiTaskFlags.class, Integer.class)
        {
            {
                addConstant(zbnx.a(new byte[]{}), 1L);
                addConstant(zbnx.a(new byte[]{}), 2L);
                addConstant(zbnx.a(new byte[]{}), 4L);
                addConstant(zbnx.a(new byte[]{}), 8L);
                addConstant(zbnx.a(new byte[]{}), 16L);
                addConstant(zbnx.a(new byte[]{}), 32L);
                addConstant(zbnx.a(new byte[]{}), 64L);
            }
        });
    }
}
