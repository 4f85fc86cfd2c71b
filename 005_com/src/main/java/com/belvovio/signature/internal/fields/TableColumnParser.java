/*
 * Reads one table:table-column element and appends one column style entry per repetition to the
 * column list. Attributes are read first and only the repeat count is kept. The style is then
 * looked up under whatever name handleCommon recorded.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;

final class TableColumnParser
{
	private static final ElementNameTable columnAttributeNames = new ElementNameTable(
		"number-columns-repeated",
		"default-cell-style-name",
		"visibility",
		"id");
	
	static void parseTableColumn(OdfImporter importer, ColumnList columns)
	{
		importer.setCurrentName(null);
		// Defaults to a single column when no repeat count is given; a count of 0 or less adds
		// nothing.
		int i = 1;
		OdfImporter importer2 = importer;
		XmlReader reader = importer.getReader();
		while (reader.moveNext())
		{
			if (!importer2.handleCommon(reader))
			{
				switch (columnAttributeNames.indexOf(reader.getLocalName()))
				{
					case 0:
						i = reader.getIntValue();
						continue;
					case 1:
					case 2:
					case 3:
						importer2.reportUnsupported(256, false, "table:table-column");
						continue;
					default:
						importer2.reportUnexpected("handle", reader.getLocalName());
						continue;
				}
			}
		}
		ColumnList columns2 = columns;
		OdfImporter importer3 = importer;
		// With a null list the attributes are still consumed, but no entries are added.
		if (columns2 != null)
		{
			// One column entry per repetition, falling back to a default style.
			while (i-- > 0)
			{
				TableColumnProperties props;
				// Each repetition does its own lookup, and a missing or differently typed style
				// yields a fresh default object.
				if ((props = Adapters.tryCast(importer3.getStyleLookup().lookup(importer3.getCurrentName(), "table-column", importer3.getNamespace(), true), TableColumnProperties.class)) == null)
				{
					props = new TableColumnProperties();
				}
				Adapters.addTo(columns2, props);
			}
		}
	}
}
