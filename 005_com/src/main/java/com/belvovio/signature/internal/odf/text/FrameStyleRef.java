package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.common.api.shared.odf.util.NameTable;

/**
 * Represents frame style information.
 *
 */
public class FrameStyleRef extends ElementBase {

    /**
     * The style name applied to the frame.
     */
    private String styleName;
    /**
     * The only key is text:style-name at index 0. The case labels below assume that index.
     */
    private final static NameTable attributeKeys = new NameTable("text:style-name");

    /**
     * Reads the attributes of the element and skips its child elements.
     *
     * @param reader The reader.
     */
    @Override
    protected void readXml(final XmlReader reader) {
        // Recorded before attributes are visited, since getName names attributes while the reader
        // stands on one.
        String elementName = reader.getName();
        readStyleAttributes(reader);
        // Valid because the reader is back on the element. With no end tag, the loop would
        // otherwise read past this element.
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
                // Has no case, so all child elements are skipped and the frame keeps only its
                // style name.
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
        // Unmatched attributes are ignored. A repeated match overwrites the stored style name.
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
        // Brings the reader back to the element for the isEmptyElement test and the read loop that
        // follow.
        reader.moveToElement();
    }

    /**
     * Initializes a new instance of the <see cref="T:com.belvovio.signature.internal.common.api.shared.odf.text.FrameStyleRef"/> class.
     *
     * @param reader The reader.
     */
    public FrameStyleRef(final XmlReader reader) {
        super();
        this.readFrom(reader);
    }

    /**
     * Initializes a new instance of the <see cref="T:com.belvovio.signature.internal.common.api.shared.odf.text.FrameStyleRef"/> class.
     */
    public FrameStyleRef() {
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
        // The attribute is left out while styleName is null.
        if (this.styleName != null) {
            writer.writeAttributeString("text:style-name", this.styleName);
        }

        writer.writeEndElement();
    }
}
