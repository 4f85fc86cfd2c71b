/*
 * Defines the eight color label codes, 0 through 7, as short constants. When the class loads, it
 * registers a display name for each code with the Enum name table, such as "Red" for 1.
 */
package com.aspose.imaging.internal.psdlink;

import com.aspose.imaging.system.Enum;

/**
 * Describes the possible color labels.
 */
public final class LabelColor extends Enum {
	public static final short NO_COLOR = 0;
	public static final short RED = 1;
	public static final short ORANGE = 2;
	public static final short YELLOW = 3;
	public static final short GREEN = 4;
	public static final short BLUE = 5;
	public static final short VIOLET = 6;
	public static final short GRAY = 7;

	private LabelColor() {
	}

	static {
		register(new LabelColorNames());
	}

	private static final class LabelColorNames extends Enum.SimpleEnum {
		LabelColorNames() {
			// Short.class matches the short type of the constants registered below.
			super(LabelColor.class, Short.class);

			addConstant("NoColor", NO_COLOR);
			addConstant("Red", RED);
			addConstant("Orange", ORANGE);
			addConstant("Yellow", YELLOW);
			addConstant("Green", GREEN);
			addConstant("Blue", BLUE);
			addConstant("Violet", VIOLET);
			addConstant("Gray", GRAY);
		}
	}
}
