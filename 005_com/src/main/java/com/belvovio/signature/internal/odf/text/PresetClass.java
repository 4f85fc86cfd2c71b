/*
 * Registers eight named preset-class constants, numbered 0 through 7 with an Integer underlying
 * type, with the enum registry when the class initialises. The private constructor prevents
 * instances, so the class serves only as a registry key.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

/**
 * Registers the preset class constants with the enum support.
 */
public final class PresetClass extends Enum {
	static {
		Enum.register(new Enum.PlainEnumInfo(PresetClass.class, Integer.class) {
			{
				addConstant("NotDefined", 0L);
				addConstant("pcCustom", 1L);
				addConstant("pcEntrance", 2L);
				addConstant("pcExit", 3L);
				addConstant("pcEmphasis", 4L);
				addConstant("pcMotionPath", 5L);
				addConstant("pcOleAction", 6L);
				addConstant("pcMediaCall", 7L);
			}
		});
	}

	private PresetClass() {
	}
}
