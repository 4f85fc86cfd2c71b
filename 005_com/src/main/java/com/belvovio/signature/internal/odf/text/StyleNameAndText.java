package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.common.api.shared.odf.util.NameTable;

/**
 * Represents an element with a style name and text content.
 *
 */
public class StyleNameAndText extends ElementBase {
    /**
     * Null unless text:style-name was read. writeXml omits the attribute while it is null.
     */
    private String styleName;
    /**
     * Stays null when the element has no text. Otherwise it holds all direct text joined in
     * document order.
     */
    private String text;
    private final static NameTable attributeKeys = new NameTable("text:style-name");

    /**
     * Reads the attributes and the text of the element and skips its child elements.
     *
     * @param reader The reader.
     */
    @Override
    protected void readXml(final XmlReader reader) {
        // Kept before the attribute pass, because getName reports attribute names until the reader
        // returns to the element.
        String elementName = reader.getName();
        this.readStyleAttributes(reader);
        // An empty element has no text, so text keeps whatever value it had before.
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
                // Child elements are skipped whole, so text inside them is never added to text.
                switch (attributeKeys.indexOf(reader.getName())) {

                    default:
                        reader.skip();
                        skipped = true;
                        continue;
                }
            }
            // node types 3, 13 and 14 are text, whitespace and significant whitespace
            if (reader.getNodeType() != 3 && reader.getNodeType() != 13 && reader.getNodeType() != 14) {
                continue;
            }
            // Appends each node in turn. For example, a text node "a", a whitespace node " " and a
            // text node "b" give "a b".
            this.text = StringUtils.concat(this.text, reader.getValue());
        }
    }

    /**
     * Reads the attributes of the current element.
     *
     * @param reader The reader.
     */
    private void readStyleAttributes(final XmlReader reader) {
        // Attributes outside the table are ignored. A later match replaces an earlier style name.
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
        // Required so that readXml checks isEmptyElement on the element rather than on an
        // attribute.
        reader.moveToElement();
    }

    /**
     * Initializes a new instance of the <see cref="T:com.belvovio.signature.internal.common.api.shared.odf.text.StyleNameAndText"/> class.
     *
     * @param reader The reader.
     */
    public StyleNameAndText(final XmlReader reader) {
        super();
        this.readFrom(reader);
    }

    /**
     * Initializes a new instance of the <see cref="T:com.belvovio.signature.internal.common.api.shared.odf.text.StyleNameAndText"/> class.
     */
    public StyleNameAndText() {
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
        if (this.styleName != null) {
            writer.writeAttributeString("text:style-name", this.styleName);
        }

        // Written after the attributes, because the start tag's attributes must come before any
        // content.
        if (this.text != null) {
            writer.writeString(this.text);
        }

        writer.writeEndElement();
    }
}
