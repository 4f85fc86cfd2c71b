/*
 * Reads and writes one element that holds a condition string, the strings to show when it is true
 * and when it is false, an optional current-value flag, and text content. readXml takes the
 * attributes through readAttributes, then walks the child nodes, skipping every child element and
 * joining text and whitespace nodes into textContent. writeXml writes the same attributes and text
 * back under whatever prefix and local name the caller gives, so a read followed by a write
 * carries these values through.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.slides.impl.xmlparser.NameTable;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlWriter;

public class ConditionField extends ShapeElementBase {
    private String conditionName;

    private String trueValue;

    private String falseValue;

    /**
     * -1 means the attribute was absent: initDefaults sets it, and writeXml then leaves
     * current-value out.
     */
    private byte currentValue;

    private String textContent;

    /**
     * Used only for name lookup: readAttributes maps positions 0 to 3 to the four attribute
     * fields, while readXml's lookup for child elements always falls to default.
     */
    private static final NameTable conditionKeys = new NameTable("text:condition", "text:string-value-if-true", "text:string-value-if-false", "text:current-value");

    @Override
    protected void readXml(XmlReader xmlReader) {
        // Kept so the loop can recognise this element's own end node.
        String elementName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element has no children and no end node, so reading further would consume
        // the nodes that follow it.
        if (xmlReader.isEmptyElement())
            return;
        boolean isContinue = false;
        // After skip() the reader already sits on the node after the skipped element, so
        // isContinue makes the next pass reuse that node instead of calling read(), which would
        // lose it; at EOF the read() branch is evaluated again.
        while (((isContinue == true) && (!xmlReader.isEof())) || (xmlReader.read()))
        {
            // With the negations removed, the loop stops when the node type is 15 and its local
            // name equals elementName.
            if (!(((xmlReader.getNodeType() != 15) || (!StringUtils.equalsNullSafe(xmlReader.getLocalName(), elementName)))))
                break;
            isContinue = false;
            // child elements are skipped; text and whitespace nodes are appended
            if (xmlReader.getNodeType() == 1) {
                // The switch has only a default branch, so every child element is skipped whatever
                // its name.
                switch (conditionKeys.indexOf(xmlReader.getLocalName())) {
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
     * Each attribute is looked up first by getName(), and on a miss again by resolveQualifiedName,
     * so both lookups fill the same four fields; prefix xmlns attributes are passed over, unknown
     * names change nothing, and a repeated attribute overwrites the earlier value.
     */
    private void readAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute()) {
            if (("xmlns".equals(xmlReader.getPrefix()))) {
                continue;
            }
            boolean isProcessed = true;
            switch (conditionKeys.indexOf(xmlReader.getName())) {
                case 0:
                    conditionName = xmlReader.getValue();
                    isProcessed = true;
                    break;
                case 1:
                    trueValue = xmlReader.getValue();
                    isProcessed = true;
                    break;
                case 2:
                    falseValue = xmlReader.getValue();
                    isProcessed = true;
                    break;
                case 3:
                    currentValue = parseBooleanValue(xmlReader.getValue());
                    isProcessed = true;
                    break;
                default:
                    isProcessed = false;
                    break;
            }
            if (!isProcessed) {
                switch (conditionKeys.indexOf(resolveQualifiedName(xmlReader))) {
                    case 0:
                        conditionName = xmlReader.getValue();
                        break;
                    case 1:
                        trueValue = xmlReader.getValue();
                        break;
                    case 2:
                        falseValue = xmlReader.getValue();
                        break;
                    case 3:
                        currentValue = parseBooleanValue(xmlReader.getValue());
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, which the isEmptyElement
        // check in readXml relies on.
        xmlReader.moveToElement();
    }

    /**
     * Fills the fields from the element the reader is on, through the base class readFrom.
     */
    public ConditionField(XmlReader xmlReader) {
        super();
        readFrom(xmlReader);
    }

    /**
     * Builds an unread field through the base class resetState.
     */
    public ConditionField()
    {
        super();
        resetState();
    }

    @Override
    protected void initDefaults() {
        currentValue = -1;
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
        // The three string attributes are written without a null check, unlike current-value and
        // the text.
        xmlWriter.writeAttributeString("text:condition", conditionName);
        xmlWriter.writeAttributeString("text:string-value-if-true", trueValue);
        xmlWriter.writeAttributeString("text:string-value-if-false", falseValue);
        // Only a stored 1 is written as "true"; any other value except -1 is written as "false".
        if (currentValue != -1) {
            xmlWriter.writeAttributeString("text:current-value", (((currentValue == 1) ? "true" : "false")));
        }
        if (textContent != null) {
            xmlWriter.writeString(textContent);
        }
        xmlWriter.writeEndElement();
    }
}
