package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.util.NameTable;

/**
 * Element holding a required a:cont effect container.
 */
public class EffectContainerElement extends ElementBase {
    /**
     * Initializes a new instance of the {@code EffectContainerElement} class from XML.
     *
     * @param xmlReader the reader positioned on the element
     */
    public EffectContainerElement(XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    /**
     * Initializes a new instance of the {@code EffectContainerElement} class.
     */
    public EffectContainerElement() {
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

    /**
     * writeXml calls container without a null check, so this must leave it set.
     */
    @Override
    protected void initRequiredFields() {
        // Fill the required fields.
        container = new EffectContainer();
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String tagName) {
        // The a:cont child is always written, even when it was never read or changed.
        writer.writeStartElement(prefix, tagName, null);
        // Required properties.
        container.writeXml("a", writer, "cont");
        writer.writeEndElement();
    }

    /**
     * Reads a element object from XML.
     */
    @Override
    protected void readXml(XmlReader xmlReader) {
        // The name is kept so the loop stops at a node of type 15 with this same local name.
        String tagName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing tag has no closing node, so the default container is kept.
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
                if ((wasSkipped && !flattenReader.isEof()) || flattenReader.read()) {
                    if (flattenReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(flattenReader.getLocalName(), tagName)) {
                        isAssigned = false;
                        switch (flattenReader.getNodeType()) {
                            case 1:

                                switch (NAMES.indexOf(flattenReader.getLocalName())) {
                                    case 0:
                                        // A repeated cont replaces the earlier one, so only the
                                        // last is kept.
                                        container = new EffectContainer(flattenReader);
                                        break;
                                    default:
                                        // Children other than cont are skipped and do not reappear
                                        // when written.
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

    private static final NameTable NAMES = new NameTable("cont");
    private EffectContainer container;
}
