package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.shared.ms.System.CallbackBase;
import com.belvovio.signature.internal.common.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.common.api.shared.odf.util.NameTable;

/**
 * Holds a column style name. On read, child elements are skipped.
 */
public class ColumnStyleRef extends ElementBase {
    private String styleName;
    /**
     * Only text:style-name, at index 0.
     */
    private final static NameTable attributeKeys = new NameTable("text:style-name");

    /**
     * Reads the attributes of the element and skips its child elements.
     *
     * @param reader The reader.
     */
    @Override
    protected void readXml(final XmlReader reader) {
        // Saved first, because moving across attributes makes getName return attribute names.
        String elementName = reader.getName();
        readStyleAttributes(reader);
        // Depends on the reader being back on the element. An empty element has no end tag to
        // search for.
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skip the reader already stands on the next node
        boolean skipped = false;
        // node type 15 is an end element, node type 1 an element
        while ((skipped && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                // Every child element takes the default branch and is skipped together with its
                // content.
                switch (attributeKeys.indexOf(reader.getName())) {

                    default:
                        reader.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }

    /**
     * Reads the attributes of the current element.
     *
     * @param reader The reader.
     */
    private void readStyleAttributes(final XmlReader reader) {
        // Attributes not in the table are ignored. The last one that matches sets styleName.
        while (reader.moveToNextAttribute()) {
            // namespace declarations are not read as attributes
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean recognized = false;
            switch (attributeKeys.indexOf(reader.getQualifiedName())) {
                case 0:
                    this.styleName = reader.getValue();
                    recognized = true;
                    break;
                default:

                    break;
            }
            if (recognized) {
                continue;
            }
            // second attempt with the resolved name of the attribute
            switch (attributeKeys.indexOf(this.resolveQualifiedName(reader))) {
                case 0:
                    this.styleName = reader.getValue();
                    break;
                default:
                    break;
            }

        }
        // Restores the element position that readXml depends on for isEmptyElement and the read
        // loop.
        reader.moveToElement();
    }

    /**
     * Initializes a new instance of the
     * <see cref="T:com.belvovio.signature.internal.common.api.shared.odf.text.ColumnStyleRef"/> class.
     *
     * @param reader The reader.
     */
    public ColumnStyleRef(final XmlReader reader) {
        super();
        this.readFrom(reader);
    }

    /**
     * Initializes a new instance of the
     * <see cref="T:com.belvovio.signature.internal.common.api.shared.odf.text.ColumnStyleRef"/> class.
     */
    public ColumnStyleRef() {
        super();
        this.resetState();
    }

    /**
     * Sets the default attribute values.
     */
    @Override
    protected void initializeDefaults() {
    }

    /**
     * Switches the context to the child context.
     */
    @Override
    protected void switchToChildContext() {
    }

    /**
     * Switches the context to the parent context.
     */
    @Override
    protected void switchToParentContext() {
    }

    /**
     * Writes this element to XML.
     *
     * @param namespacePrefix the prefix of the element
     * @param writer the writer
     * @param elementName the name of the element
     */
    @Override
    public void writeXml(final String namespacePrefix, final XmlWriter writer,
                         final String elementName) {
        writer.writeStartElement(namespacePrefix, elementName, null);
        // Unlike the other style references, this attribute is written even when styleName is
        // null.
        writer.writeAttributeString("text:style-name", this.styleName);
        writer.writeEndElement();
    }

    /**
     * Declares no members of its own; everything comes from CallbackBase.
     */
    public abstract static class ElementCallback extends CallbackBase {}

    public abstract static class AttributeCallback extends CallbackBase {}
}
