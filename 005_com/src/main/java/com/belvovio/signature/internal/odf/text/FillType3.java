/*
 * Registers seven named constants, numbered 0 through 6 with Integer as their value type, in the
 * shared enum registry when the class loads; the private constructor stops the class itself from
 * being instantiated.
 */
package com.belvovio.signature.internal.odf.text;

public final class FillType3
	extends com.belvovio.signature.internal.c.a.s.ms.System.Enum
{
	static {
		com.belvovio.signature.internal.c.a.s.ms.System.Enum.register(new com.belvovio.signature.internal.c.a.s.ms.System.Enum.PlainEnumInfo(com.belvovio.signature.internal.odf.text.FillType3.class, Integer.class) {
			{
				addConstant("NotDefined", 0L);
				addConstant("fRemove", 1L);
				addConstant("fFreeze", 2L);
				addConstant("fHold", 3L);
				addConstant("fAuto", 4L);
				addConstant("fDefault", 5L);
				addConstant("fTransition", 6L);
			}
		}
		);
	}
	
	private FillType3() {
	}
}
