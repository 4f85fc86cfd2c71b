/*
 * Reads and writes an element with a single connection-name attribute and the text inside it.
 * readXml takes the attribute through readAttributes, then skips every child element and joins
 * text and whitespace nodes into textContent. writeXml writes the attribute and the joined text
 * back under the prefix and local name the caller gives.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.slides.impl.xmlparser.NameTable;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlWriter;

public class ConnectionNameField extends ShapeElementBase {
    private String connectionName;

    /**
     * Stays null until a text or whitespace node is read, and writeXml then writes no text.
     */
    private String textContent;

    private static final NameTable connectionNameKeys = new NameTable("text:connection-name");

    @Override
    protected void readXml(XmlReader xmlReader) {
        String elementName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
            return;
        boolean isContinue = false;
        // After skip() the reader is already on the next node, so isContinue lets the loop reuse
        // it instead of calling read() and losing it.
        while (((isContinue == true) && (!xmlReader.isEof())) || (xmlReader.read())) {
            // Breaks when the node type is 15 and its local name matches the elementName recorded
            // above.
            if (!(((xmlReader.getNodeType() != 15) || (!StringUtils.equalsNullSafe(xmlReader.getLocalName(), elementName))))) {
                break;
            }
            isContinue = false;
            // child elements are skipped; text and whitespace nodes are appended
            if (xmlReader.getNodeType() == 1) {
                // Only default exists, so every child element is skipped, even one whose local
                // name matches text:connection-name.
                switch (connectionNameKeys.indexOf(xmlReader.getLocalName())) {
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

    /**
     * Tries the attribute's getName() first and falls back to resolveQualifiedName on a miss;
     * attributes with prefix xmlns are ignored, and other names leave connectionName untouched.
     */
    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if (("xmlns".equals(xmlReader.getPrefix()))) {
                continue;
            }
            boolean isProcessed = true;
            switch (connectionNameKeys.indexOf(xmlReader.getName())) {
                case 0:
                    connectionName = xmlReader.getValue();
                    isProcessed = true;
                    break;
                default:
                    isProcessed = false;
                    break;
            }
            if (!isProcessed) {
                switch (connectionNameKeys.indexOf(resolveQualifiedName(xmlReader))) {
                    case 0:
                        connectionName = xmlReader.getValue();
                        break;
                }
            }
        }
        // Puts the reader back on the element after the attribute walk, so readXml's
        // isEmptyElement check sees the element and not an attribute.
        xmlReader.moveToElement();
    }

    public ConnectionNameField(XmlReader xmlReader) {
        super();
        readFrom(xmlReader);
    }

    public ConnectionNameField()
    {
        super();
        resetState();
    }

    @Override
    protected void initDefaults() {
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
        // Written even when connectionName is null, because there is no null check here.
        xmlWriter.writeAttributeString("text:connection-name", connectionName);
        if (textContent != null) {
            xmlWriter.writeString(textContent);
        }
        xmlWriter.writeEndElement();
    }
}
