package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.common.api.shared.odf.util.NameTable;

/**
 * This class represents bibliography data field style information.
 *
 */
public class BibliographyDataFieldStyle extends ElementBase {
    /**
     * Null until a text:style-name attribute is read. While it is null, writeXml leaves the
     * attribute out.
     */
    private String styleName;
    /**
     * Holds the int returned by BibliographyField.parse. It starts at 0 from initializeDefaults
     * and is always written back through BibliographyField.format.
     */
    private int dataField;
    /**
     * Key order matters: index 0 is the style name and index 1 the data field, matching the case
     * labels in readStyleAttributes.
     */
    private final static NameTable attributeKeys = new NameTable("text:style-name", "text:bibliography-data-field");

    /**
     * Reads the attributes of the element and skips its child elements.
     *
     * @param reader The reader.
     */
    @Override
    protected void readXml(final XmlReader reader) {
        // Captured before the attributes are visited, because stepping onto attributes changes
        // what getName returns.
        String elementName = reader.getName();
        readStyleAttributes(reader);
        // This test only applies to the element because readStyleAttributes moved back onto it. An
        // empty element has no end tag, so there is nothing more to read.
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
                // No case matches, so every child element is skipped whole, including any nested
                // element that shares this element's name.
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
        // Unknown attributes are ignored. If two attributes map to the same key, the later one
        // wins.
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
                case 1:
                    this.dataField = BibliographyField.parse(reader.getValue());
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
                case 1:
                    this.dataField = BibliographyField.parse(reader.getValue());
                    break;
                default:
                    break;
            }
        }
        // Moves the reader from the last attribute back to the element, so that the caller's
        // isEmptyElement and read act on the element.
        reader.moveToElement();
    }

    /**
     * Initializes a new instance of the
     * <see cref="T:com.belvovio.signature.internal.common.api.shared.odf.text.BibliographyDataFieldStyle"/> class.
     *
     * @param reader The reader.
     */
    public BibliographyDataFieldStyle(final XmlReader reader) {
        super();
        this.readFrom(reader);
    }

    /**
     * Initializes a new instance of the
     * <see cref="T:com.belvovio.signature.internal.common.api.shared.odf.text.BibliographyDataFieldStyle"/> class.
     */
    public BibliographyDataFieldStyle() {
        super();
        this.resetState();
    }

    /**
     * Sets the default attribute values.
     */
    @Override
    protected void initializeDefaults() {
        this.dataField = 0;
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
        if (this.styleName != null) {
            writer.writeAttributeString("text:style-name", this.styleName);
        }

        // Written even when dataField still holds the default 0.
        writer.writeAttributeString("text:bibliography-data-field", BibliographyField.format(this.dataField));
        writer.writeEndElement();
    }
}
