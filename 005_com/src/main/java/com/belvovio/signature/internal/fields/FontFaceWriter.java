/*
 * Writes the document's font list as one office:font-face-decls element through the exporter's
 * shared XML writer. write opens the wrapper, hands each named font to writeFontInfo and closes
 * the wrapper, so every style:font-face lands inside it.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class FontFaceWriter {
    private OdtExporter context;

    FontFaceWriter(OdtExporter context) {
        this.context = context;
    }

    final void write() {
        XmlWriter xml = context.getXmlWriter();
        xml.startElement("office:font-face-decls");

        for (FontInfo2 font : context.getDocument().getFontFaces()) {
            // Fonts with a null or empty name get no entry at all.
            if (StringHelper2.isNotNullOrEmpty(font.getName())) {
                writeFontInfo(font);
            }
        }

        xml.endElement("office:font-face-decls");
    }

    private void writeFontInfo(FontInfo2 font) {
        XmlWriter xml = context.getXmlWriter();
        xml.startElement("style:font-face");

        xml.writeAttribute("style:name", font.getName());
        // The family attribute is the name passed through StringHelper.format with a single
        // placeholder.
        xml.writeAttribute("svg:font-family", StringHelper.format("{0}", font.getName()));

        xml.writeAttribute("style:font-pitch", AlignmentParser.toFontPitch(font.getPitch()));
        xml.writeAttribute("style:font-family-generic", AlignmentParser.toFontFamilyGeneric(font.getFamily()));

        // Only charset 2 adds a font-charset attribute; any other charset writes none.
        if (font.getCharset() == 2) {
            xml.writeAttribute("style:font-charset", "x-symbol");
        }

        xml.endElement("style:font-face");
    }
}
