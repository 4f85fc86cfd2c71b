/*
 * Registers a fixed table of 174 color names, each paired with an Integer code, with the shared
 * Enum helper when the class is first initialized. The class declares no fields or methods of its
 * own, so callers reach the names and codes only through that static helper, in the way FontSpec
 * calls Enum.getName with a class and a value to turn a style code back into its name. The codes
 * cover 0x01 to 0xAE with no gaps and no code used twice, so each name maps to exactly one code
 * and back.
 */
package com.belvovio.signature.internal.c.a.s.i.codec;

import com.belvovio.signature.internal.animation.dotnet.System.Enum;

/**
 * Extending Enum marks NamedColors as a type the helper can look up; every constant lives in the
 * registered info object rather than in this class.
 */
public final class NamedColors extends Enum
{
	/**
	 * Runs once, when the JVM first initializes NamedColors, so the registration is done before
	 * any other code of this class runs and is never repeated.
	 */
	static
	{
		// The anonymous PlainEnumInfo subclass fills itself in its instance initializer, so the
		// table is complete before register receives it; Integer.class is passed as the value type
		// for every constant.
		Enum.register(new PlainEnumInfo(NamedColors.class, Integer.class)
		{
			{
				// Names are added in alphabetical order while their codes are not; the 26 codes
				// 0x01 to 0x1A go to names such as ActiveBorder, Control and Window that lie
				// outside the long run starting at AliceBlue.
				addConstant("ActiveBorder", 0x01);
				addConstant("ActiveCaption", 0x02);
				addConstant("ActiveCaptionText", 0x03);
				// AliceBlue opens a run whose codes rise by one with each name in alphabetical
				// order, from 0x1C here to YellowGreen at 0xA7, 140 names in all; the names with
				// low or high codes are interleaved only by spelling.
				addConstant("AliceBlue", 0x1C);
				addConstant("AntiqueWhite", 0x1D);
				addConstant("AppWorkspace", 0x04);
				addConstant("Aqua", 0x1E);
				addConstant("Aquamarine", 0x1F);
				addConstant("Azure", 0x20);
				addConstant("Beige", 0x21);
				addConstant("Bisque", 0x22);
				addConstant("Black", 0x23);
				addConstant("BlanchedAlmond", 0x24);
				addConstant("Blue", 0x25);
				addConstant("BlueViolet", 0x26);
				addConstant("Brown", 0x27);
				addConstant("BurlyWood", 0x28);
				// ButtonFace, ButtonHighlight and ButtonShadow sit here alphabetically but take
				// 0xA8 to 0xAA, the codes right after YellowGreen, so their codes do not follow
				// their place in the list.
				addConstant("ButtonFace", 0xA8);
				addConstant("ButtonHighlight", 0xA9);
				addConstant("ButtonShadow", 0xAA);
				addConstant("CadetBlue", 0x29);
				addConstant("Chartreuse", 0x2A);
				addConstant("Chocolate", 0x2B);
				addConstant("Control", 0x05);
				addConstant("ControlDark", 0x06);
				addConstant("ControlDarkDark", 0x07);
				addConstant("ControlLight", 0x08);
				addConstant("ControlLightLight", 0x09);
				addConstant("ControlText", 0x0A);
				addConstant("Coral", 0x2C);
				addConstant("CornflowerBlue", 0x2D);
				addConstant("Cornsilk", 0x2E);
				addConstant("Crimson", 0x2F);
				addConstant("Cyan", 0x30);
				addConstant("DarkBlue", 0x31);
				addConstant("DarkCyan", 0x32);
				addConstant("DarkGoldenrod", 0x33);
				addConstant("DarkGray", 0x34);
				addConstant("DarkGreen", 0x35);
				addConstant("DarkKhaki", 0x36);
				addConstant("DarkMagenta", 0x37);
				addConstant("DarkOliveGreen", 0x38);
				addConstant("DarkOrange", 0x39);
				addConstant("DarkOrchid", 0x3A);
				addConstant("DarkRed", 0x3B);
				addConstant("DarkSalmon", 0x3C);
				addConstant("DarkSeaGreen", 0x3D);
				addConstant("DarkSlateBlue", 0x3E);
				addConstant("DarkSlateGray", 0x3F);
				addConstant("DarkTurquoise", 0x40);
				addConstant("DarkViolet", 0x41);
				addConstant("DeepPink", 0x42);
				addConstant("DeepSkyBlue", 0x43);
				addConstant("Desktop", 0x0B);
				addConstant("DimGray", 0x44);
				addConstant("DodgerBlue", 0x45);
				addConstant("Firebrick", 0x46);
				addConstant("FloralWhite", 0x47);
				addConstant("ForestGreen", 0x48);
				addConstant("Fuchsia", 0x49);
				addConstant("Gainsboro", 0x4A);
				addConstant("GhostWhite", 0x4B);
				addConstant("Gold", 0x4C);
				addConstant("Goldenrod", 0x4D);
				// GradientActiveCaption and GradientInactiveCaption continue the codes after the
				// button names, at 0xAB and 0xAC.
				addConstant("GradientActiveCaption", 0xAB);
				addConstant("GradientInactiveCaption", 0xAC);
				addConstant("Gray", 0x4E);
				addConstant("GrayText", 0x0C);
				addConstant("Green", 0x4F);
				addConstant("GreenYellow", 0x50);
				addConstant("Highlight", 0x0D);
				addConstant("HighlightText", 0x0E);
				addConstant("Honeydew", 0x51);
				addConstant("HotPink", 0x52);
				addConstant("HotTrack", 0x0F);
				addConstant("InactiveBorder", 0x10);
				addConstant("InactiveCaption", 0x11);
				addConstant("InactiveCaptionText", 0x12);
				addConstant("IndianRed", 0x53);
				addConstant("Indigo", 0x54);
				addConstant("Info", 0x13);
				addConstant("InfoText", 0x14);
				addConstant("Ivory", 0x55);
				addConstant("Khaki", 0x56);
				addConstant("Lavender", 0x57);
				addConstant("LavenderBlush", 0x58);
				addConstant("LawnGreen", 0x59);
				addConstant("LemonChiffon", 0x5A);
				addConstant("LightBlue", 0x5B);
				addConstant("LightCoral", 0x5C);
				addConstant("LightCyan", 0x5D);
				addConstant("LightGoldenrodYellow", 0x5E);
				addConstant("LightGray", 0x5F);
				addConstant("LightGreen", 0x60);
				addConstant("LightPink", 0x61);
				addConstant("LightSalmon", 0x62);
				addConstant("LightSeaGreen", 0x63);
				addConstant("LightSkyBlue", 0x64);
				addConstant("LightSlateGray", 0x65);
				addConstant("LightSteelBlue", 0x66);
				addConstant("LightYellow", 0x67);
				addConstant("Lime", 0x68);
				addConstant("LimeGreen", 0x69);
				addConstant("Linen", 0x6A);
				addConstant("Magenta", 0x6B);
				addConstant("Maroon", 0x6C);
				addConstant("MediumAquamarine", 0x6D);
				addConstant("MediumBlue", 0x6E);
				addConstant("MediumOrchid", 0x6F);
				addConstant("MediumPurple", 0x70);
				addConstant("MediumSeaGreen", 0x71);
				addConstant("MediumSlateBlue", 0x72);
				addConstant("MediumSpringGreen", 0x73);
				addConstant("MediumTurquoise", 0x74);
				addConstant("MediumVioletRed", 0x75);
				addConstant("Menu", 0x15);
				// MenuBar and MenuHighlight take the last two codes, 0xAD and 0xAE, while their
				// neighbours Menu and MenuText keep the low codes 0x15 and 0x16.
				addConstant("MenuBar", 0xAD);
				addConstant("MenuHighlight", 0xAE);
				addConstant("MenuText", 0x16);
				addConstant("MidnightBlue", 0x76);
				addConstant("MintCream", 0x77);
				addConstant("MistyRose", 0x78);
				addConstant("Moccasin", 0x79);
				addConstant("NavajoWhite", 0x7A);
				addConstant("Navy", 0x7B);
				addConstant("OldLace", 0x7C);
				addConstant("Olive", 0x7D);
				addConstant("OliveDrab", 0x7E);
				addConstant("Orange", 0x7F);
				addConstant("OrangeRed", 0x80);
				addConstant("Orchid", 0x81);
				addConstant("PaleGoldenrod", 0x82);
				addConstant("PaleGreen", 0x83);
				addConstant("PaleTurquoise", 0x84);
				addConstant("PaleVioletRed", 0x85);
				addConstant("PapayaWhip", 0x86);
				addConstant("PeachPuff", 0x87);
				addConstant("Peru", 0x88);
				addConstant("Pink", 0x89);
				addConstant("Plum", 0x8A);
				addConstant("PowderBlue", 0x8B);
				addConstant("Purple", 0x8C);
				addConstant("Red", 0x8D);
				addConstant("RosyBrown", 0x8E);
				addConstant("RoyalBlue", 0x8F);
				addConstant("SaddleBrown", 0x90);
				addConstant("Salmon", 0x91);
				addConstant("SandyBrown", 0x92);
				addConstant("ScrollBar", 0x17);
				addConstant("SeaGreen", 0x93);
				addConstant("SeaShell", 0x94);
				addConstant("Sienna", 0x95);
				addConstant("Silver", 0x96);
				addConstant("SkyBlue", 0x97);
				addConstant("SlateBlue", 0x98);
				addConstant("SlateGray", 0x99);
				addConstant("Snow", 0x9A);
				addConstant("SpringGreen", 0x9B);
				addConstant("SteelBlue", 0x9C);
				addConstant("Tan", 0x9D);
				addConstant("Teal", 0x9E);
				addConstant("Thistle", 0x9F);
				addConstant("Tomato", 0xA0);
				// Transparent holds 0x1B, the single code between WindowText at 0x1A and AliceBlue
				// at 0x1C.
				addConstant("Transparent", 0x1B);
				addConstant("Turquoise", 0xA1);
				addConstant("Violet", 0xA2);
				addConstant("Wheat", 0xA3);
				addConstant("White", 0xA4);
				addConstant("WhiteSmoke", 0xA5);
				addConstant("Window", 0x18);
				addConstant("WindowFrame", 0x19);
				addConstant("WindowText", 0x1A);
				addConstant("Yellow", 0xA6);
				addConstant("YellowGreen", 0xA7);
			}
		});
	}
}
