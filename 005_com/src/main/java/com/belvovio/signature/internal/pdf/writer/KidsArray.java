/*
 * Writes the stored reference strings as one bracketed array, each followed by a space, so a and b
 * give "[a b ]".
 */
package com.belvovio.signature.internal.pdf.writer;

import com.belvovio.signature.internal.dotnet.collections.Generic.GenericList;

public class KidsArray extends GenericList<String>
{
	public final void writeKids(PdfWriter2 writer)
	{
		writer.writeString("[");

		for (int i = 0; i < super.size(); i++)
		{
			writer.writeString(get_Item(i));
			writer.writeString(" ");
		}

		writer.writeString("]");
	}
}
