/*
 * Models one sheet entry with four attributes, name, sheetId, state and r:id, and keeps no child
 * content. readXml fills the fields through readAttributes and skips any child elements. writeXml
 * writes the fields back, leaving out state when it still equals DEFAULT_STATE. state travels as
 * an int code: SheetVisibility.parse converts it on read and SheetVisibility.nameOf on write. The
 * getters and setters cover only name, sheetId and relId, so state changes only through parsing or
 * setDefaults.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.vendor.office.presentation.serialization.util.NameTable;

public class Sheet extends ElementBase {
    private String name;
    /**
     * Holds an unsigned 32-bit id in a long; it is 0 until a sheetId attribute is read or set.
     */
    private long sheetId;
    private int state;
    private String relId;
    /**
     * Code for "visible"; used both as the starting state and as the value that writeXml omits.
     */
    public static final int DEFAULT_STATE = SheetVisibility.parse("visible");

    @Override
    protected void readXml(com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlReader xmlReader) {
        String local = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // After skip() the reader already sits on the following node, so the flag makes the next
        // pass check isEOF rather than call read() again.
        boolean needNext = false;
        // Read child nodes until the matching end element (node type 15); elements (node type 1) are skipped
        while ((needNext && !xmlReader.isEOF() || xmlReader.read()) && (xmlReader.getNodeType() != 15 || !com.belvovio.signature.internal.vendor.office.presentation.ms.System.StringUtils.equalsNullSafe(xmlReader.getLocalName(), local))) {
            needNext = false;
            if (1 == xmlReader.getNodeType()) {
                switch (ATTRIBUTE_NAMES.indexOf(xmlReader.getLocalName())) {
                    default:
 {
                        xmlReader.skip();
                        needNext = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Indexes 0 to 3 map to name, sheetId, state and r:id in both switches below, so the order
     * must stay in step with the case labels. readXml also looks child element names up in this
     * table, but it has no case for any of them.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("name", "sheetId", "state", "r:id");

    private void readAttributes(com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlReader reader) {
        boolean handled;
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) { }
            else {
                handled = true;
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    case 0:
                    {
                        name = reader.getValue();
                        break;
                    }
                    case 1:
                    {
                        // The mask keeps the low 32 bits. If toUInt32 hands back a negative int
                        // such as -1, it is stored as 4294967295 rather than as a negative long.
                        sheetId = com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    }
                    case 2:
                    {
                        state = SheetVisibility.parse(reader.getValue());
                        break;
                    }
                    case 3:
                    {
                        relId = reader.getValue();
                        break;
                    }
                    default:
                    {
                        handled = false;
                        break;
                    }
                }
                // The r:id entry can only match directly when the prefix is literally r. Other
                // spellings reach this switch and are looked up with the name from
                // resolveQualifiedName, and names matched by neither lookup are dropped.
                if (!handled) {
                    switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                        case 0:
                        {
                            name = reader.getValue();
                            break;
                        }
                        case 1:
                        {
                            sheetId = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                            break;
                        }
                        case 2:
                        {
                            state = SheetVisibility.parse(reader.getValue());
                            break;
                        }
                        case 3:
                        {
                            relId = reader.getValue();
                            break;
                        }
                    }
                }
            }
        }
        // Returns the reader to the element so readXml's isEmptyElement check and child loop see
        // the element, not its last attribute.
        reader.moveToElement();
    }

    public Sheet(com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlReader reader) {
        super();
        readFrom(reader);
    }

    public Sheet() {
        super();
        resetState();
    }

    @Override
    protected void setDefaults() {
        // Only state gets a default here. name, relId and sheetId are not touched and keep
        // whatever value they already hold until read or set.
        state = DEFAULT_STATE;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void postInit() {
    }

    @Override
    public void writeXml(String variable, com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlWriter writer, String nodeName) {
        writer.writeStartElement(variable, nodeName, null);
        writer.writeAttributeString("name", name);
        // sheetId is always written, 0 included.
        writer.writeAttributeString("sheetId", com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlConvert.toString(sheetId));
        // Leaving out the default means a visible sheet has no state attribute in output. For
        // example, a parsed state of "visible" is read in and then not written back.
        if (state != DEFAULT_STATE) {
            writer.writeAttributeString("state", SheetVisibility.nameOf(state));
        }
        // r:id is written every time, even when relId is null.
        writer.writeAttributeString("r:id", relId);
        writer.writeEndElement();
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    public final long getSheetId() {
        return sheetId;
    }

    /**
     * No range check: a value above 4294967295 or below 0 is stored as given and later written
     * with XmlConvert.toString.
     */
    public final void setSheetId(long value) {
        sheetId = value;
    }

    public final String getRelId() {
        return relId;
    }

    public final void setRelId(String value) {
        relId = value;
    }

    public static abstract class SheetReader extends com.belvovio.signature.internal.vendor.office.presentation.ms.System.Delegate {
    }

    public static abstract class SheetFactory extends com.belvovio.signature.internal.vendor.office.presentation.ms.System.Delegate {
        public abstract Sheet createSheet();
    }
}
