/*
 * Reads a "style" element into a ShapeStyles object, with one reference object per known child
 * tag. The position of a tag in the name table chooses the reference type. The idx attribute is
 * stored as the index and nested color choices are read into the same object. Tags not in the
 * table are skipped, and a call made when the reader is not on a "style" element returns null
 * without reading.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

final class StyleReader extends ShapeTagMapper
{
    private WmlElementReader reader;

    private CompatibilityOptions context;

	/**
	 * Table order fixes the switch cases: 0 effectRef, 1 fillRef, 2 fontRef, 3 lnRef.
	 */
	private static final ElementNameTable styleRefNames = new ElementNameTable("effectRef", "fillRef", "fontRef", "lnRef");

	static ShapeStyles readStyles(WmlElementReader reader, CompatibilityOptions context)
    {
		// The reader must already be on the style element; otherwise nothing is consumed.
		if (!"style".equals(reader.getLocalName()))
		{
			return null;
		}

        StyleReader styleReader = new StyleReader(reader, context);

        ShapeStyles styles = new ShapeStyles();

		// Moves through the children until the end of the style element.
		while (reader.moveToNext("style"))
        {
			switch (styleRefNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    IndexedResolver fontRef = new IndexedResolver();

					// A missing idx gives index 0.
					fontRef.setIndex(reader.getIntAttribute("idx", 0));

					styleReader.readStyleChildren(fontRef);

					styles.setEffectRef(fontRef);
                    break;
                case 1:
                    SchemeIndex lineRef = new SchemeIndex();

					lineRef.setIndex(reader.getIntAttribute("idx", 0));

					styleReader.readStyleChildren(lineRef);

					styles.setFillRef(lineRef);
                    break;
                case 2:
                    SlotIndex fillRef = new SlotIndex();

					// The font reference parses its idx from a string through ShapeTypeMap, with
					// "" passed when the attribute is absent.
					fillRef.setIndex(ShapeTypeMap.parseIndex(reader.getStringAttribute("idx", "")));

					styleReader.readStyleChildren(fillRef);

					styles.setFontRef(fillRef);
                    break;
                case 3:
                    ArrowReference effectRef = new ArrowReference();

					effectRef.setIndex(reader.getIntAttribute("idx", 0));

					styleReader.readStyleChildren(effectRef);

					styles.setLnRef(effectRef);
                    break;
                default:
					// Unrecognised children are skipped so the loop can continue at the next
					// sibling.
					skipUnknownTag(reader);
					break;
            }
		}

		return styles;
	}

	/**
	 * Reads the children of the current reference element and passes each color choice that parses
	 * to setPart; children that return null are ignored.
	 */
	private void readStyleChildren(CloneableNode node)
    {
        // The tag name is captured before moving so the loop stops at this element's end and not
        // at a child's.
        String tagName = reader.getLocalName();

		while (reader.moveToNext(tagName))
        {
            ColorEntry choice;
			if ((choice = ColorReader.parseColorChoice(reader, context)) != null)
			{
				node.setPart(choice);
			}
		}
	}

	private StyleReader(WmlElementReader reader, CompatibilityOptions context)
    {
		this.reader = reader;

		this.context = context;
	}
}
