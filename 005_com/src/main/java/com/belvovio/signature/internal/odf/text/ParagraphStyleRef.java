package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.common.api.shared.odf.util.NameTable;

/**
 * Represents paragraph style information.
 *
 */
public class ParagraphStyleRef extends ElementBase {

    /**
     * The style reference for this paragraph.
     */
    private String styleName;
    /**
     * Holds the single key; index 0 is text:style-name.
     */
    private final static NameTable attributeKeys = new NameTable("text:style-name");

    /**
     * Reads the attributes of the element and skips its child elements.
     *
     * @param reader The reader.
     */
    @Override
    protected void readXml(final XmlReader reader) {
        // Read before the attribute pass, because getName names the current attribute once the
        // reader moves off the element.
        String elementName = reader.getName();
        readStyleAttributes(reader);
        // Correct only because the attribute pass ended with moveToElement. An empty element has
        // no children and no end tag.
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
                // Only the default branch exists, so each child element is skipped as a unit and
                // nothing inside it is kept.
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
        // Attributes not in the table are dropped. A later attribute with the same key replaces
        // the earlier value.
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
        // Returns to the owning element so that the following isEmptyElement and read calls see
        // the element, not its last attribute.
        reader.moveToElement();
    }

    /**
     * Initializes a new instance of the
     * <see cref="T:com.belvovio.signature.internal.common.api.shared.odf.text.ParagraphStyleRef"/> class.
     *
     * @param reader The reader.
     */
    public ParagraphStyleRef(final XmlReader reader) {
        super();
        this.readFrom(reader);
    }

    /**
     * Initializes a new instance of the
     * <see cref="T:com.belvovio.signature.internal.common.api.shared.odf.text.ParagraphStyleRef"/> class.
     */
    public ParagraphStyleRef() {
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
        // A missing text:style-name on input stays null and is omitted on output, so it
        // round-trips as absent.
        if (this.styleName != null) {
            writer.writeAttributeString("text:style-name", this.styleName);
        }

        writer.writeEndElement();
    }
}
