/*
 * Registers LanguageFlags as a flag enum backed by Integer; apart from None = 0, each constant is
 * a single bit, so values can be OR-combined.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.lib.office.slides.ms.System.Enum;

/**
 *  Language flags
 */
public final class LanguageFlags extends Enum
{
	private LanguageFlags()
	{
	}

	static
	{
		Enum.register(new Enum.FlagEnumInfo(LanguageFlags.class, Integer.class)
			{{
				addConstant("None", 0L);
				addConstant("ASpell", 1L);
				addConstant("BLang", 2L);
				addConstant("CAltLang", 4L);
				addConstant("FPp10ext", 32L);
				addConstant("GBidi", 64L);
				addConstant("HUnused3", 128L);
				addConstant("JSmartTag", 512L);
			}});
	}
}
