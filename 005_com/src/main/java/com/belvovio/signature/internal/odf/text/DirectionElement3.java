/*
 * Holds one integer direction setting, read from and written to the dir attribute.
 * ParagraphWriter.parse turns the attribute text into the int and ParagraphWriter.format turns it
 * back. Child elements are skipped. writeXml leaves dir out when the value equals
 * DEFAULT_DIRECTION, so an element holding the default is written with no attributes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

public class DirectionElement3 extends ElementBase {
    private int direction;
    /**
     * Computed once, when the class loads, by parsing a fixed token. It is compared with == in
     * writeXml, so it must be the same int that parse returns for that token.
     */
    public static final int DEFAULT_DIRECTION = ParagraphWriter.parse("lu");
    private static final NameTable DIR_NAMES = new NameTable("dir");

    @Override
    protected void readXml(XmlReader reader) {
        String localName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean localName2 = false;
        // The flag keeps read() from skipping the node that skip() has already moved to.
        while ((localName2 && !reader.isEOF()) || reader.read()) {
            // node type 15 is an end element, 1 a start element
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), localName)) {
                return;
            }
            localName2 = false;
            if (reader.getNodeType() == 1) {
                // The switch has no case, so every child element is skipped.
                switch (DIR_NAMES.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        localName2 = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations hold no direction data.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean localName2 = true;
            switch (DIR_NAMES.indexOf(reader.getName())) {
                case 0:
                    // The parsed int is stored as it is, and later attributes overwrite earlier
                    // ones.
                    this.direction = ParagraphWriter.parse(reader.getValue());
                    break;
                default:
                    localName2 = false;
                    break;
            }
            if (!localName2) {
                // Fallback lookup through the resolved qualified name when the raw name is not
                // "dir".
                switch (DIR_NAMES.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        this.direction = ParagraphWriter.parse(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        // Puts the reader back on the element before readXml checks isEmptyElement.
        reader.moveToElement();
    }

    public DirectionElement3(XmlReader reader) {
        readFrom(reader);
    }

    public DirectionElement3() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
        // An instance built without XML starts at the default, so writing it adds no dir
        // attribute.
        this.direction = DEFAULT_DIRECTION;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initChildren() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // For example, after setDirection(DEFAULT_DIRECTION) the output is an empty element with
        // no dir, and any other value is written back through format.
        if (this.direction != DEFAULT_DIRECTION) {
            writer.writeAttributeString("dir", ParagraphWriter.format(this.direction));
        }
        writer.writeEndElement();
    }

    public final int getDirection() {
        return this.direction;
    }

    public final void setDirection(int value) {
        this.direction = value;
    }
}
