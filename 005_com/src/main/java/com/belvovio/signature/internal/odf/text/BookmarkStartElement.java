/*
 * Reads and writes an element carrying an unsigned 32-bit "spid" number and a "bmkName" string.
 * readXml stores both attributes through readAttributes and skips any child elements until the
 * node of type 15 with the same local name. Unlike its sibling elements, this class applies no
 * defaults: initializeDefaults is empty, so an instance that never read these attributes holds 0
 * and null. writeXml always emits both attributes, whatever their values.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.helpers.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class BookmarkStartElement extends ShapeElementBase {
    /**
     * Value of the "spid" attribute.
     */
    private long bookmarkId;
    /**
     * Value of the "bmkName" attribute.
     */
    private String bookmarkName;
    private static final NameTable ATTRIBUTE_NAMES = new NameTable(
            "spid",
            "bmkName"
    );

    @Override
    protected void readXml(XmlReader xr) {
        String originalLocalName = xr.getLocalName();
        readAttributes(xr);
        if (xr.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node, so no read() is needed
        boolean skipped = false;
        // After skip() the reader is already past the child, so read() is not called again unless
        // the input has ended.
        while ((skipped && !xr.isEof() || xr.read())
                && (xr.getNodeType() != 15 || !StringUtils.equalsNullSafe(xr.getLocalName(), originalLocalName))) {
            skipped = false;
            if (xr.getNodeType() != 1)
                continue;
            xr.skip();
            skipped = true;
        }
    }

    /**
     * Each attribute is matched first by its raw name and then by its resolved qualified name;
     * "xmlns"-prefixed attributes and unknown names leave the fields unchanged.
     */
    private void readAttributes(XmlReader xr) {
        do {
            if (!xr.moveToNextAttribute())
                break;
            if ("xmlns".equals(xr.getPrefix()))
                continue;
            boolean parsed = true;
            switch (ATTRIBUTE_NAMES.lookup(xr.getName())) {
                case 0:
                    // The mask keeps only the low 32 bits and widens them without sign, so a
                    // 32-bit pattern of all ones is stored as 4294967295 rather than -1.
                    bookmarkId = XmlConvert.toUInt32(xr.getValue()) & 0xFFFFFFFFL;
                    break;
                case 1:
                    bookmarkName = xr.getValue();
                    break;
                default:
                    parsed = false;
                    break;
            }
            if (parsed)
                continue;
            // fall back to the resolved qualified name
            switch (ATTRIBUTE_NAMES.lookup(resolveQualifiedName(xr))) {
                case 0:
                    bookmarkId = XmlConvert.toUInt32(xr.getValue()) & 0xFFFFFFFFL;
                    break;
                case 1:
                    bookmarkName = xr.getValue();
                    break;
            }
        } while (true);
        // Puts the reader back on the element after the attribute walk so readXml's isEmptyElement
        // check applies to the element.
        xr.moveToElement();
    }

    public BookmarkStartElement(XmlReader xr) {
        readFrom(xr);
    }


    /**
     * Initializes a new instance of the {@link BookmarkStartElement} class.
     */
    public BookmarkStartElement() {
        resetState();
    }

    /**
     * No defaults are assigned here, so bookmarkId and bookmarkName keep their Java initial values
     * of 0 and null until attributes are read.
     */
    @Override
    protected void initializeDefaults() {
    }

    @Override
    protected void initializeDelegates() {
    }

    @Override
    protected void initializeChildren() {
    }


    @Override
    public void writeXml(String qName, XmlWriter xw, String localName) {
        xw.writeStartElement(qName, localName, null);
        // Both attributes are written unconditionally; "spid" uses XmlConvert.formatLong on the
        // widened value.
        xw.writeAttributeString("spid", XmlConvert.formatLong(bookmarkId));
        xw.writeAttributeString("bmkName", bookmarkName);
        xw.writeEndElement();
    }
}
