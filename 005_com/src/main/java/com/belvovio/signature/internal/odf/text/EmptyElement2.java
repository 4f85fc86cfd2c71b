package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.util.NameTable;

/**
 * Element without attributes or child elements.
 * Child elements found while reading are skipped.
 */
public class EmptyElement2 extends ElementBase {
    /**
     * Initializes a new instance of the {@code EmptyElement2} class from XML.
     *
     * @param xmlReader the reader positioned on the element
     */
    public EmptyElement2(XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    /**
     * Initializes a new instance of the {@code EmptyElement2} class.
     */
    public EmptyElement2() {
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
        // Always written with no attributes or content, whatever was met while reading.
        writer.writeStartElement(prefix, tagName, null);
        // No properties.
        writer.writeEndElement();
    }

    /**
     * Reads a element object from XML.
     */
    @Override
    protected void readXml(XmlReader xmlReader) {
        // The name is kept so the loop can stop at a node of type 15 with this same local name.
        String tagName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing tag has no closing node, and reading on would consume the parent's
        // content.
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
                // After a skip, the reader already stands on the next node, so that node is
                // examined unless input is exhausted. A false read() ends the loop.
                if ((wasSkipped && !flattenReader.isEof()) || flattenReader.read()) {
                    if (flattenReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(flattenReader.getLocalName(), tagName)) {
                        isAssigned = false;
                        switch (flattenReader.getNodeType()) {
                            case 1:

                                switch (NAMES.indexOf(flattenReader.getLocalName())) {
                                    default:
                                        // Every child element lands in default and is skipped
                                        // whole, so nothing inside is kept.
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
