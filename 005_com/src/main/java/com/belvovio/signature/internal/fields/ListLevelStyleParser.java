/*
 * Copies the attributes of a list-level-properties element from the revision reader onto a
 * ListItemFormat. Spacing lengths are held in locals and are combined into the tab left margin and
 * indent only after every attribute has been read. Width and height go into the list definition's
 * property map only when a definition exists. When the position-and-space-mode attribute appears,
 * whatever its value, the nested list-level-label-alignment child is read next, and its values
 * override the margin, indent, tab position and trailing character set earlier.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

final class ListLevelStyleParser
{
	/**
	 * The switch cases below depend on positions in this table, so inserting or reordering names
	 * changes which case handles an attribute.
	 */
	private static final ElementNameTable knownAttributeNames = new ElementNameTable("space-before", "min-label-width", "min-label-distance", "text-align", "width", "height", "list-level-position-and-space-mode", "font-name", "vertical-pos", "vertical-rel", "y", "list-tab-stop-position", "text-indent", "margin-left", "label-followed-by");

	static void applyListLevelStyle(RevisionContext context, ListItemFormat format)
	{
		// Defaults to 1; only label-followed-by in the label-alignment child can change it,
		// because the first loop reports that name as unknown.
		format.setTrailingCharacter(1);
		int num = 0;
		int num2 = 0;
		int num3 = 0;
		boolean flag = false;
		RevisionXmlReader reader = context.getReader();
		while (reader.hasNextAttribute())
		{
			String value = reader.getValue();
			switch (knownAttributeNames.indexOf(reader.getLocalName()))
			{
			case 0:
				num = LengthConverter.toPixels(value);
				break;
			case 1:
				num2 = LengthConverter.toPixels(value);
				break;
			case 2:
				num3 = LengthConverter.toPixels(value);
				break;
			case 3:
				if ("start".equals(value))
				{
					context.reportAttribute(256, "style:list-level-properties", "fo:text-align", value);
				}
				format.setAlignment(AlignmentParser.parseAlignment(value));
				break;
			case 4:
				if (format.hasDefinition())
				{
					format.getListDefinition().getProperties().put(4131, LengthConverter.toPoints(value));
				}
				break;
			case 5:
				if (format.hasDefinition())
				{
					format.getListDefinition().getProperties().put(4132, LengthConverter.toPoints(value));
				}
				break;
			case 6:
				flag = true;
				break;
			case 7:
			case 8:
			case 9:
			case 10:
				context.reportElement(256, false, "style:list-level-properties");
				break;
			default:
				context.reportUnknownAttribute("style:list-level-properties", reader.getLocalName());
				break;
			}
		}
		// Example: alignment 2 with min-label-width 40, min-label-distance 10 and a current indent
		// of 0 gives margin 40 and indent 40-10-0=30; a zero width keeps the old margin.
		if (format.getAlignment() == 2)
		{
			if (num2 != 0)
			{
				format.getTabs().setLeftMargin(num2);
			}
			format.getTabs().setIndent(num2 - num3 - format.getTabs().getIndent());
		}
		else
		{
			// Otherwise space-before 20 and min-label-width 40 give margin 60, and the indent
			// becomes 20 minus the current indent; a zero sum leaves the margin unchanged.
			if (num + num2 != 0)
			{
				format.getTabs().setLeftMargin(num + num2);
			}
			format.getTabs().setIndent(num - format.getTabs().getIndent());
		}
		if (!flag)
		{
			return;
		}
		// Position-and-space mode: the label layout comes from the nested list-level-label-alignment element.
		reader = context.getReader();
		// Children other than the label-alignment element are skipped, so the reader keeps
		// advancing through the properties element.
		while (reader.isElement("list-level-properties"))
		{
			if ("list-level-label-alignment".equals(reader.getLocalName()))
			{
				RevisionXmlReader reader2 = context.getReader();
				while (reader2.hasNextAttribute())
				{
					String value = reader2.getValue();
					switch (knownAttributeNames.indexOf(reader2.getLocalName()))
					{
					case 11:
						format.setTabPosition(LengthConverter.toPoints(value));
						break;
					case 12:
						if (value.endsWith("%"))
						{
							context.reportAttribute(256, "style:list-level-label-alignment", "fo:text-indent", "percent");
						}
						format.getTabs().setIndent(LengthConverter.toPixels(value));
						break;
					case 13:
						format.getTabs().setLeftMargin(LengthConverter.toPixels(value));
						break;
					case 14:
						format.setTrailingCharacter(AlignmentParser.parseTrailingCharacter(value));
						break;
					default:
						context.reportUnknownAttribute("style:list-level-label-alignment", reader2.getLocalName());
						break;
					}
				}
			}
			else
			{
				reader.skipElement();
			}
		}
	}
}
