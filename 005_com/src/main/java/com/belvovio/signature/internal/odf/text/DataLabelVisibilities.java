/*
 * Holds three optional on/off flags read from the seriesName, categoryName and value attributes,
 * and writes them back as "1" or "0". readXml parses only attributes; no child element is
 * recognized, so every child is skipped. Each flag is a byte, and an absent attribute leaves it at
 * the unset value, which writeXml leaves out. The element is written with attributes only.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;

public class DataLabelVisibilities extends ElementBase {
    private byte seriesName;
    private byte categoryName;
    /**
     * Read from and written to the attribute named value.
     */
    private byte showValue;

    @Override
    protected void readXml(XmlReader xmlReader) {
        // The reader must stand on this element's start tag, whose local name ends the child loop.
        final String startElementName = xmlReader.getLocalName();
        {
            parseAttributes(xmlReader);
            if (xmlReader.isEmptyElement()) {
                return;
            }
        }
        boolean localName = false;
        // After a skip the reader already stands on the next node, so it is not read again
        while ((localName && !xmlReader.isEof() || xmlReader.read()) && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), startElementName))) {
            localName = false;
            if (xmlReader.getNodeType() != 1) {
            }
            else {
                // The names in elementNames are attribute names, and the switch has only a default
                // branch. Every child element is therefore skipped, even one whose name matches an
                // attribute.
                switch (elementNames.indexOf(xmlReader.getLocalName())) {
                    default:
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
                    // parseBooleanValue turns the attribute text into the byte flag kept here.
                    seriesName = parseBooleanValue(xmlReader.getValue());
                    break;
                case 1:
                    categoryName = parseBooleanValue(xmlReader.getValue());
                    break;
                case 2:
                    showValue = parseBooleanValue(xmlReader.getValue());
                    break;
                default:
                    isKnownAttribute = false;
                    break;
            }
            if (!isKnownAttribute) {
                // Fall back to the namespace-resolved attribute name
                switch (elementNames.indexOf(resolveQualifiedName(xmlReader))) {
                    case 0:
                        seriesName = parseBooleanValue(xmlReader.getValue());
                        break;
                    case 1:
                        categoryName = parseBooleanValue(xmlReader.getValue());
                        break;
                    case 2:
                        showValue = parseBooleanValue(xmlReader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns the reader from the attributes to the element node before readXml checks
        // isEmptyElement.
        xmlReader.moveToElement();
    }

    public DataLabelVisibilities(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public DataLabelVisibilities() {
        resetState();
    }

    @Override
    protected void initializeFields() {
        // -1 marks an attribute that was not set
        seriesName = -1;
        categoryName = -1;
        showValue = -1;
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
        if (seriesName != -1) {
            // A set value other than 1 is written as "0". For example, 1 writes "1" and 0 writes
            // "0".
            xmlWriter.writeAttributeString("seriesName", seriesName == 1 ? "1" : "0");
        }
        if (categoryName != -1) {
            xmlWriter.writeAttributeString("categoryName", categoryName == 1 ? "1" : "0");
        }
        if (showValue != -1) {
            xmlWriter.writeAttributeString("value", showValue == 1 ? "1" : "0");
        }
        xmlWriter.writeEndElement();
    }

    public abstract static class SetHandler extends Delegate {
    }

    public abstract static class AddHandler extends Delegate {
    }

    /**
     * Indexes 0 to 2 match the three attributes handled in parseAttributes.
     */
    private static final NameTable elementNames = new NameTable("seriesName", "categoryName", "value");
}
