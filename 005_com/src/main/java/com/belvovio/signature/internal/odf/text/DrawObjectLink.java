/*
 * Maps one ODF element that links to an object by a frame name and xlink attributes onto fields,
 * and writes it back out. readXml reads the attributes through readAttributes, then skips every
 * child element. xlink:type, xlink:show and xlink:actuate are kept as int codes from SimpleMode,
 * EmbedMode and LoadTrigger, and are written only when they differ from the defaults that
 * resetAttributes sets.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.shared.impl.xml.NameTable;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;

public class DrawObjectLink extends ElementBase {
    private String frameName;
    private String href;
    private int type;
    private int show;
    private int actuate;

    @Override
    protected void readXml(XmlReader reader) {
        // Saved before readAttributes moves the reader onto attributes. The loop ends on an end
        // tag with this name.
        String elementName = reader.getName();
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // Set after skip(), which already stands on the next node, so that node is tested without
        // another read().
        boolean elementReaded = false;
        // node type 1 is an element, 15 an end element
        while ((elementReaded && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.areEqual(reader.getName(), elementName))) {
            elementReaded = false;
            if (reader.getNodeType() == 1) {
                // With only a default branch, every child element is skipped, whatever its name.
                switch (ATTRIBUTE_INDEX.indexOf(reader.getName())) {


                    default:
                        reader.skip();
                        elementReaded = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // Cleared by the first switch when the local name hits no case, which sends the
            // attribute to the qualified-name lookup.
            boolean attributeReaded = true;
            // try read attribute without namespace
            switch (ATTRIBUTE_INDEX.indexOf(reader.getLocalName())) {


                // Case numbers are positions in ATTRIBUTE_INDEX, e.g. "xlink:href" is entry 1.
                // Both switches must change if the table order changes.
                case 0:
                    frameName = reader.getValue();
                    break;

                case 1:
                    href = reader.getValue();
                    break;

                case 2:
                    // Parsed to an int code that writeXml turns back with SimpleMode.format.
                    type = SimpleMode.parse(reader.getValue());
                    break;

                case 3:
                    show = EmbedMode.parse(reader.getValue());
                    break;

                case 4:
                    actuate = LoadTrigger.parse(reader.getValue());
                    break;

                default:
                    attributeReaded = false;
                    break;
            }

            if (!attributeReaded) {
                // try read attribute with namespace
                switch (ATTRIBUTE_INDEX.indexOf(resolveQualifiedName(reader))) {


                    case 0:
                        frameName = reader.getValue();
                        break;

                    case 1:
                        href = reader.getValue();
                        break;

                    case 2:
                        type = SimpleMode.parse(reader.getValue());
                        break;

                    case 3:
                        show = EmbedMode.parse(reader.getValue());
                        break;

                    case 4:
                        actuate = LoadTrigger.parse(reader.getValue());
                        break;
                }
            }
        }

        // Moves back from the attributes to the element node, as readXml's empty-element check and
        // loop expect.
        reader.moveToElement();
    }

    public DrawObjectLink(XmlReader reader) {
        this.readFrom(reader);
    }

    public DrawObjectLink() {
        this.resetState();
    }

    @Override
    protected void resetAttributes() {
        // Only the int fields are reset; frameName and href keep their values.
        type = DrawObjectLink.SIMPLE_TYPE;
        show = 0;
        actuate = 0;
    }

    @Override
    protected void resetElements() {
    }

    @Override
    protected void resetContent() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // Omitted when null, while xlink:href below is always written.
        if (frameName != null) {
            writer.writeAttributeString("draw:frame-name", frameName);
        }

        writer.writeAttributeString("xlink:href", href);

        // A value still at its reset default is left out, so after a reset only xlink:href and a
        // non-null frame name appear.
        if (type != DrawObjectLink.SIMPLE_TYPE) {
            writer.writeAttributeString("xlink:type", SimpleMode.format(type));
        }

        if (show != 0) {
            writer.writeAttributeString("xlink:show", EmbedMode.format(show));
        }

        if (actuate != 0) {
            writer.writeAttributeString("xlink:actuate", LoadTrigger.format(actuate));
        }

        writer.writeEndElement();
    }

    /**
     * Same code readAttributes gets for xlink:type="simple", computed once at class load.
     */
    public static final int SIMPLE_TYPE = SimpleMode.parse("simple");

    /**
     * Entry order gives the case numbers in readAttributes.
     */
    private static final NameTable ATTRIBUTE_INDEX = new NameTable(
        "draw:frame-name", "xlink:href", "xlink:type", "xlink:show", "xlink:actuate");
}
