/*
 * Holds one id string taken from an element's attributes and writes it back under the attribute
 * name r:id. readXml copies the attribute, then skips each child element until the reader returns
 * to a closing node with the start element's own name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlWriter;

public class RelationshipIdElement extends ElementBase {
    private String id;

    @Override
    protected void readXml(XmlReader reader) {
        // Keeps the start element's name so that only its own closing node ends the loop.
        String initDepth = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean isEndElement = false;
        // After reader.skip(), isEndElement keeps the loop on the node the reader landed on,
        // instead of advancing past it.
        while ((isEndElement && !reader.isAtEnd()) || reader.readNext()) {
            isEndElement = false;

            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), initDepth)) {
                return;
            }

            if (reader.getNodeType() != 1) {
                continue;
            }

            // There is no case for any child name, so each child element is skipped.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {

                default:
                    reader.skip();
                    isEndElement = true;
            }
        }
    }

    /**
     * The only entry is the prefixed name r:id, at index 0; both attribute switches below use it.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("r:id");

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if("xmlns".equals(reader.getAttributePrefix()))
                continue;
            boolean processed = true;
            // The first lookup uses the attribute's local name; when that gives no match, the name
            // from resolveQualifiedName is tried against the same entry.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName())) {
                case 0:
                    id = reader.getValue();
                    break;
                default:
                    processed = false;
                    break;
            }
            if (processed)
                continue;
            switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                case 0:
                    id = reader.getValue();
                    break;
            }
        }
        // Moves the reader back to the element node from its attributes before the empty-element
        // check.
        reader.moveToElement();
    }

    public RelationshipIdElement(XmlReader reader) {
        readFrom(reader);
    }

    public RelationshipIdElement() {
        resetState();
    }

    @Override
    protected void initDefaults() {

    }

    @Override
    protected void initDelegates() {

    }

    @Override
    protected void postInit() {

    }

    @Override
    public void writeXml(String name, XmlWriter writer, String localNameWrapper) {
        writer.writeStartElement(name, localNameWrapper, null);

        // The id is written under the literal name r:id and passed as held, null included if no id
        // was read.
        writer.writeAttributeString("r:id", id);
        writer.writeEndElement();
    }

    /**
     * Subclasses receive a RelationshipIdElement through accept; nothing in this class calls it.
     */
    public static abstract class Visitor extends Delegate {
        public abstract void accept(RelationshipIdElement e);
    }

    public static abstract class AddDelegate extends Delegate {
    }
}
