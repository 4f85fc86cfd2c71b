/*
 * Holds one custom filter condition: an operator code and a comparison string. These come from the
 * operator and val attributes and are written back as an empty element. The operator is stored as
 * the int from FilterOperator.parse and turned back into text by FilterOperator.nameOf on write.
 * Child elements are never kept; each one is skipped.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;

public class CustomFilter extends ElementBase {
    private int operator;
    private String value;

    @Override
    protected void readXml(XmlReader reader) {
        // Remembered for matching this element's own end tag in the loop.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no end tag, so the method returns after its attributes.
        if (reader.isEmptyElement())
            return;

        boolean skipContent = false;
        // After reader.skip() the next node is already current, so skipContent bypasses read()
        // once.
        while ((skipContent && !reader.isEof()) || reader.read()) {
            int nodeType = reader.getNodeType();
            // 15: end element
            if (nodeType == 15 && StringUtils.areEqual(reader.getLocalName(), elementName))
                return;

            skipContent = false;
            // 1: element
            if (nodeType == 1) {
                // The table holds only attribute names, so every child element falls to default
                // and is skipped.
                int localNameId = attributeNames.indexOf(reader.getLocalName());
                switch (localNameId) {
                    default:
                        reader.skip();
                        skipContent = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String prefix = reader.getPrefix();
            if ("xmlns".equals(prefix))
                continue;

            boolean unprefixedParsed = true;
            // Tried first with the name as written. A name that does not match is retried with
            // resolveQualifiedName's result.
            int localNameId = attributeNames.indexOf(reader.getName());
            switch (localNameId) {
                case 0:
                    // The text becomes an int code through FilterOperator.parse; writeXml maps it
                    // back with nameOf.
                    operator = FilterOperator.parse(reader.getValue());
                    break;
                case 1:
                    // Kept as the raw string, with no conversion.
                    value = reader.getValue();
                    break;
                default:
                    unprefixedParsed = false;
                    break;
            }

            if (!unprefixedParsed) {
                // Try to parse prefixed name
                String qualifiedName = resolveQualifiedName(reader);
                localNameId = attributeNames.indexOf(qualifiedName);
                switch (localNameId) {
                    case 0:
                        operator = FilterOperator.parse(reader.getValue());
                        break;
                    case 1:
                        value = reader.getValue();
                        break;
                }
            }
        }

        // Move to the element
        reader.moveToElement();
    }

    public CustomFilter(XmlReader reader) {
        readFrom(reader);
    }

    public CustomFilter() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // Starts from the code for "equal", so an element without an operator attribute holds the
        // same value as one that states "equal".
        this.operator = defaultOperator;
    }

    @Override
    protected void initHandlers() {
        // No children
    }

    @Override
    protected void validateState() {
        // Empty
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // The operator is omitted when it equals defaultOperator. An element read with
        // operator="equal" is therefore written back with no operator attribute, which reads back
        // as the same value.
        if (operator != defaultOperator)
            writer.writeAttributeString("operator", FilterOperator.nameOf(operator));
        // val is written only when it was read or set.
        if (value != null)
            writer.writeAttributeString("val", value);
        writer.writeEndElement();
    }

    public static abstract class CustomFilterAddHandler extends Delegate
    {
    }

    public static abstract class CustomFilterAppendHandler extends Delegate
    {
    }

    /**
     * Computed once when the class loads, by parsing "equal". Both initDefaults and writeXml
     * compare against it.
     */
    public static final int defaultOperator = FilterOperator.parse("equal");

    /**
     * Index 0 "operator" and index 1 "val" are the case numbers used in readAttributes.
     */
    private static final NameTable attributeNames = new NameTable(
            new String[]
                    {
                            "operator",
                            "val",
                    });
}
