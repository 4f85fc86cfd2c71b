/*
 * Integer constants for where a colour comes from, registered once in a static block with the Enum
 * registry so the names Foreground, Background and UserColor map to 0, 1 and 2.
 */
package com.aspose.imaging.internal.effects;

import com.aspose.imaging.system.Enum;

public final class ColorSource extends Enum
{
	public static final int FOREGROUND = 0;
	public static final int BACKGROUND = 1;
	public static final int USER_COLOR = 2;

	private ColorSource()
	{
		// empty
	}

	static
	{
		Enum.register(new Registry());
	}

	private static final class Registry extends Enum.SimpleEnum
	{
		Registry()
		{
			super(ColorSource.class, Integer.class);
			addConstant("Foreground", FOREGROUND); //$NON-NLS-1$
			addConstant("Background", BACKGROUND); //$NON-NLS-1$
			addConstant("UserColor", USER_COLOR); //$NON-NLS-1$
		}
	}
}
