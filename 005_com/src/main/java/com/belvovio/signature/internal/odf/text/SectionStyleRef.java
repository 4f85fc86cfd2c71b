package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.common.api.shared.odf.util.NameTable;

/**
 * Holds only a section's style name. Any child elements are skipped on read.
 */
public class SectionStyleRef extends ElementBase {
    private String styleName;
    /**
     * A single key, text:style-name, at index 0.
     */
    private final static NameTable attributeKeys = new NameTable("text:style-name");

    /**
     * Reads the attributes of the element and skips its child elements.
     *
     * @param reader The reader.
     */
    @Override
    protected void readXml(final XmlReader reader) {
        // Stored before the attribute pass moves the reader off the element, after which getName
        // names attributes.
        String elementName = reader.getName();
        readStyleAttributes(reader);
        // Correct because readStyleAttributes returned to the element. A self-closing element has
        // nothing more to consume.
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
                // No case matches, so every child element is passed over by skip together with its
                // subtree.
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
        // Unrecognized attributes are ignored. Of several that map to text:style-name, the last
        // one wins.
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
        // Moves back to the element so that the following isEmptyElement and read calls refer to
        // it.
        reader.moveToElement();
    }

    /**
     * Initializes a new instance of the
     * <see cref="T:com.belvovio.signature.internal.common.api.shared.odf.text.SectionStyleRef"/> class.
     *
     * @param reader The reader.
     */
    public SectionStyleRef(final XmlReader reader) {
        super();

        this.readFrom(reader);
    }

    /**
     * Initializes a new instance of the
     * <see cref="T:com.belvovio.signature.internal.common.api.shared.odf.text.SectionStyleRef"/> class.
     */
    public SectionStyleRef() {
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
        // Omitted while styleName is null, so an element read without one is written without one.
        if (this.styleName != null) {
            writer.writeAttributeString("text:style-name", this.styleName);
        }

        writer.writeEndElement();
    }
}
