/*
 * Registers with the base Enum registry a closed set of eight integer-backed named constants,
 * NotDefined as 0 through ntInteractiveSequence as 7; the private constructor keeps it from being
 * instantiated.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.vendor.office.slides.ms.System.Enum;

public final class NodeType extends Enum
{
	private NodeType()
	{
	}

	static
	{
		register(new PlainEnumInfo(NodeType.class, Integer.class)
			{
				{
					addConstant("NotDefined", 0L);
					addConstant("ntDefault", 1L);
					addConstant("ntOnClick", 2L);
					addConstant("ntWithPrevious", 3L);
					addConstant("ntAfterPrevious", 4L);
					addConstant("ntTimingRoot", 5L);
					addConstant("ntMainSequence", 6L);
					addConstant("ntInteractiveSequence", 7L);
				}
			});
	}
}
