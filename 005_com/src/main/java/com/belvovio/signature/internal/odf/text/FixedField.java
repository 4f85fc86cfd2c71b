/*
 * Reads and writes an element that carries only an optional fixed flag and text content. readXml
 * reads the flag through readAttributes, then skips every child element and joins text and
 * whitespace nodes into textContent. writeXml writes the flag only when it was set, then the text,
 * under the prefix and local name the caller gives.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.slides.impl.xmlparser.NameTable;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlWriter;

public class FixedField extends ShapeElementBase {
    /**
     * -1 means absent; any other value is written as "true" only when it is 1.
     */
    private byte fixedFlag;

    /**
     * Remains null when no text node was read, and writeXml then writes no text.
     */
    private String textContent;

    private static final NameTable fixedKeys = new NameTable("text:fixed");

    @Override
    protected void readXml(XmlReader xmlReader) {
        String elementName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean isContinue = false;
        // Once skip() has moved past a child, isContinue reuses the node it landed on instead of
        // calling read() again.
        while (((isContinue == true) && (!xmlReader.isEof())) || (xmlReader.read())) {
            // Breaks when the node type is 15 and the local name equals elementName.
            if (!(((xmlReader.getNodeType() != 15) || (!StringUtils.equalsNullSafe(xmlReader.getLocalName(), elementName))))) {
                break;
            }
            isContinue = false;

            // child elements are skipped; text and whitespace nodes are appended
            if (xmlReader.getNodeType() == 1)
            {
                // With only a default branch, every child element is skipped.
                switch (fixedKeys.indexOf(xmlReader.getLocalName()))
                {
                    default:
                        xmlReader.skip();
                        isContinue = true;
                        continue;
                }
            }

            if (((xmlReader.getNodeType() == 3) || (xmlReader.getNodeType() == 13)) || (xmlReader.getNodeType() == 14)) {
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
            // Looked up by getName() first and by resolveQualifiedName on a miss; prefix xmlns
            // attributes never reach here.
            switch (fixedKeys.indexOf(xmlReader.getName())) {
                case 0:
                    fixedFlag = parseBooleanValue(xmlReader.getValue());
                    isProcessed = true;
                    break;
                default:
                    isProcessed = false;
                    break;
            }
            if (!isProcessed) {
                switch (fixedKeys.indexOf(resolveQualifiedName(xmlReader))) {
                    case 0:
                        fixedFlag = parseBooleanValue(xmlReader.getValue());
                        break;
                }
            }
        }
        // Moves the reader off the last attribute and back to the element before readXml checks
        // isEmptyElement.
        xmlReader.moveToElement();
    }

    public FixedField(XmlReader xmlReader) {
        super();
        readFrom(xmlReader);
    }

    public FixedField() {
        super();
        resetState();
    }

    @Override
    protected void initDefaults() {
        // Sets the absent marker, so a new field writes no text:fixed attribute.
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
        if (fixedFlag != -1) {
            xmlWriter.writeAttributeString("text:fixed", (((fixedFlag == 1) ? "true" : "false")));
        }
        if (textContent != null) {
            xmlWriter.writeString(textContent);
        }
        xmlWriter.writeEndElement();
    }
}
