package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.common.api.shared.odf.util.NameTable;

/**
 * Represents a tab stop.
 *
 */
public class TabStop extends ElementBase {

    /**
     * Null unless read. It is written only when set.
     */
    private String styleName;

    /**
     * '\0' stands for "no leader character" and keeps style:leader-char out of the output.
     */
    private char leaderChar;

    /**
     * Holds the int from TabAlignmentSide.parseValue. It starts at 0 after initializeDefaults and
     * is always written.
     */
    private int type;

    /**
     * Kept as the raw attribute string, with no unit parsing. It is written back unchanged.
     */
    private String position;

    /**
     * Indices 0 to 3 are style name, leader char, type and position. Both switches in
     * readStyleAttributes use these numbers.
     */
    private final static NameTable attributeKeys = new NameTable("text:style-name", "style:leader-char", "style:type",
            "style:position");

    /**
     * Reads the attributes of the element and skips its child elements.
     *
     * @param reader The reader.
     */
    @Override
    protected void readXml(final XmlReader reader) {
        // Taken before the attributes are visited, because afterwards getName would return an
        // attribute name until moveToElement.
        String elementName = reader.getName();
        readStyleAttributes(reader);

        // The attribute pass ended on the element, so this tests the tab stop itself. A
        // self-closing tab stop needs no further reads.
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
                // All child elements go to the default branch and are skipped with their content.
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
        // The loop ignores attributes outside the table. A later match for the same key overwrites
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
                case 1:
                    this.leaderChar = XmlConvert.toChar(reader.getValue());
                    recognized = true;
                    break;
                case 2:
                    this.type = TabAlignmentSide.parseValue(reader.getValue());
                    recognized = true;
                    break;
                case 3:
                    this.position = reader.getValue();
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
                    this.leaderChar = XmlConvert.toChar(reader.getValue());
                    break;
                case 2:
                    this.type = TabAlignmentSide.parseValue(reader.getValue());
                    break;
                case 3:
                    this.position = reader.getValue();
                    break;
                default:
                    break;
            }
        }
        // Leaves the reader on the element so that readXml continues from the right node.
        reader.moveToElement();
    }

    /**
     * Initializes a new instance of the <see cref="T:com.belvovio.signature.internal.common.api.shared.odf.text.TabStop"/> class.
     *
     * @param reader The reader.
     */
    public TabStop(final XmlReader reader) {
        super();
        this.readFrom(reader);
    }

    /**
     * Initializes a new instance of the <see cref="T:com.belvovio.signature.internal.common.api.shared.odf.text.TabStop"/> class.
     */
    public TabStop() {
        super();
        this.resetState();
    }

    /**
     * Sets the default attribute values.
     */
    @Override
    protected void initializeDefaults() {
        // These defaults line up with writeXml: '\0' suppresses the leader attribute, and type 0
        // is still written.
        this.leaderChar = '\0';
        this.type = 0;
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

        if (this.leaderChar != '\0') {
            writer.writeAttributeString("style:leader-char", XmlConvert.toString(this.leaderChar));
        }

        // style:type and style:position are emitted unconditionally, unlike the two attributes
        // before them.
        writer.writeAttributeString("style:type", TabAlignmentSide.toXmlName(this.type));
        writer.writeAttributeString("style:position", this.position);
        writer.writeEndElement();
    }
}
