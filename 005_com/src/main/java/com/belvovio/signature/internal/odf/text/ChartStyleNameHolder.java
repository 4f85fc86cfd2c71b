/*
 * Keeps a single value, the chart:style-name attribute, for an XML element it parses from an
 * XmlReader and later serialises with an XmlWriter. Parsing reads attributes through
 * readAttributes and then skips each child subtree until the closing node of the same name, so
 * child content is discarded. On output the element gets the prefix and local name the caller
 * passes, and the attribute appears only if a value is held.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.helpers.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class ChartStyleNameHolder extends ElementBase {
    private static final NameTable ATTRIBUTE_NAMES;

    static {
        // One entry at index 0; attribute matching uses that position, while child element names
        // never hit it and are always skipped.
        ATTRIBUTE_NAMES = new NameTable("chart:style-name");
    }

    private String styleName;

    @Override
    protected void readXml(final XmlReader reader) {
        final String text;
        // Captured while the reader still stands on the start element; it is the name the loop
        // compares end nodes against.
        text = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After skip() the reader already stands on the next node, so read() is not called again.
        boolean skipped = false;
        // Runs until a type 15 node with the captured local name, or until the input ends;
        // whole-subtree skipping of children keeps an inner element with the same name from
        // stopping the walk.
        while (((skipped && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), text))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                switch (ChartStyleNameHolder.ATTRIBUTE_NAMES.lookup(reader.getLocalName())) {
                    default: {
                        reader.skip();
                        skipped = true;
                        break;
                    }
                }
            }
        }
    }

    private void readAttributes(final XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Attributes with the xmlns prefix declare namespaces and are passed over.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean matched = true;
            switch (ChartStyleNameHolder.ATTRIBUTE_NAMES.lookup(xmlReader.getName())) {
                case 0: {
                    this.styleName = xmlReader.getValue();
                    break;
                }
                default: {
                    matched = false;
                    break;
                }
            }
            if (!matched) {
                // When the name as written does not match, the name produced by
                // resolveQualifiedName is tried; if that misses as well the attribute is dropped.
                switch (ChartStyleNameHolder.ATTRIBUTE_NAMES.lookup(this.resolveQualifiedName(xmlReader))) {
                    case 0: {
                        this.styleName = xmlReader.getValue();
                        break;
                    }
                    default: {
                        continue;
                    }
                }
            }
        }
        // Leaves the attribute list and returns to the element node, which readXml needs before it
        // checks isEmptyElement and reads on.
        xmlReader.moveToElement();
    }

    public ChartStyleNameHolder(final XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    public ChartStyleNameHolder() {
        this.resetState();
    }

    @Override
    protected void initCollections() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    public void writeXml(final String s, final XmlWriter xmlWriter, final String s2) {
        xmlWriter.writeStartElement(s, s2, null);
        // Stays null unless an attribute was read or set, so writing a fresh instance gives a bare
        // element.
        if (this.styleName != null) {
            xmlWriter.writeAttributeString("chart:style-name", this.styleName);
        }
        xmlWriter.writeEndElement();
    }

    public abstract static class AddStockLossMarkerDelegate extends Delegate {
    }

    public abstract static class SetStockLossMarkerDelegate extends Delegate {
    }
}
