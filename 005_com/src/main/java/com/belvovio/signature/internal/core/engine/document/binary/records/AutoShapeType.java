/*
 * Registers the auto-shape type names and their numeric values with the shared Enum base class,
 * once, when the class is first initialized. The static block builds a PlainEnumInfo for this
 * class and fills it through the instance initializer of an anonymous subclass. It then passes
 * that info to Enum.register. The class holds no fields and cannot be instantiated from outside,
 * so its names and values are reached through what the base class registers. Values run without
 * gaps from 0 to 0xca, so each constant's value equals its position in the list.
 */
package com.belvovio.signature.internal.core.engine.document.binary.records;

/**
 * Определяет типы автофигур.
 */
public final class AutoShapeType extends com.belvovio.signature.internal.core.engine.document.ms.System.Enum
{
	/**
	 * Java runs this block once, when the class is first initialized; the constants exist in the
	 * base-class registry only from that point on.
	 */
	static
	{
		// The anonymous subclass's instance initializer runs inside the constructor call, so every
		// addConstant below has finished before register receives the info object. Integer.class
		// is passed alongside the class, and every value below fits in an int, the largest being
		// 0xca (202).
		com.belvovio.signature.internal.core.engine.document.ms.System.Enum.register(new com.belvovio.signature.internal.core.engine.document.ms.System.Enum.PlainEnumInfo(AutoShapeType.class, Integer.class)
		{
			{
				// Each line adds one name and one value, and the values are written out rather
				// than computed. Inserting or removing a line would therefore not renumber the
				// others. Keeping the run contiguous keeps value equal to list position: Octagon
				// sits at position 10 and has 0xa.
				addConstant("NotPrimitive", 0L);
				addConstant("Rectangle", 0x1L);
				addConstant("RoundRectangle", 0x2L);
				addConstant("Ellipse", 0x3L);
				addConstant("Diamond", 0x4L);
				addConstant("IsocelesTriangle", 0x5L);
				addConstant("RightTriangle", 0x6L);
				addConstant("Parallelogram", 0x7L);
				addConstant("Trapezoid", 0x8L);
				addConstant("Hexagon", 0x9L);
				addConstant("Octagon", 0xaL);
				addConstant("Plus", 0xbL);
				addConstant("Star", 0xcL);
				addConstant("Arrow", 0xdL);
				addConstant("ThickArrow", 0xeL);
				addConstant("HomePlate", 0xfL);
				addConstant("Cube", 0x10L);
				addConstant("Balloon", 0x11L);
				addConstant("Seal", 0x12L);
				addConstant("Arc", 0x13L);
				addConstant("Line", 0x14L);
				addConstant("Plaque", 0x15L);
				addConstant("Can", 0x16L);
				addConstant("Donut", 0x17L);
				addConstant("TextSimple", 0x18L);
				addConstant("TextOctagon", 0x19L);
				addConstant("TextHexagon", 0x1aL);
				addConstant("TextCurve", 0x1bL);
				addConstant("TextWave", 0x1cL);
				addConstant("TextRing", 0x1dL);
				addConstant("TextOnCurve", 0x1eL);
				addConstant("TextOnRing", 0x1fL);
				// 0x20 through 0x28 (32 to 40) hold the nine connector constants: one straight,
				// then bent and curved ones, each suffixed 2 to 5.
				addConstant("StraightConnector1", 0x20L);
				addConstant("BentConnector2", 0x21L);
				addConstant("BentConnector3", 0x22L);
				addConstant("BentConnector4", 0x23L);
				addConstant("BentConnector5", 0x24L);
				addConstant("CurvedConnector2", 0x25L);
				addConstant("CurvedConnector3", 0x26L);
				addConstant("CurvedConnector4", 0x27L);
				addConstant("CurvedConnector5", 0x28L);
				// 0x29 to 0x34 (41 to 52) are twelve callouts in four families of three. The 90
				// variants of the same four families appear later, at 0xb2 to 0xb5.
				addConstant("Callout1", 0x29L);
				addConstant("Callout2", 0x2aL);
				addConstant("Callout3", 0x2bL);
				addConstant("AccentCallout1", 0x2cL);
				addConstant("AccentCallout2", 0x2dL);
				addConstant("AccentCallout3", 0x2eL);
				addConstant("BorderCallout1", 0x2fL);
				addConstant("BorderCallout2", 0x30L);
				addConstant("BorderCallout3", 0x31L);
				addConstant("AccentBorderCallout1", 0x32L);
				addConstant("AccentBorderCallout2", 0x33L);
				addConstant("AccentBorderCallout3", 0x34L);
				addConstant("Ribbon", 0x35L);
				addConstant("Ribbon2", 0x36L);
				addConstant("Chevron", 0x37L);
				addConstant("Pentagon", 0x38L);
				addConstant("NoSmoking", 0x39L);
				addConstant("Seal8", 0x3aL);
				addConstant("Seal16", 0x3bL);
				addConstant("Seal32", 0x3cL);
				addConstant("WedgeRectCallout", 0x3dL);
				addConstant("WedgeRRectCallout", 0x3eL);
				addConstant("WedgeEllipseCallout", 0x3fL);
				addConstant("Wave", 0x40L);
				addConstant("FoldedCorner", 0x41L);
				addConstant("LeftArrow", 0x42L);
				addConstant("DownArrow", 0x43L);
				addConstant("UpArrow", 0x44L);
				addConstant("LeftRightArrow", 0x45L);
				addConstant("UpDownArrow", 0x46L);
				addConstant("IrregularSeal1", 0x47L);
				addConstant("IrregularSeal2", 0x48L);
				addConstant("LightningBolt", 0x49L);
				addConstant("Heart", 0x4aL);
				addConstant("PictureFrame", 0x4bL);
				addConstant("QuadArrow", 0x4cL);
				addConstant("LeftArrowCallout", 0x4dL);
				addConstant("RightArrowCallout", 0x4eL);
				addConstant("UpArrowCallout", 0x4fL);
				addConstant("DownArrowCallout", 0x50L);
				addConstant("LeftRightArrowCallout", 0x51L);
				addConstant("UpDownArrowCallout", 0x52L);
				addConstant("QuadArrowCallout", 0x53L);
				addConstant("Bevel", 0x54L);
				addConstant("LeftBracket", 0x55L);
				addConstant("RightBracket", 0x56L);
				addConstant("LeftBrace", 0x57L);
				addConstant("RightBrace", 0x58L);
				addConstant("LeftUpArrow", 0x59L);
				addConstant("BentUpArrow", 0x5aL);
				addConstant("BentArrow", 0x5bL);
				addConstant("Seal24", 0x5cL);
				addConstant("StripedRightArrow", 0x5dL);
				addConstant("NotchedRightArrow", 0x5eL);
				addConstant("BlockArc", 0x5fL);
				addConstant("SmileyFace", 0x60L);
				addConstant("VerticalScroll", 0x61L);
				addConstant("HorizontalScroll", 0x62L);
				addConstant("CircularArrow", 0x63L);
				addConstant("NotchedCircularArrow", 0x64L);
				addConstant("UturnArrow", 0x65L);
				addConstant("CurvedRightArrow", 0x66L);
				addConstant("CurvedLeftArrow", 0x67L);
				addConstant("CurvedUpArrow", 0x68L);
				addConstant("CurvedDownArrow", 0x69L);
				addConstant("CloudCallout", 0x6aL);
				addConstant("EllipseRibbon", 0x6bL);
				addConstant("EllipseRibbon2", 0x6cL);
				// The flow-chart constants take 0x6d to 0x87 (109 to 135), 27 entries. Two more,
				// FlowChartAlternateProcess and FlowChartOffpageConnector, sit apart at 0xb0 and
				// 0xb1.
				addConstant("FlowChartProcess", 0x6dL);
				addConstant("FlowChartDecision", 0x6eL);
				addConstant("FlowChartInputOutput", 0x6fL);
				addConstant("FlowChartPredefinedProcess", 0x70L);
				addConstant("FlowChartInternalStorage", 0x71L);
				addConstant("FlowChartDocument", 0x72L);
				addConstant("FlowChartMultidocument", 0x73L);
				addConstant("FlowChartTerminator", 0x74L);
				addConstant("FlowChartPreparation", 0x75L);
				addConstant("FlowChartManualInput", 0x76L);
				addConstant("FlowChartManualOperation", 0x77L);
				addConstant("FlowChartConnector", 0x78L);
				addConstant("FlowChartPunchedCard", 0x79L);
				addConstant("FlowChartPunchedTape", 0x7aL);
				addConstant("FlowChartSummingJunction", 0x7bL);
				addConstant("FlowChartOr", 0x7cL);
				addConstant("FlowChartCollate", 0x7dL);
				addConstant("FlowChartSort", 0x7eL);
				addConstant("FlowChartExtract", 0x7fL);
				addConstant("FlowChartMerge", 0x80L);
				addConstant("FlowChartOfflineStorage", 0x81L);
				addConstant("FlowChartOnlineStorage", 0x82L);
				addConstant("FlowChartMagneticTape", 0x83L);
				addConstant("FlowChartMagneticDisk", 0x84L);
				addConstant("FlowChartMagneticDrum", 0x85L);
				addConstant("FlowChartDisplay", 0x86L);
				addConstant("FlowChartDelay", 0x87L);
				// Text constants 0x88 to 0xaf (136 to 175), 40 entries, continue the earlier text
				// run at 0x18 to 0x1f.
				addConstant("TextPlainText", 0x88L);
				addConstant("TextStop", 0x89L);
				addConstant("TextTriangle", 0x8aL);
				addConstant("TextTriangleInverted", 0x8bL);
				addConstant("TextChevron", 0x8cL);
				addConstant("TextChevronInverted", 0x8dL);
				addConstant("TextRingInside", 0x8eL);
				addConstant("TextRingOutside", 0x8fL);
				addConstant("TextArchUpCurve", 0x90L);
				addConstant("TextArchDownCurve", 0x91L);
				addConstant("TextCircleCurve", 0x92L);
				addConstant("TextButtonCurve", 0x93L);
				addConstant("TextArchUpPour", 0x94L);
				addConstant("TextArchDownPour", 0x95L);
				addConstant("TextCirclePour", 0x96L);
				addConstant("TextButtonPour", 0x97L);
				addConstant("TextCurveUp", 0x98L);
				addConstant("TextCurveDown", 0x99L);
				addConstant("TextCascadeUp", 0x9aL);
				addConstant("TextCascadeDown", 0x9bL);
				addConstant("TextWave1", 0x9cL);
				addConstant("TextWave2", 0x9dL);
				addConstant("TextWave3", 0x9eL);
				addConstant("TextWave4", 0x9fL);
				addConstant("TextInflate", 0xa0L);
				addConstant("TextDeflate", 0xa1L);
				addConstant("TextInflateBottom", 0xa2L);
				addConstant("TextDeflateBottom", 0xa3L);
				addConstant("TextInflateTop", 0xa4L);
				addConstant("TextDeflateTop", 0xa5L);
				addConstant("TextDeflateInflate", 0xa6L);
				addConstant("TextDeflateInflateDeflate", 0xa7L);
				addConstant("TextFadeRight", 0xa8L);
				addConstant("TextFadeLeft", 0xa9L);
				addConstant("TextFadeUp", 0xaaL);
				addConstant("TextFadeDown", 0xabL);
				addConstant("TextSlantUp", 0xacL);
				addConstant("TextSlantDown", 0xadL);
				addConstant("TextCanUp", 0xaeL);
				addConstant("TextCanDown", 0xafL);
				// After the text run the list returns to groups seen earlier, so the group a name
				// belongs to cannot be read from its numeric range alone.
				addConstant("FlowChartAlternateProcess", 0xb0L);
				addConstant("FlowChartOffpageConnector", 0xb1L);
				addConstant("Callout90", 0xb2L);
				addConstant("AccentCallout90", 0xb3L);
				addConstant("BorderCallout90", 0xb4L);
				addConstant("AccentBorderCallout90", 0xb5L);
				addConstant("LeftRightUpArrow", 0xb6L);
				addConstant("Sun", 0xb7L);
				addConstant("Moon", 0xb8L);
				addConstant("BracketPair", 0xb9L);
				addConstant("BracePair", 0xbaL);
				addConstant("Seal4", 0xbbL);
				addConstant("DoubleWave", 0xbcL);
				// The action-button constants fill 0xbd to 0xc8 (189 to 200), twelve values.
				addConstant("ActionButtonBlank", 0xbdL);
				addConstant("ActionButtonHome", 0xbeL);
				addConstant("ActionButtonHelp", 0xbfL);
				addConstant("ActionButtonInformation", 0xc0L);
				addConstant("ActionButtonForwardNext", 0xc1L);
				addConstant("ActionButtonBackPrevious", 0xc2L);
				addConstant("ActionButtonEnd", 0xc3L);
				addConstant("ActionButtonBeginning", 0xc4L);
				addConstant("ActionButtonReturn", 0xc5L);
				addConstant("ActionButtonDocument", 0xc6L);
				addConstant("ActionButtonSound", 0xc7L);
				addConstant("ActionButtonMovie", 0xc8L);
				addConstant("HostControl", 0xc9L);
				// TextBox at 0xca (202) has the highest value and is the last of 203 constants. A
				// constant appended after it would take 0xcb to keep the run gapless.
				addConstant("TextBox", 0xcaL);
			}
		});
	}

	/**
	 * Private and empty, so no other class can create an AutoShapeType; the class exists for its
	 * static registration.
	 */
	private AutoShapeType()
	{
	}
}
