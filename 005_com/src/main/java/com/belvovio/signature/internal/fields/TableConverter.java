/*
 * Turns a table:table element into a Table node appended to the parent. The table's attributes
 * select a table style, and its children fill a TableGrid2 with columns and rows. The grid's rows
 * are then walked to build TableRow objects, filling placeholder cells and computing preferred
 * widths. Break-before and break-after values from the style become page or column break
 * paragraphs around the table. When the parent is a body whose section holds no blocks yet, the
 * header and footer blocks of the table's master page are copied into that section.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;

final class TableConverter
{
	/**
	 * Indexes 0–16 are child element names, 17–32 table attributes, and 33–34 the break values
	 * "page" and "column" that applyBreak matches.
	 */
	private static final ElementNameTable tableElementNames = new ElementNameTable(
		"table-column",
		"table-columns",
		"table-row",
		"table-rows",
		"table-header-rows",
		"dde-source",
		"forms",
		"desc",
		"named-expressions",
		"scenario",
		"shapes",
		"table-column-group",
		"table-header-columns",
		"table-row-group",
		"table-source",
		"title",
		"soft-page-break",
		"style-name",
		"name",
		"is-sub-table",
		"print",
		"print-ranges",
		"protected",
		"protection-key",
		"protection-key-digest-algorithm",
		"template-name",
		"use-banding-columns-styles",
		"use-banding-rows-styles",
		"use-first-column-styles",
		"use-first-row-styles",
		"use-last-column-styles",
		"use-last-row-styles",
		"id",
		"page",
		"column");
	
	static void convertTable(OdfImporter importer, CompositeNode parent) throws Exception
	{
		TableGrid2 grid = new TableGrid2(importer.getStyleLookup());
		TableGrid2 gridCopy = grid;
		OdfImporter importerCopy = importer;
		XmlReader reader = importer.getReader();
		while (reader.moveNext())
		{
			switch (tableElementNames.indexOf(reader.getLocalName()))
			{
				// The style name is unescaped before the lookup, and the result is cast to
				// ColumnState, so a table style must have been parsed into that type.
				case 17:
					XmlReader readerCopy = reader;
					String decoded = OdfHelper.decodeEscapedChars(reader.getValue());
					gridCopy.setFormat((ColumnState)importerCopy.getStyleLookup().lookup(decoded, "table", importerCopy.getNamespace(), true));
					continue;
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
					importerCopy.reportUnsupported(256, false, "table:table");
					continue;
				default:
					importerCopy.reportUnexpected("table:table", reader.getLocalName());
					continue;
			}
		}
		// A default ColumnState keeps later reads of breaks, width and writing mode non-null when
		// no style was found.
		if (grid.getFormat() == null)
		{
			grid.setFormat(new ColumnState());
		}
		convertTableChildren(importer, grid);
		// lastName holds the style's break-before value, so a page or column break goes in front
		// of the table.
		applyBreak(parent, grid.getFormat().lastName);
		// If the parent already ends with a table, a flagged empty paragraph is appended first so
		// that the two tables stay apart.
		if (parent.getLastChild() instanceof Table)
		{
			Paragraph2 paragraph;
			(paragraph = new Paragraph2(importer.getDocument())).getRunAttrs().setFlag(BoolExpr.TRUE);
			parent.appendChild(paragraph);
		}
		TableGrid2 grid2 = grid;
		OdfImporter importer2 = importer;
		grid2.setPageStyle(SectionReader.findStyleSection(importer.getStylesSource(), importer2.getDefaultStyleName()));
		Table table = new Table(importer2.getDocument());
		ColumnState format = grid2.getFormat();
		// Build the table row by row; cells without content are filled from the row above or the previous cell.
		for (SectionCollection entry : grid2)
		{
			Table table2 = table;
			SectionCollection section = entry;
			TableGrid2 grid3 = grid2;
			// For the first row, a fresh empty cell is the clone fallback; later rows start from
			// the first cell of the previous row.
			TableCell2 previousCell = new TableCell2(table2.getOwnerContainer());
			TableRow previousRow = null;
			if (table2.getFirstRow() != null)
			{
				previousCell = (previousRow = table2.getLastRow()).getFirstCell();
			}
			table2.addRow(new TableRow(table2.getOwnerContainer(), section.getAttributes()));
			for (int i = 0; i < section.size(); i++)
			{
				TableRow row = previousRow;
				TableCell2 prevCell = previousCell;
				int index = i;
				SectionCollection section2 = section;
				Table table3 = table2;
				TableGrid2 grid4 = grid3;
				TableCell tc;
				// Content is null for placeholder cells such as TableCellParser's span padding;
				// these are filled by cloning instead of by parsing.
				if ((tc = section2.getItem(index)).getContent() == null)
				{
					int index2 = index;
					TableRow row2 = row;
					TableCell tc2 = tc;
					// A vertical continuation (merge 2) copies the cell at the same index in the
					// row above, together with its width; otherwise the previous cell in this row
					// is cloned.
					if (tc.getVerticalMerge() == 2 && row2 != null && row2.getShading().getCellAt(index2) != null)
					{
						tc.setContent((TableCell2)previousRow.getShading().getCellAt(index).cloneNode(false));
						tc.getContent().getCellAttrs().setPreferredWidth(PreferredWidth.fromPointsRaw(previousRow.getShading().getCellAt(index).getCellAttrs().getWidth()));
					}
					else
					{
						tc.setContent((TableCell2)prevCell.cloneNode(false));
					}
					// Horizontal continuations get width 0 because the spanning cell's width
					// already covers their columns.
					if (tc.getHorizontalMerge() == 2)
					{
						tc.getContent().getCellAttrs().setPreferredWidth(PreferredWidth.fromPointsRaw(0));
					}
				}
				else if (tc.getHorizontalMerge() != 2)
				{
					// A cell with its own content gets the grid's width for its colSpan columns
					// starting at this index, so a cell spanning columns 1 and 2 covers both.
					int sumWidth = grid4.sumColumnWidths(tc.getColSpan(), index);
					tc.getContent().getCellAttrs().setPreferredWidth(PreferredWidth.fromPointsRaw(sumWidth));
				}
				tc.getContent().getCellAttrs().setHorizontalMerge(tc.getHorizontalMerge());
				CellAttributes attrs = tc.getContent().getCellAttrs();
				int verticalMerge = tc.getVerticalMerge();
				CellAttributes attrsCopy = attrs;
				// Merge values are written onto the cell attributes here because the content may
				// have been cloned from a cell with other values.
				attrs.putCellAttr(3030, verticalMerge);
				table3.getLastRow().getShading().addCell(tc.getContent());
				TableCell2 cellRef;
				// The cell just added becomes the clone source for the next content-less cell.
				previousCell = (cellRef = tc.getContent());
			}
			// A row whose first cell continues a vertical merge inherits the previous row's row
			// attributes.
			if (section.getItem(0).getVerticalMerge() == 2 && previousRow != null)
			{
				table2.getLastRow().getRowAttributes().putAll(previousRow.getRowAttributes().getAttributes());
			}
			// Repeated rows are deep clones of the last row: a start number of 3 adds two clones,
			// giving three rows in all, while 0 or 1 adds none.
			for (int i = 1; i < section.getStartNumber(); i++)
			{
				table2.addRow(table2.getLastRow().cloneNode(true));
			}
		}
		// Table-level settings are applied only when at least one row was built.
		if (table.getRows().getCount() != 0)
		{
			// Writing modes other than rl-tb and lr-tb leave the bidi setting untouched.
			if ("rl-tb".equals(format.getStyleName()))
			{
				table.setBidi(true);
			}
			else if ("lr-tb".equals(format.getStyleName()))
			{
				table.setBidi(false);
			}
			table.setAlignment(format.getColumnIndex());
			// Integer.MIN_VALUE means no width attribute was parsed, so no preferred width is set.
			if (format.getWidth() != Integer.MIN_VALUE)
			{
				table.setPreferredWidth(PreferredWidth.fromPointsRaw(format.getWidth()));
			}
			boolean layoutValid = grid2.isLayoutValid();
			if (table.getAllowAutoFit() != layoutValid)
			{
				table.setAllowAutoFit(layoutValid);
			}
		}
		parent.appendChild(table);
		// nextName holds the break-after value, which is inserted after the table.
		applyBreak(parent, grid.getFormat().nextName);
		ColumnState format2 = grid.getFormat();
		CompositeNode parentCopy = parent;
		OdfImporter importer3 = importer;
		Body body = Adapters.tryCast(parentCopy, Body.class);
		Body body2 = body;
		Body body3 = body;
		// An empty section gets the headers and footers of the table's master page.
		if (body != null && body3.getParentSection() != null && body3.getParentSection().getBlocks().getCount() == 0)
		{
			PageStyle pageStyle;
			for (HeaderFooter headerFooter : (pageStyle = SectionReader.findStyleSection(importer3.getStylesSource(), format2.getMasterPageName())).getPageProperties().getBlocks())
			{
				body2.getParentSection().getBlocks().add(headerFooter.cloneNode(true));
			}
		}
	}
	
	/**
	 * Loops while the reader is inside the table element, and unknown children are skipped so the
	 * loop keeps moving.
	 */
	static void convertTableChildren(OdfImporter importer, TableGrid2 grid) throws Exception
	{
		XmlReader reader = importer.getReader();
		while (reader.isAtElement("table"))
		{
			switch (tableElementNames.indexOf(reader.getLocalName()))
			{
				case 0:
					TableColumnParser.parseTableColumn(importer, grid.getColumns());
					continue;
				case 1:
				{
					ColumnList columns = grid.getColumns();
					OdfImporter importer1 = importer;
					XmlReader reader1 = importer.getReader();
					// Only table-column children of a table-columns group are parsed; anything
					// else is skipped.
					while (reader1.isAtElement("table-columns"))
					{
						if ("table-column".equals(reader1.getLocalName()))
						{
							TableColumnParser.parseTableColumn(importer1, columns);
						}
						else
						{
							reader1.skipElement();
						}
					}
					continue;
				}
				case 2:
					TableRowReader.readRow(importer, grid);
					continue;
				case 3:
				case 4:
				{
					TableGrid2 grid1 = grid;
					OdfImporter importer1 = importer;
					XmlReader reader1;
					// The group's own name is kept so the loop stays within the group and header
					// rows can be told apart from plain rows.
					String localName = (reader1 = importer.getReader()).getLocalName();
					String prefix = reader1.getPrefix();
					while (reader1.isAtElement(localName))
					{
						switch (tableElementNames.indexOf(reader1.getLocalName()))
						{
							case 2:
								TableRowReader.readRow(importer1, grid1, "table-header-rows".equals(localName));
								continue;
							case 16:
								// Soft page breaks inside a row group are reported under the
								// group's prefixed name.
								importer1.reportUnsupported(1, true, StringHelper.format("{0}:{1}", prefix, localName));
								continue;
							default:
								reader1.skipElement();
								continue;
						}
					}
					continue;
				}
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
				case 15:
				case 16:
					importer.reportUnsupported(1, true, "table:table");
					continue;
				default:
					reader.skipElement();
					continue;
			}
		}
	}
	
	/**
	 * Only the values "page" and "column" insert a break; any other break value adds nothing.
	 */
	private static void applyBreak(CompositeNode node, String s)
	{
		node.getOwnerContainer();
		switch (tableElementNames.indexOf(s))
		{
			case 33:
				insertBreak(node, ControlChars.PAGE_BREAK);
				return;
			case 34:
				insertBreak(node, ControlChars.COLUMN_BREAK);
				return;
		}
	}
	
	private static void insertBreak(CompositeNode node, String s)
	{
		// A node without children gets no break paragraph, so a break before a table that opens
		// its parent is dropped.
		if (!node.hasChildNodes())
		{
			return;
		}
		Paragraph2 paragraph;
		(paragraph = new Paragraph2(node.getOwnerContainer())).getRunAttrs().setFlag(BoolExpr.TRUE);
		paragraph.appendChild(new TextRun8(node.getOwnerContainer(), s));
		node.appendChild(paragraph);
	}
}
