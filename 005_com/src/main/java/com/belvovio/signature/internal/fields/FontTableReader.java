/*
 * Reads a font table part into the document's FontCollection. readFontTable returns early when the
 * document model is empty or no part reader is created for the font table path. Otherwise it walks
 * the children of "fonts" and builds a FontInfo2 from the child elements of each "font" element.
 * Each font is added to the collection, and the reader is popped at the end. Embedded font
 * children are resolved by relationship id to raw part bytes, which are cached and attached to the
 * font as block data.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class FontTableReader {
    // The indices of these keywords are used by the switch statements below.
    private static final ElementNameTable fontKeywords = new ElementNameTable(
            "font",
            "altName", "panose1", "charset",
            "family", "notTrueType", "pitch",
            "sig", "embedRegular", "embedBold", "embedItalic",
            "embedBoldItalic", "usb0", "usb1", "usb2",
            "usb3", "csb0", "csb1");

	/**
	 * popReader is reached only after a part reader was created, because neither early return
	 * calls it.
	 */
	static void readFontTable(AbstractDocumentReader inlineReader) throws Exception {
		if (inlineReader.getDocumentModel().isEmpty()) {
			return;
		}

		WmlElementReader tableReader;
		// Open the xml.
		String path = inlineReader.getStyleCache().getFontTablePath();
		if ((tableReader = inlineReader.createPartReader(path)) == null) {
			return;
		}

		FontCollection fonts = inlineReader.getStyles().getFontCollection();
		// Only "font" children are turned into fonts; any other child of "fonts" is skipped as a
		// whole.
		while (tableReader.nextElement("fonts")) {
			switch (fontKeywords.indexOf(tableReader.getLocalName())) {
				case 0:
					WmlElementReader xmlReader = inlineReader.getSettings();
					// A font without a "name" attribute is still built, with an empty name.
					FontInfo2 currentFont = new FontInfo2(xmlReader.getAttribute("name", ""));
					while (xmlReader.nextElement("font")) {
						switch (fontKeywords.indexOf(xmlReader.getLocalName())) {
							case 1:
								currentFont.setAltName(xmlReader.getAttribute("val", null));
								break;
							case 2:
								currentFont.setPanose(
										ValueConverter.toPaddedBytes(xmlReader.getAttribute("val", null), 10));
								break;
							case 3:
								String value = null;
								// A non-empty "val" is parsed with parseHexInt. Only when it is
								// absent or blank is the "characterSet" attribute stored as a
								// name, which also resets the field factory's cache.
								if (StringHelper2.hasText(value = xmlReader.getAttribute("val", null))) {
									currentFont.setCharset(ValueConverter.parseHexInt(value));
								} else {
									String value2 = null;
									if (StringHelper2.hasText(value2 = xmlReader.getAttribute("characterSet", ""))) {
										currentFont.setCharsetName(value2);
										inlineReader.getFieldFactory().resetCache();
									}
								}
								break;
							case 4:
								currentFont.setFamily(Base64Encoder
										.parseFamily(xmlReader.getAttribute("val", null)));
								break;
							case 5:
								// The element is notTrueType, so the true-type flag is set to the
								// inverse of its boolean attribute.
								currentFont.isTrueType(!xmlReader.readBoolAttribute());
								break;
							case 6:
								currentFont.setPitch(EnumParser.parsePitch(xmlReader.getAttribute("val", null)));
								break;
							case 7:
								// A fresh 24-byte signature holds six 4-byte slots in keyword
								// order: usb0 to usb3 at offsets 0, 4, 8 and 12, then csb0 and
								// csb1 at 16 and 20. For example, csb1 fills bytes 20 to 23.
								currentFont.setFontSignature(new byte[24]);
								while (xmlReader.moveNextChild()) {
									switch (fontKeywords.indexOf(xmlReader.getLocalName())) {
										case 12:
											ValueConverter.writeHexBytesReversed(xmlReader.getValue(),
													currentFont
															.getFontSignature(),
													0);
											break;
										case 13:
											ValueConverter.writeHexBytesReversed(xmlReader.getValue(),
													currentFont
															.getFontSignature(),
													4);
											break;
										case 14:
											ValueConverter.writeHexBytesReversed(xmlReader.getValue(),
													currentFont
															.getFontSignature(),
													8);
											break;
										case 15:
											ValueConverter.writeHexBytesReversed(xmlReader.getValue(),
													currentFont
															.getFontSignature(),
													12);
											break;
										case 16:
											ValueConverter.writeHexBytesReversed(xmlReader.getValue(),
													currentFont
															.getFontSignature(),
													16);
											break;
										case 17:
											ValueConverter.writeHexBytesReversed(xmlReader.getValue(),
													currentFont
															.getFontSignature(),
													20);
											break;
										default:
											xmlReader.getLocalName();
											break;
									}
								}

								break;
							case 8:
								// Block types 0 to 3 follow embedRegular, embedBold, embedItalic
								// and embedBoldItalic.
								readEmbeddedFont(inlineReader, xmlReader, currentFont, 0);
								break;
							case 9:
								readEmbeddedFont(inlineReader, xmlReader, currentFont, 1);
								break;
							case 10:
								readEmbeddedFont(inlineReader, xmlReader, currentFont, 2);
								break;
							case 11:
								readEmbeddedFont(inlineReader, xmlReader, currentFont, 3);
								break;
							default:
								xmlReader.skipElement();
								break;
						}
					}

					// The font is added only after all of its child elements have been consumed.
					fonts.addFont(currentFont);
					break;
				default:
					tableReader.skipElement();
					break;
			}
		}

		inlineReader.popReader();
	}

	/**
	 * The part bytes are looked up by the "id" attribute, and "subsetted" defaults to false. The
	 * bytes are cached through the reader and attached with a fixed value of 1 alongside the block
	 * type.
	 */
	private static void readEmbeddedFont(AbstractDocumentReader inlineReader, WmlElementReader xmlReader,
										 FontInfo2 currentFont, int blockType) {
		String relId;
		String key;
		boolean isSubset;
		relId = xmlReader.getAttribute("id", null);
		key = xmlReader.getAttribute("fontKey", null);
		isSubset = xmlReader.getBoolAttribute("subsetted", false);

		byte[] embeddedBytes = inlineReader.getRawPartBytes(relId);

		// When a "fontKey" is present, the bytes are transformed in place with that key before
		// caching; without it, they are used as stored.
		if (key != null) {
			ShapeUtils.unobfuscate(embeddedBytes, key);
		}

		currentFont.addBlockData(inlineReader.cacheBytes(embeddedBytes), 1, blockType, isSubset);
	}
}
