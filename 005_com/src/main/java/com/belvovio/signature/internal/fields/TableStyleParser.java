/*
 * Parses the property elements of table, row, cell and column styles from the importer's XML
 * reader into their style objects. Each parser walks the element's attributes and lets shared
 * handlers for borders, lists and padding take theirs first. The remaining attributes are mapped
 * by index in one shared name table, and unsupported or unexpected names are reported. The table,
 * row and cell parsers then walk the child elements, reporting background images and skipping the
 * rest. TableConverter and TableCellParser read the stored values when tables are built.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.MathHelper;

final class TableStyleParser
{
	/**
	 * One name table serves all four parsers and each switch uses only the indexes relevant to its
	 * element, so reordering the list changes every switch.
	 */
	private static final ElementNameTable styleAttributeNames = new ElementNameTable(
		"break-before",
		"break-after",
		"align",
		"width",
		"writing-mode",
		"background-color",
		"may-break-between-rows",
		"keep-with-next",
		"page-number",
		"rel-width",
		"shadow",
		"border-model",
		"display",
		"min-row-height",
		"row-height",
		"keep-together",
		"use-optimal-row-height",
		"glyph-orientation-vertical",
		"vertical-align",
		"wrap-option",
		"border-line-width",
		"border-line-width-bottom",
		"border-line-width-left",
		"border-line-width-right",
		"border-line-width-top",
		"cell-protect",
		"decimal-places",
		"diagonal-bl-tr",
		"diagonal-bl-tr-widths",
		"diagonal-tl-br",
		"diagonal-tl-br-widths",
		"direction",
		"print-content",
		"repeat-content",
		"rotation-align",
		"rotation-angle",
		"shrink-to-fit",
		"text-align-source",
		"column-width",
		"rel-column-width",
		"use-optimal-column-width");
	
	static void parseTableProperties(OdfImporter importer, ColumnState format)
	{
		ColumnState format2 = format;
		OdfImporter importer2 = importer;
		XmlReader reader = importer.getReader();
		while (reader.moveNext())
		{
			if (!OdfImporter.isHandled(reader, format2.getBorders()))
			{
				String value = reader.getValue();
				switch (styleAttributeNames.indexOf(reader.getLocalName()))
				{
					// Break-before and break-after are kept raw in lastName and nextName;
					// TableConverter turns "page" and "column" into break paragraphs.
					case 0:
						format2.lastName = value;
						continue;
					case 1:
						format2.nextName = value;
						continue;
					// Alignment is parsed into the column index that TableConverter passes to
					// setAlignment; keep-together is set only for the value "margins".
					case 2:
						format2.setKeepTogether("margins".equals(value));
						format2.setColumnIndex(AlignmentParser.parseAlignment(value));
						continue;
					case 3:
						format2.setWidth(LengthConverter.toPixels(value));
						continue;
					// The writing mode is stored even when it is reported as unsupported;
					// TableConverter maps only rl-tb and lr-tb to a bidi setting.
					case 4:
						format2.setStyleName(value);
						if (!"rl-tb".equals(value) && !"lr-tb".equals(value))
						{
							importer2.reportUnsupportedAttr(256, "style:table-properties", "style:writing-mode", format2.getStyleName());
							continue;
						}
						continue;
					case 5:
					case 6:
					case 7:
					case 8:
					case 9:
					case 10:
					case 11:
					case 12:
						importer2.reportUnsupported(256, false, "style:table-properties");
						continue;
					default:
						importer2.reportUnexpected("style:table-properties", reader.getLocalName());
						continue;
				}
			}
		}
		OdfImporter importer3 = importer;
		XmlReader reader2 = importer.getReader();
		while (reader2.isAtElement("table-properties"))
		{
			if ("background-image".equals(reader2.getLocalName()))
			{
				importer3.reportUnsupported(1, true, "style:table-properties");
			}
			else
			{
				reader2.skipElement();
			}
		}
	}
	
	/**
	 * Starts from a fresh attribute map and sets it back to null at the end if no row attribute
	 * was stored, so callers can treat null as no row properties.
	 */
	static void parseTableRowProperties(OdfImporter importer, CellState state)
	{
		state.setProperties(new AttributeMap());
		CellState state2 = state;
		OdfImporter importer2 = importer;
		XmlReader reader = importer.getReader();
		AttributeMap attrs = state2.getProperties();
		while (reader.moveNext())
		{
			switch (styleAttributeNames.indexOf(reader.getLocalName()))
			{
				case 0:
				case 1:
				case 5:
					importer2.reportUnsupported(256, false, "style:table-row-properties");
					continue;
				// min-row-height uses height rule 0 and row-height uses rule 1; when both appear,
				// the one read last decides both the height and the rule.
				case 13:
					attrs.setHeight(LengthConverter.toPixels(reader.getValue()));
					attrs.setHeightRule(0);
					continue;
				case 14:
					attrs.setHeight(LengthConverter.toPixels(reader.getValue()));
					attrs.setHeightRule(1);
					continue;
				// Only keep-together="always" stores anything, setting row attribute 4360 to
				// false.
				case 15:
					if ("always".equals(reader.getValue()))
					{
						attrs.setRowAttr(4360, false);
					}
					continue;
				// use-optimal-row-height is stored as 2 for true and 1 for false.
				case 16:
					state2.setSpanIndex(reader.getBoolValue() ? 2 : 1);
					continue;
				default:
					importer2.reportUnexpected("style:table-row-properties", reader.getLocalName());
					continue;
			}
		}
		OdfImporter importer3 = importer;
		XmlReader reader2 = importer.getReader();
		while (reader2.isAtElement("table-row-properties"))
		{
			if ("background-image".equals(reader2.getLocalName()))
			{
				importer3.reportUnsupported(1, true, "style:table-row-properties");
			}
			else
			{
				reader2.skipElement();
			}
		}
		if (state.getProperties().getCount() == 0)
		{
			state.setProperties(null);
		}
	}
	
	/**
	 * Collects cell attributes into a fresh map and hands it to the holder only if something was
	 * set, which lets TableCellParser skip the copy for empty styles.
	 */
	static void parseTableCellProperties(OdfImporter importer, TableCellStyleHolder holder)
	{
		CellAttributes attrs = new CellAttributes();
		CellAttributes attrs2 = attrs;
		TableCellStyleHolder holder2 = holder;
		OdfImporter importer2 = importer;
		XmlReader reader = importer.getReader();
		while (reader.moveNext())
		{
			// The list and style-stack handlers consume their attributes first; attributes handled
			// by the format state, such as padding, skip the switch after the check below.
			if (!OdfImporter.isHandled(reader, holder2.getListTable()) && !OdfImporter.isHandled(reader, holder2.getStyleStack()))
			{
				String value = reader.getValue();
				if (OdfImporter.isHandled(reader, holder2.getFormatState()))
				{
					// A nonzero left padding raises the document's compatibility version to 15
					// when it is lower; the version is never lowered here.
					if ("padding-left".equals(reader.getLocalName()))
					{
						if (!MathHelper.isZero(LengthConverter.toCentimeters(value)) && importer2.getDocument().getCompatibility().getMswVersion() < 15)
						{
							importer2.getDocument().getCompatibility().setMswVersion(15);
						}
					}
					continue;
				}
				switch (styleAttributeNames.indexOf(reader.getLocalName()))
				{
					case 4:
						CellAttributes attrsCopy = attrs2;
						OdfImporter importer3 = importer2;
						XmlReader reader2;
						String value2 = (reader2 = importer2.getReader()).getValue();
						// Values other than tb-rl and lr are reported but still parsed, and only a
						// nonzero result is stored in attribute 3050.
						if (!"tb-rl".equals(value2) && !"lr".equals(value2))
						{
							importer3.reportUnsupportedAttr(256, "style:table-cell-properties", "style:writing-mode", value2);
						}
						int i;
						if ((i = AlignmentParser.parseWritingMode(value2)) != 0)
						{
							attrsCopy.setCellAttr(3050, i);
						}
						continue;
					case 5:
						// The new color value is passed together with whatever is already stored
						// under 3170, and the result replaces that entry.
						attrs2.setCellAttr(3170, OdfHelper.applyColorValue(value, (RunAttributes)attrs2.getDirectCellAttr(3170)));
						continue;
					case 10:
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
						importer2.reportUnsupported(256, false, "style:table-cell-properties");
						continue;
					// glyph-orientation-vertical "0" also writes 3050, so when writing-mode is
					// also present, the attribute read later wins.
					case 17:
						if ("0".equals(value))
						{
							attrs2.setCellAttr(3050, 3);
						}
						continue;
					case 18:
						attrs2.setCellAttr(3060, AlignmentParser.parseVerticalAlignment(value));
						continue;
					case 19:
						// Wrapping is true only for the exact value "wrap".
						attrs2.putCellAttr(3180, "wrap".equals(value));
						continue;
					default:
						importer2.reportUnexpected("style:table-cell-properties", reader.getLocalName());
						continue;
				}
			}
		}
		OdfImporter importer4 = importer;
		XmlReader reader3 = importer.getReader();
		while (reader3.isAtElement("table-cell-properties"))
		{
			if ("background-image".equals(reader3.getLocalName()))
			{
				importer4.reportUnsupported(1, true, "style:table-cell-properties");
			}
			else
			{
				reader3.skipElement();
			}
		}
		TableCellStyleHolder holder3 = holder;
		CellAttributes attrs3 = attrs;
		ListStyleList listStyleList = holder3.getStyleStack();
		Bounds3 bounds3 = holder3.getFormatState();
		// After all attributes are read, the borders and paddings collected by the shared handlers
		// are applied per side: top, left, bottom and right.
		applyCellProperty(attrs3, listStyleList.getTopBorder(), 3110, bounds3.getTop(), 3070);
		applyCellProperty(attrs3, listStyleList.getLeftBorder(), 3130, bounds3.getLeft(), 3080);
		applyCellProperty(attrs3, listStyleList.getBottomBorder(), 3120, bounds3.getBottom(), 3090);
		applyCellProperty(attrs3, listStyleList.getRightBorder(), 3140, bounds3.getRight(), 3100);
		if (attrs.getCount() > 0)
		{
			holder.setCellStyle(attrs);
		}
	}
	
	/**
	 * A null border and a zero padding add nothing; for example, a left padding of 0.0 leaves
	 * attribute 3080 unset.
	 */
	private static void applyCellProperty(CellAttributes attrs, BorderStyle2 border, int borderAttr, double padding, int paddingAttr)
	{
		if (border != null)
		{
			attrs.putCellAttr(borderAttr, BorderStyle2.createDefaultLine(border));
		}
		if (!MathHelper.isZero(padding))
		{
			attrs.putCellAttr(paddingAttr, Adapters.boxDouble(padding));
		}
	}
	
	/**
	 * Only the break attributes are reported and the three width attributes stored; widths that
	 * are absent keep their Integer.MIN_VALUE default, and the mode stays 0.
	 */
	static void parseTableColumnProperties(OdfImporter importer, TableColumnProperties props)
	{
		XmlReader reader = importer.getReader();
		while (reader.moveNext())
		{
			switch (styleAttributeNames.indexOf(reader.getLocalName()))
			{
				case 0:
				case 1:
					importer.reportUnsupported(256, false, "style:table-column-properties");
					continue;
				case 38:
					props.setColumnWidth(LengthConverter.toPixels(reader.getValue()));
					continue;
				// The relative width goes through parseStarWidth, while the absolute width is
				// converted to pixels.
				case 39:
					props.setRelColumnWidth(LengthConverter.parseStarWidth(reader.getValue()));
					continue;
				case 40:
					props.setOptimalWidthMode(reader.getBoolValue() ? 2 : 1);
					continue;
				default:
					importer.reportUnexpected("style:table-column-properties", reader.getLocalName());
					continue;
			}
		}
	}
}
