/*
 * Stores one integer code parsed by Shape3D2 from an element's val attribute and writes it back in
 * the same form. Parsing runs readAttributes for val, then skips every child element until the
 * element's own end tag. When writing, val appears only if the code differs from BOX, so the
 * default is written as a bare element.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.serialization.lookup.NameTable;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

public class BoxValue extends ElementBase {
    private int value;
    /**
     * Default code; writeXml writes no val for it.
     */
    public static final int BOX = Shape3D2.parse("box");
    /**
     * Lookup with "val" at index 0, shared by attribute and child name matching.
     */
    private static final NameTable attrLookup = new NameTable("val");

    @Override
    protected void readXml(XmlReader reader) {
        String startName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // node type 15 is an end element, 1 a start element;
        // after skip() the reader already stands on the next node
        boolean reading = false;
        // When skip() has just run and input remains, the loop re-examines the current node
        // instead of calling read(), which would pass over it.
        while (reading && !reader.isEof() || reader.read()) {
            reading = false;
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName))
                return;
            else if (reader.getNodeType() == 1) {
                // The switch has only a default branch, so any child start element is skipped
                // whole.
                switch (attrLookup.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        reading = true;
                        break;
                }
            }
        }
    }

    /**
     * Parses val through Shape3D2.parse when found by local name, or failing that by the name
     * resolveQualifiedName returns; xmlns and other attributes are ignored, and the last match
     * wins.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName()))
                continue;

            switch (attrLookup.indexOf(reader.getAttributeLocalName())) {
                case 0:
                    value = Shape3D2.parse(reader.getAttributeValue());
                    break;

                default:
                    switch (attrLookup.indexOf(resolveQualifiedName(reader))) {
                        case 0:
                            value = Shape3D2.parse(reader.getAttributeValue());
                            break;
                    }
                    break;
            }
        }
        // Brings the reader back to the element so later checks in readXml see the element and not
        // an attribute.
        reader.moveToElement();
    }

    public BoxValue(final XmlReader reader) {
        readFrom(reader);
    }

    public BoxValue() {
        resetState();
    }

    @Override
    protected void initAttributes() {
        // BOX is the default, the same value writeXml omits.
        value = BoxValue.BOX;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initElements() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Example: value equal to BOX yields an element with no attributes; any other value yields
        // val from Shape3D2.format(value).
        if (value != BoxValue.BOX)
            writer.writeAttributeString("val", Shape3D2.format(value));
        writer.writeEndElement();
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    /**
     * Abstract hook whose createElement returns a new BoxValue.
     */
    abstract static public class Factory extends Delegate {
        public abstract BoxValue createElement();
    }

    abstract static public class Builder extends Delegate {
    }
}
