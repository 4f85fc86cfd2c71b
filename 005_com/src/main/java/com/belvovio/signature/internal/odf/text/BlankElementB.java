/*
 * Parses an XML element but discards its attributes and children, then writes it out as an empty
 * element. readXml keeps the element's name, stops at once for a self-closing element, and
 * otherwise skips every child subtree until it meets the matching closing node. The read flag
 * carries the fact that skip() already advanced the reader into the next loop test. writeXml
 * writes only a start and end tag under the names its caller gives.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.api.presentation.pptx.utils.NameTable;

public class BlankElementB extends ElementBase {
    /**
     * Only the default case exists in the switch that uses this table, so any child element,
     * whatever its name, is skipped.
     */
    private static final NameTable attributeNames =
            new NameTable("");

    @Override
    protected void readXml(XmlReader xmlReader) {
        String name = xmlReader.getName();
        readAttributes(xmlReader);

        if (xmlReader.isEmptyElement()) {
            return;
        }

        // This flag is set after skip() so the next pass works on the node already under the
        // reader. If read() were called there as well, one node would be lost, possibly the
        // closing tag that ends the loop.
        boolean read = false;
        // After skip() the reader already stands on the next node.
        while ((read && !xmlReader.isEof() || xmlReader.read())) {
            read = false;
            // The name check lets a type 15 node for a nested element pass; only the one named
            // like this element breaks out.
            if ((xmlReader.getNodeType() == 15)
                    && (StringUtils.equalsNullSafe(xmlReader.getName(), name))) {
                break;
            }

            if (xmlReader.getNodeType() == 1) {
                switch (attributeNames.indexOf(xmlReader.getName())) {
                    default: {
                        xmlReader.skip();
                        read = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Read element attributes.
     *
     * @param xmlReader Xml reader
     */
    private void readAttributes(XmlReader xmlReader) {
    }

    /**
     * Initializes a new instance of the {@link BlankElementB} class.
     *
     * @param xmlReader Xml reader
     */
    public BlankElementB(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    /**
     * Initializes a new instance of the {@link BlankElementB} class.
     */
    public BlankElementB() {
        resetState();
    }

    @Override
    protected void initAttributes() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initElements() {
    }


    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String localName) {
        // No state is written, because none is kept. Every instance produces the same empty
        // element for a given prefix and local name.
        xmlWriter.writeStartElement(prefix, localName, null);
        xmlWriter.writeEndElement();
    }

}
