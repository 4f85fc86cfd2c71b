/*
 * Registers PlaceholderType as a simple enum backed by Integer, with 27 named constants valued 0
 * through 26.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.lib.office.slides.ms.System.Enum;

/**
 *  Defines the possible placeholder types.
 */
public final class PlaceholderType extends Enum
{
	/**
	 * The private constructor blocks instances; the constants exist only through the static
	 * registration below.
	 */
	private PlaceholderType()
	{
	}

	static
	{
		// This uses SimpleEnumInfo rather than the FlagEnumInfo used by LanguageFlags, because the
		// values are consecutive numbers, not bits meant to be combined.
		Enum.register(new Enum.SimpleEnumInfo(PlaceholderType.class, Integer.class)
			{{
				addConstant("None", 0L);
				addConstant("MasterTitle", 1L);
				addConstant("MasterBody", 2L);
				addConstant("MasterCenterTitle", 3L);
				addConstant("MasterSubTitle", 4L);
				addConstant("MasterNotesSlideImage", 5L);
				addConstant("MasterNotesBody", 6L);
				addConstant("MasterDate", 7L);
				addConstant("MasterSlideNumber", 8L);
				addConstant("MasterFooter", 9L);
				addConstant("MasterHeader", 10L);
				addConstant("NotesSlideImage", 11L);
				addConstant("NotesBody", 12L);
				addConstant("Title", 13L);
				addConstant("Body", 14L);
				addConstant("CenterTitle", 15L);
				addConstant("SubTitle", 16L);
				addConstant("VerticalTitle", 17L);
				addConstant("VerticalBody", 18L);
				addConstant("Object", 19L);
				addConstant("Graph", 20L);
				addConstant("Table", 21L);
				addConstant("ClipArt", 22L);
				addConstant("OrgChart", 23L);
				addConstant("Media", 24L);
				addConstant("VerticalObject", 25L);
				addConstant("Picture", 26L);
			}});
	}
}
