/*
 * Reads and writes an element with a fixed flag, a data style name, a time-value and text content.
 * The time value stays the raw attribute string and is written back unchanged, with no parsing.
 * Each attribute is written only when it was set, and child elements are skipped while text and
 * whitespace are joined into textContent.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.slides.impl.xmlparser.NameTable;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlWriter;

public class FixedTimeField extends ShapeElementBase {
    /**
     * -1 means absent; writeXml writes "true" only for 1 and "false" for any other value.
     */
    private byte fixedFlag;

    private String dataStyleName;

    /**
     * Not parsed or checked; null means the attribute was absent.
     */
    private String timeValue;

    private String textContent;

    private static final NameTable timeKeys = new NameTable("text:fixed", "style:data-style-name", "text:time-value");

    @Override
    protected void readXml(XmlReader xmlReader) {
        String elementName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean isContinue = false;
        // After skip() the reader is already on the next node, so isContinue reuses it instead of
        // calling read() and losing it.
        while (((isContinue == true) && (!xmlReader.isEof())) || (xmlReader.read())) {
            // Breaks when the node type is 15 and the local name equals elementName.
            if (!(((xmlReader.getNodeType() != 15) || (!StringUtils.equalsNullSafe(xmlReader.getLocalName(), elementName))))) {
                break;
            }
            isContinue = false;
            // child elements are skipped; text and whitespace nodes are appended
            if (xmlReader.getNodeType() == 1) {
                // Only default exists, so every child element is skipped, including ones whose
                // local names match the attribute names.
                switch (timeKeys.indexOf(xmlReader.getLocalName())) {
                    default:
                        xmlReader.skip();
                        isContinue = true;
                        continue;
                }
            } else if (((xmlReader.getNodeType() == 3) || (xmlReader.getNodeType() == 13)) || (xmlReader.getNodeType() == 14)) {
                textContent = StringUtils.concat(textContent, xmlReader.getValue());
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if (("xmlns".equals(xmlReader.getPrefix()))) {
                continue;
            }
            boolean isProcessed = true;
            // Each of the three attributes is matched by getName() first, with
            // resolveQualifiedName as the fallback below.
            switch (timeKeys.indexOf(xmlReader.getName())) {
                case 0:
                    fixedFlag = parseBooleanValue(xmlReader.getValue());
                    isProcessed = true;
                    break;
                case 1:
                    dataStyleName = xmlReader.getValue();
                    isProcessed = true;
                    break;
                case 2:
                    timeValue = xmlReader.getValue();
                    isProcessed = true;
                    break;
                default:
                    isProcessed = false;
                    break;
            }
            if (!isProcessed) {
                switch (timeKeys.indexOf(resolveQualifiedName(xmlReader))) {
                    case 0:
                        fixedFlag = parseBooleanValue(xmlReader.getValue());
                        break;
                    case 1:
                        dataStyleName = xmlReader.getValue();
                        break;
                    case 2:
                        timeValue = xmlReader.getValue();
                        break;
                }
            }
        }
        // Returns the reader to the element for the isEmptyElement check in readXml.
        xmlReader.moveToElement();
    }

    public FixedTimeField(XmlReader xmlReader) {
        super();
        readFrom(xmlReader);
    }

    public FixedTimeField() {
        super();
        resetState();
    }

    @Override
    protected void initDefaults() {
        // Only the flag needs a marker; the string fields stay null until read.
        fixedFlag = -1;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initChildren() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String localname) {
        xmlWriter.writeStartElement(prefix, localname, null);
        // Written as "true" only for 1, and skipped entirely while the flag is -1.
        if (fixedFlag != -1) {
            xmlWriter.writeAttributeString("text:fixed", (((fixedFlag == 1) ? "true" : "false")));
        }
        if (dataStyleName != null) {
            xmlWriter.writeAttributeString("style:data-style-name", dataStyleName);
        }
        if (timeValue != null) {
            xmlWriter.writeAttributeString("text:time-value", timeValue);
        }
        if (textContent != null) {
            xmlWriter.writeString(textContent);
        }
        xmlWriter.writeEndElement();
    }
}
