/*
 * Reads one table:table-cell or table:covered-table-cell from the importer's XML reader and
 * appends the resulting cells to the row collection. Attributes are walked first, then the reader
 * is moved to content and the child elements are converted. A regular cell takes its style from
 * the style lookup, falling back to the section's label. It then receives its converted content
 * and is followed by content-less, horizontally merged placeholder cells for each extra spanned
 * column. A covered cell only has its attributes and children reported and adds nothing to the
 * row.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class TableCellParser
{
	/**
	 * Indexes in this table drive every switch below: 0–13 are cell attributes, 14–17 the span
	 * attributes, and 18–55 the child element names accepted in a covered cell.
	 */
	private static final ElementNameTable cellElementNames = new ElementNameTable(
		"style-name",
		"boolean-value",
		"currency",
		"date-value",
		"string-value",
		"time-value",
		"value",
		"value-type",
		"content-validation-name",
		"formula",
		"number-columns-repeated",
		"protect",
		"protected",
		"id",
		"number-columns-spanned",
		"number-rows-spanned",
		"number-matrix-columns-spanned",
		"number-matrix-rows-spanned",
		"scene",
		"a",
		"caption",
		"circle",
		"connector",
		"control",
		"custom-shape",
		"ellipse",
		"frame",
		"g",
		"line",
		"measure",
		"page-thumbnail",
		"path",
		"polygon",
		"polyline",
		"rect",
		"regular-polygon",
		"annotation",
		"cell-range-source",
		"detective",
		"table",
		"alphabetical-index",
		"bibliography",
		"change",
		"change-end",
		"change-start",
		"h",
		"illustration-index",
		"list",
		"numbered-paragraph",
		"object-index",
		"p",
		"section",
		"soft-page-break",
		"table-index",
		"table-of-content",
		"user-index");
	
	static void parseTableCell(OdfImporter importer, TableGrid2 grid, SectionCollection section, boolean covered) throws Exception
	{
		// Every attribute and child of a covered cell is only reported, and the method returns
		// before any cell is created, so the row gains nothing from it.
		if (covered)
		{
			OdfImporter importer2 = importer;
			XmlReader reader = importer.getReader();
			while (reader.moveNext())
			{
				switch (cellElementNames.indexOf(reader.getLocalName()))
				{
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
					case 7:
					case 8:
					case 9:
					case 10:
					case 11:
					case 12:
					case 13:
						importer2.reportUnsupported(256, false, "table:covered-table-cell");
						continue;
					default:
						importer2.reportUnexpected("table:covered-table-cell", reader.getLocalName());
						continue;
				}
			}
			OdfImporter importer3 = importer;
			XmlReader reader2;
			(reader2 = importer.getReader()).moveToContent();
			// The loop runs while the reader stays inside the covered-table-cell element; names
			// outside indexes 18–55 are reported as unexpected.
			while (reader2.isAtElement("covered-table-cell"))
			{
				switch (cellElementNames.indexOf(reader2.getLocalName()))
				{
					case 18:
					case 19:
					case 20:
					case 21:
					case 22:
					case 23:
					case 24:
					case 25:
					case 26:
					case 27:
					case 28:
					case 29:
					case 30:
					case 31:
					case 32:
					case 33:
					case 34:
					case 35:
					case 36:
					case 37:
					case 38:
					case 39:
					case 40:
					case 41:
					case 42:
					case 43:
					case 44:
					case 45:
					case 46:
					case 47:
					case 48:
					case 49:
					case 50:
					case 51:
					case 52:
					case 53:
					case 54:
					case 55:
						importer3.reportUnsupported(1, true, "table:covered-table-cell");
						continue;
					default:
						importer3.reportUnexpected("table:covered-table-cell", reader2.getLocalName());
						continue;
				}
			}
			return;
		}
		TableCell tableCell;
		(tableCell = new TableCell()).setContent(new TableCell2(importer.getDocument()));
		// The current name is cleared so that a style name recorded by handleCommon belongs to
		// this cell and not to an earlier element.
		importer.setCurrentName(null);
		TableCell tableCell2 = tableCell;
		OdfImporter importer4 = importer;
		XmlReader reader3 = importer.getReader();
		while (reader3.moveNext())
		{
			if (!importer4.handleCommon(reader3))
			{
				switch (cellElementNames.indexOf(reader3.getLocalName()))
				{
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 7:
					case 8:
					case 9:
					case 10:
					case 11:
					case 12:
					case 13:
					case 16:
					case 17:
						importer4.reportUnsupported(256, false, "table:table-cell");
						continue;
					// Only the plain value attribute is kept; the boolean, currency, date, string
					// and time value attributes are reported as unsupported.
					case 6:
						tableCell2.setValue(reader3.getValue());
						continue;
					// A span also marks the cell as the start of a merge (1); the padding cells
					// added below use 2 for the merged continuation.
					case 14:
						tableCell2.setColSpan(reader3.getIntValue());
						tableCell2.setHorizontalMerge(1);
						continue;
					case 15:
						tableCell2.setRowSpan(reader3.getIntValue());
						tableCell2.setVerticalMerge(1);
						continue;
					default:
						importer4.reportUnexpected("table:table-cell", reader3.getLocalName());
						continue;
				}
			}
		}
		// With no style name of its own, the cell uses the section's label as its style name.
		if (StringHelper2.isNullOrEmpty(importer.getCurrentName()))
		{
			importer.setCurrentName(section.getLabel());
		}
		TableCellStyleHolder holder;
		// Attributes are copied only when the holder has a cell style; TableStyleParser leaves
		// that style null when no cell property was set.
		if ((holder = (TableCellStyleHolder)importer.getStyleLookup().lookup(importer.getCurrentName(), "table-cell", importer.getNamespace(), true)) != null && holder.getCellStyle() != null)
		{
			tableCell.getContent().getCellAttrs().copyFrom(holder.getCellStyle());
		}
		TableCell2 cell = tableCell.getContent();
		OdfImporter importer5 = importer;
		XmlReader reader4;
		(reader4 = importer.getReader()).moveToContent();
		// Child elements are converted into the new cell's content only after the style attributes
		// have been copied.
		SectionReader.convertChildren(importer5, reader4.getLocalName(), cell);
		TableCell2 cell2 = cell;
		// When the cell ends with a paragraph and the importer has no paragraph still open,
		// attribute 1220 is removed from that last paragraph.
		if (cell2.getLastChild() instanceof Paragraph2 && !importer5.isInsideParagraph())
		{
			((Paragraph2)cell2.getLastChild()).getParaAttrs().removeParaAttr(1220);
		}
		// The cell is added before its padding so that the placeholders follow it in column order.
		Adapters.addTo(section, tableCell);
		int size = grid.getColumns().size();
		TableCell tableCell3 = tableCell;
		SectionCollection section2 = section;
		// Padding stops at the grid's column count. With a colSpan of 3, five grid columns and one
		// earlier cell, the row grows to 2 and then 4 entries. With three columns and two earlier
		// cells, nothing is padded.
		int limit = size;
		// Pad the row with horizontally merged placeholder cells for the spanned columns.
		for (int i = 1; i < tableCell3.getColSpan() && section2.size() < limit; i++)
		{
			TableCell spanCell;
			(spanCell = new TableCell()).setHorizontalMerge(2);
			spanCell.setVerticalMerge(tableCell3.getVerticalMerge());
			spanCell.setColSpan(tableCell3.getColSpan());
			spanCell.setRowSpan(tableCell3.getRowSpan());
			Adapters.addTo(section2, spanCell);
		}
	}
}
