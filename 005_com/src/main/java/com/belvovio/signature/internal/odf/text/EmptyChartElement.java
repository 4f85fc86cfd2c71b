/*
 * Models an XML element that keeps no attributes and no children. Reading consumes and discards
 * whatever children it has, and writing produces an empty element with the caller's prefix and
 * name. The switch in readXml has only a default branch, so every child is skipped whatever
 * emptyKeywords returns for its name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.thirdparty.office.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlWriter;

public class EmptyChartElement extends ElementBase {
    /**
     * Keywords table.
     */
    private static final NameTable emptyKeywords = new NameTable("");

    /**
     * Parses this element from XML.
     */
    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        int skipped = 0;
        // After a skip, the reader already sits on the next node, so read is bypassed unless the
        // document has ended.
        while (skipped != 0 && !reader.isEof() || reader.read()) {
            // node type 15 is an end element, 1 is an element
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName))
                break;

            skipped = 0;
            if (reader.getNodeType() == 1) {
                switch (emptyKeywords.lookup(reader.getLocalName())) {
                    default: {
                        // no child elements are known: skip every one
                        reader.skip();
                        skipped = 1;
                        break;
                    }
                }
                continue;
            }
        }
    }

    /**
     * Reads attributes data.
     */
    private void readAttributes(XmlReader reader) {
    }

    /**
     * Initializes a new instance with data from XML.
     */
    public EmptyChartElement(XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Initializes a new instance of the class.
     */
    public EmptyChartElement() {
        resetState();
    }

    @Override
    protected void initializeCollections() {
    }

    @Override
    protected void initializeDelegates() {
    }

    @Override
    protected void initializeRequiredElements() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        // Skipped children are not kept, so the output never has content between these two tags.
        writer.writeStartElement(prefix, localName, null);
        writer.writeEndElement();
    }
}
