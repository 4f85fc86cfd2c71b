/*
 * Holds one table style element: a type, a size and an optional dxfId, all taken from attributes.
 * readXml reads them and skips any child element. writeXml always writes type, converted through
 * TableStyleElement2.toName, and writes size and dxfId only when they differ from their defaults.
 * TableStyles reads a list of these and writes each one back with a fixed prefix and element name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.external.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.external.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.external.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.external.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.external.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.external.office.slides.ms.System.Xml.XmlWriter;

public class TableStyleElement extends ElementBase {
    public abstract static class TableStyleElementCreator extends Delegate {
    }

    public abstract static class TableStyleElementAppender extends Delegate {
    }

    /**
     * type holds the value from TableStyleElement2.parse and goes back through toName on write.
     */
    private int type;
    /**
     * Defaults to 1, which writeXml treats as the value to omit.
     */
    private long size;
    private long dxfId;
    /**
     * Indexes 0 to 2 name the three attributes. readXml also looks child element names up here,
     * but no case handles them, so every child is skipped.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("type", "size", "dxfId");

    @Override
    protected void readXml(XmlReader reader) {
        String rootNodeName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean isFinished = false;
        // Node type 1 is an element, 15 an end element; a skip already moves to the next node
        while ((isFinished && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), rootNodeName))) {
            isFinished = false;
            if (reader.getNodeType() == 1)
                switch (ATTRIBUTE_NAMES.getIndex(reader.getLocalName())) {
                    default:
                        // Every child element lands here and is skipped along with its content, so
                        // only attributes carry data.
                        reader.skip();
                        isFinished = true;
                        break;

                }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean anyAttributeRead = true;
            switch (ATTRIBUTE_NAMES.getIndex(reader.getName())) {
                case 0:
                    this.type = TableStyleElement2.parse(reader.getValue());
                    break;

                case 1:
                    // Both numeric attributes are masked to their low 32 bits, so a stored value
                    // always lies between 0 and 4294967295.
                    this.size = 4294967295L & XmlConvert.toUInt32(reader.getValue());
                    break;

                case 2:
                    this.dxfId = 4294967295L & XmlConvert.toUInt32(reader.getValue());
                    break;

                default:
                    anyAttributeRead = false;
                    break;

            }
            if (anyAttributeRead)
                continue;
            // Second lookup, using the name from resolveQualifiedName, for attributes whose raw
            // name matched nothing.
            switch (ATTRIBUTE_NAMES.getIndex(resolveQualifiedName(reader))) {
                case 0:
                    this.type = TableStyleElement2.parse(reader.getValue());
                    break;

                case 1:
                    this.size = 4294967295L & XmlConvert.toUInt32(reader.getValue());
                    break;

                case 2:
                    this.dxfId = 4294967295L & XmlConvert.toUInt32(reader.getValue());
                    break;

            }
        }

        // Returns the reader to the element so readXml can test isEmptyElement and walk the
        // children.
        reader.moveToElement();
    }

    public TableStyleElement(XmlReader reader) {
        readFrom(reader);
    }

    public TableStyleElement() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // Unlike size and dxfId, type has no value that suppresses its attribute on write.
        this.type = 0;
        this.size = 1;
        // 4294967295 marks an unset dxfId
        this.dxfId = 4294967295L;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void onInitialized() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        writer.writeAttributeString("type", TableStyleElement2.toName(this.type));
        // Example: size 1 is left out and size 2 yields size="2". A dxfId of 5 yields dxfId="5",
        // while the unset default is omitted.
        if (1 != (4294967295L & this.size))
            writer.writeAttributeString("size", XmlConvert.toString(this.size));
        if (4294967295L != (4294967295L & this.dxfId))
            writer.writeAttributeString("dxfId", XmlConvert.toString(this.dxfId));
        writer.writeEndElement();
    }
}
