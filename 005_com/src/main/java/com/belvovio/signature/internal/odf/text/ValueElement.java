/*
 * Holds one unsigned 32-bit value read from the val attribute and writes it back as val. readXml
 * parses the attributes and then skips every child element, since none is recognized. writeXml
 * always emits the attribute on an otherwise empty element.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;

public class ValueElement extends ElementBase {
    /**
     * Holds the val attribute. It is a long so the full unsigned 32-bit range fits.
     */
    private long uniqueId;

    @Override
    protected void readXml(XmlReader xmlReader) {
        // The reader must stand on this element's start tag. Its local name ends the child loop.
        final String startElementName = xmlReader.getLocalName();
        {
            parseAttributes(xmlReader);
            if (xmlReader.isEmptyElement()) {
                return;
            }
        }
        // The loop ends at end of input or at the node of type 15 named like startElementName.
        boolean localName = false;
        // After a skip the reader already stands on the next node, so it is not read again
        while ((localName && !xmlReader.isEof() || xmlReader.read()) && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), startElementName))) {
            localName = false;
            if (xmlReader.getNodeType() != 1) {
            }
            else {
                switch (elementNames.indexOf(xmlReader.getLocalName())) {
                    default:
                        // Every child element is skipped with its subtree, since the switch has
                        // only a default branch.
                        xmlReader.skip();
                        localName = true;
                        break;
                }
            }
        }
    }
    
    private void parseAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations are ignored.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean isKnownAttribute = true;
            switch (elementNames.indexOf(xmlReader.getName())) {
                case 0:
                    // The mask keeps the low 32 bits as a non-negative long, so a 32-bit result of
                    // -1 is stored as 4294967295.
                    uniqueId = XmlConvert.toUInt32(xmlReader.getValue()) & 4294967295L;
                    break;
                default:
                    isKnownAttribute = false;
                    break;
            }
            if (!isKnownAttribute) {
                // Fall back to the namespace-resolved attribute name
                switch (elementNames.indexOf(resolveQualifiedName(xmlReader))) {
                    case 0:
                        uniqueId = XmlConvert.toUInt32(xmlReader.getValue()) & 4294967295L;
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns the reader to the element node so readXml's isEmptyElement check applies to the
        // element, not an attribute.
        xmlReader.moveToElement();
    }

    public ValueElement(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public ValueElement() {
        resetState();
    }

    @Override
    protected void initializeFields() {
    }

    @Override
    protected void initializeDelegates() {
    }

    @Override
    protected void completeInitialization() {
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter xmlWriter, String tagName) {
        xmlWriter.writeStartElement(nsPrefix, tagName, null);
        // val is written every time, and there is no unset marker. An element that never parsed
        // val still writes whatever uniqueId holds.
        xmlWriter.writeAttributeString("val", XmlConvert.toString(uniqueId));
        xmlWriter.writeEndElement();
    }

    public abstract static class SetHandler extends Delegate {
    }

    public abstract static class AddHandler extends Delegate {
    }

    /**
     * Index 0 is the val attribute used by parseAttributes. No child name is listed.
     */
    private static final NameTable elementNames = new NameTable("val");
}
