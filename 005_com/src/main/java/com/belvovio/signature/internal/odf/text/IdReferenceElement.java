/*
 * Holds two unsigned 32-bit numbers taken from the "id" and "idx" attributes and written back as
 * those same attributes. Child elements are read past and thrown away. Both numbers are kept in
 * long fields so the whole unsigned range, 0 to 4294967295, fits without going negative.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.presentation.ms.System.Xml.XmlWriter;

/**
 * Represents ID reference.
 */
public class IdReferenceElement extends ElementBase {
    /**
     * Inner value storage
     */
    private long id;

    /**
     * Inner value storage
     */
    private long index;
    /**
     * Indices 0 and 1 are what the attribute switches test; the child switch has no cases, so
     * these names are not used for elements.
     */
    private static final NameTable nameTable = new NameTable("id", "idx");

    @Override
    protected void readXml(XmlReader reader) {
        String realName = reader.getName();
        readAttributes(reader);
        // The empty check comes after readAttributes has returned the reader to the element node.
        if (reader.isEmptyElement()) return;

        boolean empty = false;
        while ((!empty || !reader.isEof()) && !reader.read()) return;
        do {
            empty = false;
            // node type 15: end element
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), realName))
                break;

            // node type 1: element
            if (reader.getNodeType() != 1)
                continue;

            // With only a default branch, every child element is skipped and nothing from it is
            // stored.
            switch (nameTable.indexOf(reader.getName())) {
                default:
                    reader.skip();
                    empty = true;
                    break;
            }
        } while ((empty && !reader.isEof()) || reader.read());
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean found = true;
            switch (nameTable.indexOf(reader.getLocalName())) {
                case 0: // "id"
                    // The mask keeps just the low 32 bits; if the parse yields an int,
                    // "4294967295" arrives as -1, and the mask turns it back into 4294967295.
                    this.id = (XmlConvert.parseUnsignedInt(reader.getValue())) & 4294967295L;
                    break;
                case 1: // "idx"
                    this.index = (XmlConvert.parseUnsignedInt(reader.getValue())) & 4294967295L;
                    break;
                default:
                    found = false;
                    break;
            }

            if (found)
                continue;

            // A name that did not match locally gets a second lookup through resolveQualifiedName,
            // with the same parsing and masking.
            switch (nameTable.indexOf(resolveQualifiedName(reader))) {

                case 0: // "id"
                    this.id = (XmlConvert.parseUnsignedInt(reader.getValue())) & 4294967295L;
                    break;
                case 1: // "idx"
                    this.index = (XmlConvert.parseUnsignedInt(reader.getValue())) & 4294967295L;
                    break;
            }
        }


        // Returns to the element node so the caller's empty check and child reads start from the
        // element, not the last attribute.
        reader.moveToElement();
    }

    public IdReferenceElement(XmlReader reader) {
        readFrom(reader);
    }

    public IdReferenceElement() {
        resetState();
    }

    @Override
    protected void initCollections() {

    }

    @Override
    protected void initDelegates() {

    }

    @Override
    protected void initChildElements() {

    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Both attributes are always written; if one was missing on input, its field keeps
        // whatever value it held before the read.
        writer.writeAttributeString("id", XmlConvert.toXmlString(id));
        writer.writeAttributeString("idx", XmlConvert.toXmlString(index));
        writer.writeEndElement();
    }

    /**
     * Gets id.
     *
     * @return System.UInt32.
     */
    public final long getId() {
        return id;
    }

    /**
     * Sets id.
     *
     * @param value System.UInt32.
     */
    public final void setId(long value) {
        // The value is stored as given; the 32-bit mask is applied only when parsing an attribute.
        id = value;
    }

    /**
     * Gets index.
     *
     * @return System.UInt32.
     */
    public final long getIndex() {
        return index;
    }

    /**
     * Sets index.
     *
     * @param value System.UInt32.
     */
    public final void setIndex(long value) {
        index = value;
    }

    public abstract static class ElementCallback extends Delegate {
    }

    public abstract static class ElementFactory extends Delegate {
        public abstract IdReferenceElement createElement();
    }
}
