package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.common.api.shared.odf.util.NameTable;

/**
 * Holds a style name and a chapter display kind. Child elements are read past and dropped.
 */
public class DisplayStyle extends ElementBase {
    private String styleName;
    /**
     * Holds the int from ChapterNumberingKind.parse. It starts as DEFAULT_DISPLAY after
     * initializeDefaults.
     */
    private int display;
    /**
     * Parsed once when the class loads. writeXml compares against it, so a read
     * text:display="number" is written back with no text:display attribute.
     */
    public final static int DEFAULT_DISPLAY = ChapterNumberingKind.parse("number");
    /**
     * Index 0 is the style name and index 1 the display kind. The case labels depend on this
     * order.
     */
    private final static NameTable attributeKeys = new NameTable("text:style-name", "text:display");

    /**
     * Reads the attributes of the element and skips its child elements.
     *
     * @param reader The reader.
     */
    @Override
    protected void readXml(final XmlReader reader) {
        // Taken before moving across attributes, because getName then reports attribute names
        // until moveToElement.
        String elementName = reader.getName();
        readStyleAttributes(reader);
        // Depends on readStyleAttributes having returned to the element. A self-closing element
        // ends here.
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
                // With no cases, every child element is passed over by skip, so its content never
                // reaches this object.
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
        // Attributes outside the key table are ignored, and a later match overwrites an earlier
        // one.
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
                    this.display = ChapterNumberingKind.parse(reader.getValue());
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
                    this.display = ChapterNumberingKind.parse(reader.getValue());
                    break;
                default:
                    break;
            }
        }
        // Puts the reader back on the element before readXml checks isEmptyElement and continues
        // reading.
        reader.moveToElement();
    }

    /**
     * Initializes a new instance of the <see cref="T:com.belvovio.signature.internal.common.api.shared.odf.text.DisplayStyle"/> class.
     *
     * @param reader The reader.
     */
    public DisplayStyle(final XmlReader reader) {
        super();
        this.readFrom(reader);
    }

    /**
     * Initializes a new instance of the <see cref="T:com.belvovio.signature.internal.common.api.shared.odf.text.DisplayStyle"/> class.
     */
    public DisplayStyle() {
        super();
        this.resetState();
    }

    /**
     * Sets the default attribute values.
     */
    @Override
    protected void initializeDefaults() {
        this.display = DEFAULT_DISPLAY;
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

        // Only equality with the default is tested, so any other parsed value is always written.
        if (this.display != DEFAULT_DISPLAY) {
            writer.writeAttributeString("text:display", ChapterNumberingKind.format(this.display));
        }

        writer.writeEndElement();
    }
}
