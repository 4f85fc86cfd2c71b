/*
 * Holds an element's text:id and optional text:outline-level and round-trips them through XML.
 * readAttributes fills the fields, looking each attribute up by its written qualified name and
 * then by its prefix-resolved name. readXml then skips everything inside the element. writeXml
 * writes the id every time and the level only when it differs from the unset marker.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.names.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class IdOutlineEntry extends ElementBase {

    private String elementId;
    /**
     * Unsigned 32-bit value held in a long. 4294967295 (0xFFFFFFFF) marks "not set" and is the
     * default from initAttributeDefaults.
     */
    private long outlineLevel;

    private static final NameTable ATTRIBUTES = new NameTable(
            "text:id",
            "text:outline-level"
    );

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // A skipped child already leaves the reader on the next node, so only read again when nothing was skipped.
        for (boolean recognized = false; (recognized && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), elementName)); ) {
            recognized = false;
            if (reader.getNodeType() == 1) {
                switch (ATTRIBUTES.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        recognized = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean recognized = true;
            switch (ATTRIBUTES.indexOf(reader.getQualifiedName())) {
                case 0:
                    elementId = reader.getValue();
                    break;
                case 1:
                    // Masking with 0xFFFFFFFFL keeps the low 32 bits, so the stored level always
                    // lies in 0..4294967295. For example, a sign-extended -2 becomes 4294967294.
                    outlineLevel = XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                default:
                    recognized = false;
            }
            // Fall back to the attribute name with its namespace prefix resolved.
            if (!recognized)
            {
                // Repeats the same two cases, so an attribute matched only by its resolved name
                // sets the same field. If both forms appear, the later attribute wins.
                switch (ATTRIBUTES.indexOf(this.resolveQualifiedName(reader))) {
                    case 0:
                        elementId = reader.getValue();
                        break;
                    case 1:
                        outlineLevel = XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    public IdOutlineEntry(XmlReader reader) {
        this.readFrom(reader);
    }

    public IdOutlineEntry() {
        resetState();
    }

    @Override
    protected void initAttributeDefaults() {
        outlineLevel = (long) 4294967295L;
    }

    @Override
    protected void initChildElements() {
    }

    @Override
    protected void initTextContent() {
    }

    @Override
    public void writeXml(String namespaceUri, XmlWriter writer, String localName) {
        writer.writeStartElement(namespaceUri, localName, null);
        // The id has no presence check and is passed to the writer even when null.
        writer.writeAttributeString("text:id", elementId);
        // Compared under the same mask. An input of exactly 4294967295 equals the unset marker, so
        // it is dropped on write as if the attribute were absent.
        if ((outlineLevel & 0xFFFFFFFFL) != 4294967295L) {
            writer.writeAttributeString("text:outline-level", XmlConvert.formatUInt32(outlineLevel));
        }
        writer.writeEndElement();
    }
}
