/*
 * Reads and writes an element whose only content is the thresh attribute, stored as a float.
 * readAttributes accepts two forms of the value, a percentage such as "50%" or an integer in
 * thousandths such as "50000", and both end up as 50.0. writeXml always emits the thousandths
 * form, and child elements are skipped.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.common.office.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;

/**
 * Element data with a single {@code thresh} attribute, given either as a percentage or in thousandths.
 */
public class ImageThresholdData extends ElementBase {
    /**
     * Held in the unit of the percentage form. It stays NaN from initDefaults until an attribute
     * or setThreshold supplies a value.
     */
    private float threshold;

    @Override
    protected void readXml(XmlReader reader) {
        // Saved so the loop below ends at this element's own end tag.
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
            // Reset on each pass; the loop stops at the matching end tag or when read finds no
            // more input.
            emptyElement = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            // The table holds no child names and the switch has only a default case, so every
            // child element is skipped.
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
            // Namespace declarations carry the xmlns prefix and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean isKnownAttribute = true;
            // The attribute's name is first matched as written. The name from resolveQualifiedName
            // is tried only when that fails, and both matches parse the value the same way.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 0:
                    // Example: "12.5%" ends in '%', so the text before it, "12.5", parses to 12.5.
                    // "12500" has no '%', so 12500 / 1000.0F also gives 12.5.
                    threshold = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                            ? (float) XmlConvert.toDouble(StringUtils
                            .substring(reader.getValue(), 0, reader.getValue().length() - 1))
                            : XmlConvert.toInt32(reader.getValue()) / 1000.0F;
                    break;
                default:
                    isKnownAttribute = false;
                    break;
            }
            if (!isKnownAttribute) {
                switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        threshold = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                                ? (float) XmlConvert.toDouble(StringUtils
                                .substring(reader.getValue(), 0, reader.getValue().length() - 1))
                                : XmlConvert.toInt32(reader.getValue()) / 1000.0F;
                        break;
                    default:
                        break;
                }
            }
        }
        // Moves the reader from the attributes back to the element node, which readXml's
        // isEmptyElement check and read loop expect.
        reader.moveToElement();
    }

    public ImageThresholdData(XmlReader reader) {
        readFrom(reader);
    }

    public ImageThresholdData() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        threshold = Float.NaN;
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
        // Multiplies by 1000 and rounds half to even before converting to int, so a value read as
        // "12.5%" is written back as "12500".
        writer.writeAttributeString("thresh", XmlConvert.toString(TypeHelper.castToInt32(MathUtils.roundToEven(threshold * 1000.0F), 14)));
        writer.writeEndElement();
    }

    public final float getThreshold() {
        return this.threshold;
    }

    public final void setThreshold(float value) {
        this.threshold = value;
    }

    private static final NameTable ATTRIBUTE_NAMES = new NameTable(
            "thresh"
    );
}
