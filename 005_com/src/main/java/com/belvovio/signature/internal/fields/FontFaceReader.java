/*
 * Reads style font-face declarations. Each font-face child of font-face-decls has its attributes
 * collected, with the unsupported ones reported, and then its children walked. A face that has a
 * name records a name-to-family entry in the context and adds one FontInfo2 to the document.
 * Children other than font-face are skipped.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class FontFaceReader
{
	/**
	 * Order sets the switch index: 0 to 4 are read, 5 to 37 are reported as unsupported, and
	 * unlisted names are reported as unknown.
	 */
	private static final ElementNameTable fontFaceAttributes = new ElementNameTable("font-family", "name", "font-family-generic", "font-pitch", "font-charset", "font-adornments", "accent-height", "alphabetic", "ascent", "bbox", "cap-height", "descent", "font-size", "font-stretch", "font-style", "font-variant", "font-weight", "hanging", "ideographic", "mathematical", "overline-position", "overline-thickness", "panose-1", "slope", "stemh", "stemv", "strikethrough-position", "strikethrough-thickness", "underline-position", "underline-thickness", "unicode-range", "units-per-em", "v-alphabetic", "v-hanging", "v-ideographic", "v-mathematical", "widths", "x-height");

	/// <summary>
	/// Reads font faces.
	/// </summary>
	/// <param name="context">Revision reader context</param>
	static void parseFontFaces(RevisionContext context)
	{
		RevisionXmlReader reader = context.getReader();
		while (reader.moveToNextChild("font-face-decls"))
		{
			if (!"font-face".equals(reader.getLocalName()))
			{
				reader.skip();
				continue;
			}

			String value, fontFamily = null, fontFaceName = null, familyGeneric = null, pitch = null, charset = null;
			RevisionXmlReader attributeReader = context.getReader();
			while (attributeReader.moveToNextAttribute())
			{
				value = attributeReader.getValue();
				switch (fontFaceAttributes.indexOf(attributeReader.getLocalName()))
				{
					case 0:
						// Quotes are removed and only the first comma-separated name is kept,
						// trimmed of spaces, so "'My Font', serif" gives "My Font".
						String[] splitted = StringHelper.split(attributeReader.getValue().replace("'", ""), ',');
						fontFamily = splitted.length > 0 ? StringHelper.trim(splitted[0], ' ') : null;
						break;
					case 1:
						fontFaceName = value;
						break;
					case 2:
						familyGeneric = value;
						break;
					case 3:
						pitch = value;
						break;
					case 4:
						// The charset is reported as unsupported but still kept, for the x-symbol
						// check below.
						context.warnUnsupported(256, false, "style:font-face");
						charset = value;
						break;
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
					case 17:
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
						context.warnUnsupported(256, false, "style:font-face");
						break;
					default:
						context.warnUnknownAttribute("font-face", attributeReader.getLocalName());
						break;
				}
			}
			RevisionXmlReader childReader = context.getReader();
			while (childReader.moveToNextChild("font-face"))
			{
				// Only these two child names are reported; every other child of the face is
				// skipped.
				if ("definition-src".equals(childReader.getLocalName()) || "font-face-src".equals(childReader.getLocalName()))
					context.warnUnsupported(256, true, "style:font-face");
				else
					context.getReader().skip();
			}

			// A face with no name attribute is read but then dropped.
			if (fontFaceName != null)
			{
				// The first face with a given name fixes its map entry, even a null family. A
				// later duplicate still adds its own FontInfo2.
				if (!context.getFontFamilies().containsKey(fontFaceName))
					context.getFontFamilies().put(fontFaceName, fontFamily);
				if (!StringHelper2.hasText(fontFamily))
					fontFamily = fontFaceName;
				FontInfo2 info = new FontInfo2(fontFamily);
				if (StringHelper2.hasText(familyGeneric))
					info.setFamily(AlignmentParser.parseFontFamily(familyGeneric));
				if (StringHelper2.hasText(pitch))
					info.setPitch(AlignmentParser.parseFontPitch(pitch));
				// Only "x-symbol" sets a charset, as 2; any other value leaves the default.
				if ("x-symbol".equals(charset))
					info.setCharset(2);
				context.getDocument().getFontInfos().add(info);
			}
		}
	}
}
