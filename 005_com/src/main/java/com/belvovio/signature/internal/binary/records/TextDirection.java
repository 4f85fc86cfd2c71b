/*
 * Defines a two-value enumeration, LeftToRight as 0 and RightToLeft as 1, registered with the
 * shared Enum registry in a static block; the private constructor prevents instances.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.core.lib.presentation.ms.System.Enum;

public final class TextDirection extends Enum
{
	private TextDirection() {  }

	// --------------------------------------------------------------------------
	//	Enum declaration.
	// --------------------------------------------------------------------------
	static
	{
		Enum.register(new Enum.PlainEnumInfo(TextDirection.class, Integer.class)
		{{
			addConstant("LeftToRight", 0L);
			addConstant("RightToLeft", 1L);
		}});
	}
}
