/*
 * Round-trips an element carrying a text:string-value and an optional text:outline-level.
 * Attributes are matched by name, with a second lookup on the prefix-resolved name. Inner nodes
 * are then consumed up to the element's end and discarded, since no child or text is kept. Writing
 * emits text:string-value unconditionally and text:outline-level only when it is not the unset
 * marker.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.names.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class StringOutlineEntry extends ElementBase {

    private String stringValue;
    /**
     * Unsigned 32-bit level stored in a long. 4294967295 means unset, and writeXml leaves the
     * attribute out for it.
     */
    private long outlineLevel;

    private static final NameTable ATTRIBUTES = new NameTable(
            "text:string-value",
            "text:outline-level"
    );

    @Override
    protected void readXml(XmlReader reader) {
        // Saved before readAttributes walks the attributes, so the loop's end test compares
        // against this element's own name.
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
            // Namespace declarations (xmlns prefix) are not fields of this element and are passed
            // over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean recognized = true;
            switch (ATTRIBUTES.indexOf(reader.getQualifiedName())) {
                case 0:
                    stringValue = reader.getValue();
                    break;
                case 1:
                    // The mask maps the parsed number into 0..4294967295. A parsed 4294967295
                    // becomes indistinguishable from "unset" and is not written back.
                    outlineLevel = XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                default:
                    recognized = false;
            }
            // Fall back to the attribute name with its namespace prefix resolved.
            if (!recognized)
            {
                switch (ATTRIBUTES.indexOf(this.resolveQualifiedName(reader))) {
                    case 0:
                        stringValue = reader.getValue();
                        break;
                    case 1:
                        outlineLevel = XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                }
            }
        }
        // Returns the reader to the element node, the position readXml expects for its
        // isEmptyElement check.
        reader.moveToElement();
    }

    public StringOutlineEntry(XmlReader reader) {
        this.readFrom(reader);
    }

    public StringOutlineEntry() {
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
        // Written with no null check, unlike the optional level.
        writer.writeAttributeString("text:string-value", stringValue);
        if ((outlineLevel & 0xFFFFFFFFL) != 4294967295L) {
            writer.writeAttributeString("text:outline-level", XmlConvert.formatUInt32(outlineLevel));
        }
        writer.writeEndElement();
    }
}
