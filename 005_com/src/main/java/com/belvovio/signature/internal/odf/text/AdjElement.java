/*
 * Reads and writes an element with two attributes: idx, an unsigned 32-bit value held in a long,
 * and val, a double. The reader constructor goes through readFrom to readXml. readXml parses the
 * attributes and then skips every child up to the element's end tag. writeXml writes both
 * attributes back on an element with no children, and the getters expose the parsed values.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.lib.office.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlWriter;

public class AdjElement extends ShapeElementBase {
    private long idx;
    private double val;


    @Override
    protected void readXml(XmlReader reader) {
        // Captured before readAttributes moves the reader onto the attributes, so the loop below
        // can recognise this element's own end tag.
        String name = reader.getName();

        readAttributes(reader);
        // An empty element has no end tag, so without this return the loop would read on into the
        // parent's content.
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

                // No case is given, so each child element, whatever its name, reaches the skip
                // below and none of them is kept.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                }

                reader.skip();
                success = true;
            }
        }
    }


    /**
     * Each attribute is looked up first by its local name. Only if that sets nothing is it looked
     * up again by the name resolveQualifiedName gives. A name that matches neither lookup is
     * ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            boolean success = false;

            switch (ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName())) {
                case 0:
                    // stored as an unsigned 32-bit value
                    idx = XmlConvert.parseUnsignedInt(reader.getAttributeValue()) & 0xFFFFFFFFL;
                    success = true;
                    break;
                case 1:
                    val = parseDoubleValue(reader.getAttributeValue());
                    success = true;
                    break;
            }

            if (success) {
                continue;
            }

            switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                case 0:
                    // The mask works as in the first lookup: if the parse yields the bit pattern
                    // of -1, the mask gives 4294967295 instead of the -1 that plain widening would
                    // give.
                    idx = XmlConvert.parseUnsignedInt(reader.getAttributeValue()) & 0xFFFFFFFFL;
                    break;
                case 1:
                    val = parseDoubleValue(reader.getAttributeValue());
                    break;
            }


        }

        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // check in readXml describes the element itself.
        reader.moveToElement();
    }


    public AdjElement(XmlReader reader) {
        readFrom(reader);
    }

    public AdjElement() {
        resetState();
    }


    @Override
    protected void initDefaults() {
        val = Double.NaN;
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

        // Both attributes are written on every call, so val goes out even while it still holds its
        // NaN default.
        writer.writeAttributeString("idx", XmlConvert.formatUnsignedLong(idx));

        writer.writeAttributeString("val", XmlConvert.formatDouble(val));

        writer.writeEndElement();
    }

    public final long getIdx() {
        return idx;
    }

    public final double getVal() {
        return val;
    }


    private static final NameTable ATTRIBUTE_NAMES = new NameTable(
            "idx", "val"
    );

    public abstract static class SetterDelegate extends Delegate {
    }

    public abstract static class CreatorDelegate extends Delegate {
    }

}
