/*
 * Enum-style type registering six named integer constants, 0 to 5, with EnumBase;
 * PresentationContentTypes enumerates them and pairs each with a content type and extension by
 * position.
 */
package com.belvovio.signature.internal.chart.layout;

final class PresentationType extends com.belvovio.signature.internal.c.a.s.ms.System.EnumBase
{
	static
	{
		com.belvovio.signature.internal.c.a.s.ms.System.EnumBase.register(new com.belvovio.signature.internal.c.a.s.ms.System.EnumBase.Descriptor(PresentationType.class, Integer.class) { {
				addConstant("Presentation", (long)0);
				addConstant("PresentationMacro", (long)1);
				addConstant("Slideshow", (long)2);
				addConstant("SlideshowMacro", (long)3);
				addConstant("Template", (long)4);
				addConstant("TemplateMacro", (long)5);
			}});
	}

	private PresentationType()
	{
	}
}
