/*
 * Reads and writes a color-scale value element whose data is held only in three attributes: type,
 * val and maxVal. readAttributes fills the fields from those attributes, readXml then skips every
 * child element up to the matching end tag, and writeXml writes an empty element back from the
 * fields. initDefaults sets type to 0 and both numbers to NaN. NaN marks a number that is absent,
 * so writeXml leaves out any val or maxVal that was never set, but it writes type every time.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtil;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class ColorScaleValue extends ElementBase {
    private int type;
    private double value;
    private double maxValue;
    /**
     * Order matters: indexOf returns 0 for type, 1 for val and 2 for maxVal, and these are the
     * case labels used in readAttributes; for example, an attribute named val gives 1 and fills
     * value.
     */
    private static final NameTable TYPE_ATTRIBUTES = new NameTable("type", "val", "maxVal");

    @Override
    protected void readXml(XmlReader reader) {
        // Keeps the element's own local name so the loop below can stop at its end tag.
        String inheritedNS = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // Set after skip(), which already leaves the reader on the node after the skipped subtree.
        // The loop condition then skips read() once, so that node is examined rather than passed
        // over.
        boolean deferReadNext = false;
        while ((deferReadNext && !reader.isEOF()) || reader.read()) {
            // 15: end element
            if (reader.getNodeType() == 15
                    && StringUtils.equalsNullSafe(reader.getLocalName(), inheritedNS)) {
                break;
            }

            deferReadNext = false;

            // 1: element
            if (reader.getNodeType() == 1) {
                // The switch has only a default branch, so every child element is skipped along
                // with its content.
                switch (TYPE_ATTRIBUTES.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        deferReadNext = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                // Skip namespace attribute.
                continue;
            }

            boolean parsed = true;
            switch (TYPE_ATTRIBUTES.indexOf(reader.getName())) {
                case 0:
                    type = DynamicFilterType2.parse(reader.getValue());
                    break;
                case 1:
                    value = parseDoubleValue(reader.getValue());
                    break;
                case 2:
                    maxValue = parseDoubleValue(reader.getValue());
                    break;
                default:
                    parsed = false;
                    break;
            }

            if (!parsed) {
                // A second lookup, using the name from getCanonicalName, for an attribute whose
                // qualified name had no entry; an attribute that matches neither lookup is
                // ignored.
                switch (TYPE_ATTRIBUTES.indexOf(getCanonicalName(reader))) {
                    case 0:
                        type = DynamicFilterType2.parse(reader.getValue());
                        break;
                    case 1:
                        value = parseDoubleValue(reader.getValue());
                        break;
                    case 2:
                        maxValue = parseDoubleValue(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }

        // Puts the reader back on the element node after the last attribute, which readXml needs
        // for its isEmptyElement check and the read() calls that follow.
        reader.moveToElement();
    }

    public ColorScaleValue(XmlReader reader) {
        readFrom(reader);
    }

    public ColorScaleValue() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        type = 0;
        value = Double.NaN;
        maxValue = Double.NaN;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void finishInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        writer.writeAttributeString("type", DynamicFilterType2.nameOf(type));

        if (!DoubleUtil.isNaN(value)) {
            writer.writeAttributeString("val", XmlConvert.formatDouble(value));
        }

        if (!DoubleUtil.isNaN(maxValue)) {
            writer.writeAttributeString("maxVal", XmlConvert.formatDouble(maxValue));
        }

        writer.writeEndElement();
    }
}
