/*
 * Defines the three fill kinds as int constants and registers their display names with the shared
 * Enum registry.
 */
package com.aspose.imaging.internal.fillsettings;

/**
  Type of the fill.
*/
public final class FillType extends com.aspose.imaging.system.Enum
{
	/**
	 Color based fill.
	*/
	public static final int COLOR = 0;
	/**
	 Gradient based fill.
	*/
	public static final int GRADIENT = 1;
	/**
	 Pattern based fill. 
	*/
	public static final int PATTERN = 2;
	/**
	 * Registration happens once, when FillType is first initialized.
	 */
	static
	{
		com.aspose.imaging.system.Enum.register(new FillTypeValues());
	}
	private FillType()
	{
	}
	/**
	 * Maps each constant to its name; the Integer.class argument declares the type of the constant
	 * values.
	 */
	private static final class FillTypeValues extends com.aspose.imaging.system.Enum.SimpleEnum
	{
		FillTypeValues()
		{
			super(FillType.class, Integer.class);
			addConstant("Color", FillType.COLOR);
			addConstant("Gradient", FillType.GRADIENT);
			addConstant("Pattern", FillType.PATTERN);
		}
	}
}
