/*
 * Reads and writes a currency-symbol element, which holds its number:language and number:country
 * attributes plus the text it contains. readXml takes the attributes first, then gathers text
 * nodes up to the matching end tag and skips any child elements. writeXml emits the same
 * attributes and text, and leaves out whatever is still null.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.presentation.ms.System.Xml.XmlWriter;

public class CurrencySymbolStyle
        extends ElementBase {
    private String language;
    private String country;
    private String text;

    /**
     * The case numbers in readAttributes are positions in this table, so "number:language" is 0
     * and "number:country" is 1.
     */
    private static final NameTable propertyNames = new NameTable(
            // attributes
            "number:language", "number:country");

    @Override
    protected void readXml(XmlReader reader) {
        // Saved so the loop below can stop at the end tag that carries this element's name.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        boolean readNext = false;
        // stop at the end element (node type 15) that closes this element
        while ((readNext && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15
                || !StringUtils.equals(reader.getLocalName(), elementName))) {
            readNext = false;
            if (reader.getNodeType() == 1) { // element
                switch (propertyNames.indexOf(reader.getLocalName())) {
                    // No child element is known here, so each one is skipped whole. skip() already
                    // leaves the reader on the next node, so readNext stops the loop condition
                    // from reading past it, and continue keeps that node out of the text check
                    // below.
                    default:
                        reader.skip();
                        readNext = true;
                        continue;
                }
            }
            // text, whitespace and significant whitespace form the symbol text
            if (reader.getNodeType() == 3 ||
                    reader.getNodeType() == 13 ||
                    reader.getNodeType() == 14) {
                // Text pieces, whitespace included, are joined in document order, so text split
                // around a skipped child element ends up as one string.
                text = StringUtils.concat(text, reader.getValue());
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;

            boolean readNext = true;
            switch (propertyNames.indexOf(reader.getName())) {
                case 0: // number:language
                    language = reader.getValue();
                    break;

                case 1: // number:country
                    country = reader.getValue();
                    break;

                default:
                    readNext = false;
                    break;
            }
            if (readNext) continue;

            // The name as written matched nothing, so the lookup is retried with the name
            // resolveQualifiedName gives; an attribute that matches neither lookup is ignored.
            switch (propertyNames.indexOf(resolveQualifiedName(reader))) {
                case 0: // number:language
                    language = reader.getValue();
                    break;

                case 1: // number:country
                    country = reader.getValue();
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node so readXml can test
        // isEmptyElement and read on from there.
        reader.moveToElement();
    }

    public CurrencySymbolStyle(XmlReader reader) {
        readFrom(reader);
    }

    public CurrencySymbolStyle() {
        resetState();
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initComplete() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        if (language != null)
            writer.writeAttributeString("number:language", language);
        if (country != null)
            writer.writeAttributeString("number:country", country);
        if (text != null)
            writer.writeString(text);

        writer.writeEndElement();
    }
}
