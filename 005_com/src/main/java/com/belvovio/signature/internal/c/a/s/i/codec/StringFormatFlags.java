package com.belvovio.signature.internal.c.a.s.i.codec;

/**
 * Specifies the display and layout information for text strings.
 */
public final class StringFormatFlags extends com.belvovio.signature.internal.common.port.runtime.ms.System.Enum {
	static {
		// Registered as a flag enum over Integer, so values combine bitwise. Each constant is a
		// distinct power of two; for example, NoWrap | NoClip = 4096 + 16384 = 20480.
		register(new com.belvovio.signature.internal.common.port.runtime.ms.System.Enum.FlagEnumInfo(StringFormatFlags.class, Integer.class) {
			{
				/**
				 * Text is displayed from right to left.
				 */
				addConstant("DirectionRightToLeft", 1L);
				/**
				 * Text is vertically aligned.
				 */
				addConstant("DirectionVertical", 2L);
				/**
				 * Unicode layout control characters are displayed with a representative glyph.
				 */
				addConstant("DisplayFormatControl", 32L);
				addConstant("FitBlackBox", 4L);
				addConstant("LineLimit", 8192L);
				/**
				 * White spaces at the end of each line are counted.
				 */
				addConstant("MeasureTrailingSpaces", 2048L);
				/**
				 * Text is not clipped outside the view port.
				 */
				addConstant("NoClip", 16384L);
				addConstant("NoFontFallback", 1024L);
				/**
				 * Words are not wrapped.
				 */
				addConstant("NoWrap", 4096L);
			}
		});
	}
}
