/*
 * Declares named integer constants for layout constraint kinds by registering them with the Enum
 * base class through a PlainEnumInfo whose underlying type is Integer. The class is never
 * instantiated; its names and numbers exist only in that registration. Values run without gaps
 * from -1 for NotDefined up to 63, in the order listed.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.ms.System.Enum;

/// <summary>
/// Named constants of the layout constraint types.
/// 
/// </summary> 
public final class LayoutConstraintType extends Enum
{
	/**
	 * Runs once, when the class is initialized, so the constants are registered at that point and
	 * not before.
	 */
	static
	{
		// An instance initializer of an anonymous PlainEnumInfo subclass adds every constant
		// before register receives the object.
		register(new PlainEnumInfo(LayoutConstraintType.class, Integer.class)
			{
				{
						// -1 sits apart from the 0 to 63 range used by every other name.
						addConstant("NotDefined", -1L);
						addConstant("AlignmentOffset", 0L);
						addConstant("Bottom", 1L);
						addConstant("BeginningMargin", 2L);
						addConstant("BeginningPadding", 3L);
						addConstant("BendingDistance", 4L);
						addConstant("BottomMargin", 5L);
						addConstant("BottomOffset", 6L);
						addConstant("ConnectionDistance", 7L);
						addConstant("CenterX", 8L);
						addConstant("CenterXOffset", 9L);
						addConstant("CenterY", 10L);
						addConstant("CenterYOffset", 11L);
						addConstant("Diameter", 12L);
						addConstant("EndMargin", 13L);
						addConstant("EndPadding", 14L);
						addConstant("Height", 15L);
						addConstant("ArrowheadHeight", 16L);
						addConstant("HeightOffset", 17L);
						addConstant("Left", 18L);
						addConstant("LeftMargin", 19L);
						addConstant("LeftOffset", 20L);
						// An ordinary member with value 21, separate from NotDefined.
						addConstant("Unknown", 21L);
						addConstant("PrimaryFontSize", 22L);
						addConstant("PyramidAccentRatio", 23L);
						addConstant("Right", 24L);
						addConstant("RightMargin", 25L);
						addConstant("RightOffset", 26L);
						addConstant("SecondaryFontSize", 27L);
						addConstant("SecondarySiblingSpacing", 28L);
						addConstant("SiblingSpacing", 29L);
						addConstant("Spacing", 30L);
						addConstant("StemThickness", 31L);
						addConstant("Top", 32L);
						addConstant("TopMargin", 33L);
						addConstant("TopOffset", 34L);
						// UserDefinedA through UserDefinedZ take the consecutive values 35 to 60.
						addConstant("UserDefinedA", 35L);
						addConstant("UserDefinedB", 36L);
						addConstant("UserDefinedC", 37L);
						addConstant("UserDefinedD", 38L);
						addConstant("UserDefinedE", 39L);
						addConstant("UserDefinedF", 40L);
						addConstant("UserDefinedG", 41L);
						addConstant("UserDefinedH", 42L);
						addConstant("UserDefinedI", 43L);
						addConstant("UserDefinedJ", 44L);
						addConstant("UserDefinedK", 45L);
						addConstant("UserDefinedL", 46L);
						addConstant("UserDefinedM", 47L);
						addConstant("UserDefinedN", 48L);
						addConstant("UserDefinedO", 49L);
						addConstant("UserDefinedP", 50L);
						addConstant("UserDefinedQ", 51L);
						addConstant("UserDefinedR", 52L);
						addConstant("UserDefinedS", 53L);
						addConstant("UserDefinedT", 54L);
						addConstant("UserDefinedU", 55L);
						addConstant("UserDefinedV", 56L);
						addConstant("UserDefinedW", 57L);
						addConstant("UserDefinedX", 58L);
						addConstant("UserDefinedY", 59L);
						addConstant("UserDefinedZ", 60L);
						// The last three constants, Width, ArrowheadWidth and WidthOffset, close
						// the range at 61 to 63.
						addConstant("Width", 61L);
						addConstant("ArrowheadWidth", 62L);
						addConstant("WidthOffset", 63L);
				}
			});
	}
	/**
	 * Private, so no instance can be created; only the static registration is used.
	 */
	private LayoutConstraintType() {
	}
}
