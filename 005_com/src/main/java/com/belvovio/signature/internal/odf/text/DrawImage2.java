/*
 * Maps one ODF element that carries a name, an optional display name, an svg width and height, and
 * xlink link attributes onto fields, and writes it back out. readXml first hands the attributes to
 * readAttributes, then skips every child element. readAttributes stores string values as given,
 * and turns xlink:type, xlink:show and xlink:actuate into int codes through SimpleMode, EmbedMode
 * and LoadTrigger. resetAttributes sets those three ints to the defaults that writeXml leaves out,
 * so an attribute still at its default is not written.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.shared.impl.xml.NameTable;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;

public class DrawImage2 extends ElementBase {
    private String name;
    private String displayName;
    private String width;
    private String height;
    private String href;
    /**
     * Int code parsed from xlink:type. After a reset it equals SIMPLE_TYPE and is left out of the
     * output.
     */
    private int type;
    private int show;
    private int actuate;

    @Override
    protected void readXml(XmlReader reader) {
        // Captured before the attribute walk because it is the start tag's name, and the loop
        // below needs it to find the matching end tag.
        String elementName = reader.getName();
        readAttributes(reader);

        // An empty element has no end tag, so looping here would read past it into the nodes that
        // follow.
        if (reader.isEmptyElement()) {
            return;
        }

        // True after skip(), which already leaves the reader on the next node. The loop then tests
        // that node instead of calling read() and stepping over it.
        boolean elementReaded = false;
        // node type 1 is an element, 15 an end element
        while ((elementReaded && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.areEqual(reader.getName(), elementName))) {
            elementReaded = false;
            if (reader.getNodeType() == 1) {
                // The switch has only a default branch, so every child element is skipped with its
                // whole subtree, whatever its name.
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
            // Namespace declarations are not attributes of this element, so they are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // The local name is looked up first. When it hits no case, this turns false and the
            // name from resolveQualifiedName gets a second lookup.
            boolean attributeReaded = true;
            // try read attribute without namespace
            switch (ATTRIBUTE_INDEX.indexOf(reader.getLocalName())) {


                // Case numbers follow the order of the names in ATTRIBUTE_INDEX: "draw:name" is
                // entry 0 and "xlink:actuate" is entry 7. Reordering the table therefore means
                // renumbering both switches.
                case 0:
                    name = reader.getValue();
                    break;

                case 1:
                    displayName = reader.getValue();
                    break;

                case 2:
                    width = reader.getValue();
                    break;

                case 3:
                    height = reader.getValue();
                    break;

                case 4:
                    href = reader.getValue();
                    break;

                case 5:
                    // The text becomes an int code here, and writeXml turns it back into text with
                    // SimpleMode.format.
                    type = SimpleMode.parse(reader.getValue());
                    break;

                case 6:
                    show = EmbedMode.parse(reader.getValue());
                    break;

                case 7:
                    actuate = LoadTrigger.parse(reader.getValue());
                    break;

                default:
                    attributeReaded = false;
                    break;
            }

            // An attribute matched by neither lookup changes no field, so names missing from the
            // table are ignored.
            if (!attributeReaded) {
                // try read attribute with namespace
                switch (ATTRIBUTE_INDEX.indexOf(resolveQualifiedName(reader))) {


                    case 0:
                        name = reader.getValue();
                        break;

                    case 1:
                        displayName = reader.getValue();
                        break;

                    case 2:
                        width = reader.getValue();
                        break;

                    case 3:
                        height = reader.getValue();
                        break;

                    case 4:
                        href = reader.getValue();
                        break;

                    case 5:
                        type = SimpleMode.parse(reader.getValue());
                        break;

                    case 6:
                        show = EmbedMode.parse(reader.getValue());
                        break;

                    case 7:
                        actuate = LoadTrigger.parse(reader.getValue());
                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element node, so readXml's
        // isEmptyElement check and read loop start from the element itself.
        reader.moveToElement();
    }

    public DrawImage2(XmlReader reader) {
        this.readFrom(reader);
    }

    public DrawImage2() {
        this.resetState();
    }

    @Override
    protected void resetAttributes() {
        // Only the int fields get defaults here. The string fields keep what they already hold,
        // which is null on a new object.
        type = DrawImage2.SIMPLE_TYPE;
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

        // Written with no null check, unlike display name, width and height. The same holds for
        // xlink:href below.
        writer.writeAttributeString("draw:name", name);
        if (displayName != null) {
            writer.writeAttributeString("draw:display-name", displayName);
        }

        if (width != null) {
            writer.writeAttributeString("svg:width", width);
        }

        if (height != null) {
            writer.writeAttributeString("svg:height", height);
        }

        writer.writeAttributeString("xlink:href", href);

        // Defaults are omitted: right after resetAttributes, type equals SIMPLE_TYPE and show and
        // actuate are 0, so none of these three attributes is written.
        if (type != DrawImage2.SIMPLE_TYPE) {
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

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    public final String getHref() {
        return href;
    }

    public final void setHref(String value) {
        href = value;
    }

    /**
     * Computed once at class load by parsing "simple", so it is the same code readAttributes
     * produces for xlink:type="simple".
     */
    public static final int SIMPLE_TYPE = SimpleMode.parse("simple");

    private static final NameTable ATTRIBUTE_INDEX = new NameTable(
        "draw:name", "draw:display-name", "svg:width", "svg:height", "xlink:href", "xlink:type", "xlink:show", "xlink:actuate");
}
