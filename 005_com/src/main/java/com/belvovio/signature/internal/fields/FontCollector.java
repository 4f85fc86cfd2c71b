/*
 * Gathers the font names a document uses into a caller-supplied collection, and applies the
 * document's font table to each run property set it visits. collectFontNames first stores the
 * table and the collection in fields. It then passes itself to the document's accept, so the
 * inherited traversal can feed each property set to processProperty. Afterwards it adds the
 * non-empty table names for a fixed key list, plus the default Ascii font name. When the
 * collection is null, no names are gathered, but the font table is still applied.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ObjectCollection;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class FontCollector extends SprmVisitor
	{
		private static int[] fontSprmIds = new int[]
		{
			230, 270, 235, 240
		};
		private FontNameTable fontTable;
		private ObjectCollection fontNames;

		final void collectFontNames(DrawingDocument document, ObjectCollection fontNames) throws Exception
		{
			// Both fields must be set before accept, because processProperty reads them during the
			// traversal.
			fontTable = document.getFontNameTable();
			this.fontNames = fontNames;
			document.accept(this);
			if (this.fontNames != null)
			{
				// Add all named fonts.
				if (fontTable != null)
				{
					// Each key is looked up as a font id in the table, and a name is added only
					// when it has text.
					int[] keys = RunProperties2.lineBreakKeys;
					int count = keys.length;
					for (int index = 0; index < count; index++)
					{
						int id = keys[index];
						String fontName;
						if (StringHelper2.hasText(fontName = fontTable.getFontName(id)))
						{
							this.fontNames.add(fontName);
						}
					}
				}

				// Add the default Ascii font.
				this.fontNames.add(RunProperties2.getDefaultAsciiFontName());

				RunProperties2.getDefaultAttr(270);
				RunProperties2.getDefaultAttr(230);
				RunProperties2.getDefaultAttr(235);
				RunProperties2.getDefaultAttr(230);
				RunProperties2.getDefaultAttr(240);
				RunProperties2.getDefaultAttr(230);
			}
		}

		@Override
		protected final void processProperty(RunProperties2 properties)
		{
			if (properties == null)
			{
				return;
			}

			if (fontNames != null)
			{
				addFontNames(properties);
				if (properties.hasRevisionItems())
				{
					// The original formatting held by the revision set is scanned as well, so
					// fonts from before the change are also collected.
					addFontNames((RunProperties2) properties.getRevisionSet().getOriginal());
				}
			}
			// This runs even when fontNames is null, so the table is applied whether or not names
			// are collected.
			ShapeUtils.applyFontTable(properties, fontTable);
		}

		private void addFontNames(RunProperties2 properties)
		{
			NamedObject font;
			// Only the four ids in fontSprmIds are checked, and only values set locally on these
			// properties count.
			for (int id : fontSprmIds)
			{
				if ((font = (NamedObject) properties.getLocalValue(id)) != null)
				{
					fontNames.add(NamedObject.resolveName(font, fontTable));
				}
			}
		}
	}
