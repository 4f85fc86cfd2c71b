/*
 * Maps numeric citation type ids to display names kept in a GlyphList, falling back to the id's
 * decimal text when no name is stored. A shared instance is created when the class loads.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.GlyphList;

public class CitationTypeNames
{
	private GlyphList names;

	private static CitationTypeNames instance = new CitationTypeNames();

	public CitationTypeNames()
	{
		names = new GlyphList();
		names.set(1, "Cases");
		names.set(2, "Statutes");
		names.set(3, "Other Authorities");
		names.set(4, "Rules");
		names.set(5, "Treatises");
		names.set(6, "Regulations");
		names.set(7, "Constitutional Provisions");
	}

	public static CitationTypeNames getInstance()
	{
		return instance;
	}

	/**
	 * Ids 1 to 7 are filled in the constructor, so get(2) returns "Statutes"; if the list yields
	 * null for an id such as 9, the result is "9".
	 */
	public String get(int typeId)
	{
		String type = (String)names.get(typeId);
		if (type != null)
		{
			return type;
		}

		return Integer.toString(typeId);
	}
}
