/*
 * Reads and writes an element with a type attribute, kept as its position in
 * DrawingAttributeNames, and a val attribute, kept as raw text. readXml parses the attributes
 * through readAttributes and skips any child element up to the element's own end tag. writeXml
 * turns type back into a name with nameOf and writes both attributes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.lib.office.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlWriter;

public class Attribute extends ShapeElementBase {
    private int type;
    private String value;


    @Override
    protected void readXml(XmlReader reader) {
        // Kept so the loop stops only at the end tag that carries this element's name.
        String name = reader.getName();

        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // after a skip the reader already stands on the next node; node type 1 is an element, 15 an end element
        boolean success = false;

        // Right after a skip, hasMoreNodes is not called unless the input has ended.
        // The loop ends at this element's own end tag.
        while (((success && !reader.isEof()) || reader.hasMoreNodes()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), name))) {
            success = false;

            if (reader.getNodeType() == 1) {

                // The table holds only attribute names and no case is given, so every child
                // element is skipped.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                }

                reader.skip();
                success = true;
            }
        }
    }


    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Only an attribute named exactly xmlns is passed over here; prefixed declarations go
            // on to the lookups below.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            boolean success = false;

            switch (ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName())) {
                case 0:
                    // The attribute text is stored as its index in DrawingAttributeNames, and
                    // writeXml maps it back with nameOf. What gets written back is therefore the
                    // table's spelling of that index.
                    type = DrawingAttributeNames.indexOf(reader.getAttributeValue());
                    success = true;
                    break;
                case 1:
                    value = reader.getAttributeValue();
                    success = true;
                    break;
            }

            if (success) {
                continue;
            }

            // Reached only when the local-name lookup set nothing; a match here is applied in the
            // same way.
            switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                case 0:
                    type = DrawingAttributeNames.indexOf(reader.getAttributeValue());
                    break;
                case 1:
                    value = reader.getAttributeValue();
                    break;
            }


        }

        // Puts the reader back on the element, so the isEmptyElement check in readXml sees the
        // element and not an attribute.
        reader.moveToElement();
    }


    public Attribute(XmlReader reader) {
        readFrom(reader);
    }

    public Attribute() {
        resetState();
    }


    @Override
    protected void initDefaults() {
        // A new element therefore writes type as DrawingAttributeNames.nameOf(0). value has no
        // default and stays null until a val attribute is read.
        type = 0;
    }


    @Override
    protected void initDelegates() {
    }


    @Override
    protected void completeInit() {
    }


    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        writer.writeAttributeString("type", DrawingAttributeNames.nameOf(type));

        writer.writeAttributeString("val", value);

        writer.writeEndElement();
    }

    public final int getType() {
        return type;
    }

    public final String getValue() {
        return value;
    }


    private static final NameTable ATTRIBUTE_NAMES = new NameTable(
            "type", "val"
    );

    public abstract static class SetterDelegate extends Delegate {
    }

    public abstract static class CreatorDelegate extends Delegate {
    }

}
