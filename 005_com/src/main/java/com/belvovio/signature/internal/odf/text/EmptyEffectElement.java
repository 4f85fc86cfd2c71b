package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.util.NameTable;

/**
 * Effect element without attributes or child elements.
 * Child elements found while reading are skipped.
 */
public class EmptyEffectElement extends ElementBase {
    /**
     * Initializes a new instance of the {@code EmptyEffectElement} class from XML.
     *
     * @param xmlReader the reader positioned on the element
     */
    public EmptyEffectElement(XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    /**
     * Initializes a new instance of the {@code EmptyEffectElement} class.
     */
    public EmptyEffectElement() {
        this.resetState();
    }

    /**
     * Sets the members to a default state.
     */
    @Override
    protected void initDefaults() {
    }

    /**
     * Creates the delegates; this element has none.
     */
    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initRequiredFields() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String tagName) {
        writer.writeStartElement(prefix, tagName, null);

        writer.writeEndElement();
    }

    /**
     * Reads a element object from XML.
     */
    @Override
    protected void readXml(XmlReader xmlReader) {
        // The name is captured before the reader moves, because the loop stops only at a node of
        // type 15 that carries this same local name.
        String tagName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing tag has no closing node to look for, so reading on would consume the
        // parent's content.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // Set after skip(): the reader already stands on the next node, so no read() is needed.
        boolean isAssigned = false;
        {
            XmlReader flattenReader = xmlReader;
            while (true) {
                boolean wasSkipped = isAssigned;
                isAssigned = true;
                // After a skip, the reader already stands on the following node, so that node is
                // examined as-is unless input is exhausted. A false read() ends the loop at end of
                // input.
                if ((wasSkipped && !flattenReader.isEof()) || flattenReader.read()) {
                    if (flattenReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(flattenReader.getLocalName(), tagName)) {
                        isAssigned = false;
                        switch (flattenReader.getNodeType()) {
                            case 1:

                                switch (NAMES.indexOf(flattenReader.getLocalName())) {
                                    default:
                                        // Every child element falls to default and is skipped
                                        // whole, so nothing inside this element survives a read
                                        // and write round trip.
                                        flattenReader.skip();
                                        isAssigned = true;
                                        break;
                                }
                                break;
                        }
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }
        }
    }

    /**
     * This element has no attributes to read.
     *
     * @param xmlReader the reader positioned on the element
     */
    private void readAttributes(XmlReader xmlReader) {
    }

    private static final NameTable NAMES = new NameTable("");
}
