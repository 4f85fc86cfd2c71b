/*
 * Reads and writes an element that carries x and y attributes, keeping each as the exact text
 * found or set, with no number parsing. Each attribute is matched by its name as written and then
 * by the name from resolveQualifiedName. Child elements are skipped, because the switch on child
 * names has only a default case. writeXml emits the element with both attributes under the given
 * prefix and name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;

/**
 * Element data with the {@code x} and {@code y} attributes kept as strings.
 */
public class ViewCoordinates extends ElementBase {
    /**
     * Raw attribute text, kept with no format or range check.
     */
    private String xCoord;
    private String yCoord;

    @Override
    protected void readXml(XmlReader reader) {
        // Saved so the loop ends only at the end tag of this element.
        String explicitNs = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // set when the reader already stands on the next node and must not be advanced
        boolean emptyElement = false;
        // node type 15 is an end element, 1 a start element
        while ((emptyElement && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils
                .equalsNullSafe(reader.getLocalName(), explicitNs))) {
            // Reset each pass; the loop ends at the matching end tag or when read finds no more
            // input.
            emptyElement = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            // A child tag named "x" or "y" would still match an index here, but with only a
            // default case every child is skipped anyway.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                default:
                    reader.skip();
                    emptyElement = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are skipped, so an attribute such as xmlns:a never lands in
            // either field.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean isKnownAttribute = true;
            // "x" maps to 0 and "y" maps to 1; an unmatched name gets a second chance through
            // resolveQualifiedName below.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 0:
                    xCoord = reader.getValue();
                    break;
                case 1:
                    yCoord = reader.getValue();
                    break;
                default:
                    isKnownAttribute = false;
                    break;
            }
            if (!isKnownAttribute) {
                switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        xCoord = reader.getValue();
                        break;
                    case 1:
                        yCoord = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns the reader to the element node for readXml's isEmptyElement check.
        reader.moveToElement();
    }

    public ViewCoordinates(XmlReader reader) {
        readFrom(reader);
    }

    public ViewCoordinates() {
        resetState();
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initEmpty() {
    }

    @Override
    public void writeXml(String pfx, XmlWriter writer, String elemName) {
        writer.writeStartElement(pfx, elemName, null);
        // The attributes always go out in the fixed order x then y, whatever order they were read
        // in.
        writer.writeAttributeString("x", xCoord);
        writer.writeAttributeString("y", yCoord);
        writer.writeEndElement();
    }

    public final String getXCoord() {
        return xCoord;
    }

    public final void setXCoord(String value) {
        xCoord = value;
    }

    public final String getYCoord() {
        return yCoord;
    }

    public final void setYCoord(String value) {
        yCoord = value;
    }

    private static final NameTable ATTRIBUTE_NAMES = new NameTable(
            "x",
            "y"
    );
}
