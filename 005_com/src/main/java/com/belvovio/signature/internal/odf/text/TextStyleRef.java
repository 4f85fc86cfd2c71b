package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.common.api.shared.odf.util.NameTable;

/**
 * Represents text style information.
 *
 */
public class TextStyleRef extends ElementBase {
    /**
     * The style reference for this text.
     */
    private String styleName;
    /**
     * One key only, at index 0, which is text:style-name.
     */
    private final static NameTable attributeKeys = new NameTable("text:style-name");

    /**
     * Reads the attributes of the element and skips its child elements.
     *
     * @param reader The reader.
     */
    @Override
    protected void readXml(final XmlReader reader) {
        // Saved first, because the attribute pass moves the reader and getName then returns
        // attribute names.
        String elementName = reader.getName();
        readStyleAttributes(reader);
        // Relies on readStyleAttributes ending on the element. A self-closing element stops here
        // with no loop.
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
                // Every child element falls through to skip, so text style references keep no
                // child content.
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
        // Other attributes are ignored. When two names resolve to text:style-name, the last one
        // read is kept.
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
        // Without this, isEmptyElement and read in readXml would act on the last attribute instead
        // of the element.
        reader.moveToElement();
    }

    /**
     * Initializes a new instance of the
     * <see cref="T:com.belvovio.signature.internal.common.api.shared.odf.text.TextStyleRef"/> class.
     *
     * @param reader The reader.
     */
    public TextStyleRef(final XmlReader reader) {
        super();
        this.readFrom(reader);
    }

    /**
     * Initializes a new instance of the
     * <see cref="T:com.belvovio.signature.internal.common.api.shared.odf.text.TextStyleRef"/> class.
     */
    public TextStyleRef() {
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
        // The attribute is written only when a style name was read or set, so an absent one stays
        // absent.
        if (this.styleName != null) {
            writer.writeAttributeString("text:style-name", this.styleName);
        }

        writer.writeEndElement();
    }
}
