/*
 * Holds a spacing amount as a float and converts it to and from an integer val attribute scaled by
 * 100. readXml reads val from the attributes before skipping any child elements, and writeXml
 * reverses the scaling. initAttributes starts the value at NaN, so an unset value differs from
 * zero.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.components.office.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.components.office.slides.serialization.util.NameTable;
import com.belvovio.signature.internal.components.office.slides.serialization.util.TypeHelper;

public class SpacingPts extends ElementBase {
    private float value;
    private static final NameTable valueNames = new NameTable("val");

    @Override
    protected void readXml(com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();
        readValue(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skipped child the reader already stands on the following node
        boolean skipped = false;
        while (skipped && !reader.isEof() || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) {
                break;
            }
            if (reader.getNodeType() != 1) {
                continue;
            }
            switch (valueNames.indexOf(reader.getLocalName())) {
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    private void readValue(com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean matched = true;
            switch (valueNames.indexOf(reader.getName())) {
                case 0:
                    // Integer text is divided by 100 as a float: "1200" gives 12.0 and "150" gives
                    // 1.5.
                    value = XmlConvert.toInt32(reader.getValue()) / 100.0F;
                    break;
                default:
                    matched = false;
                    break;
            }
            if (!matched) {
                switch (valueNames.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        // Fallback for names that match val only after resolveQualifiedName, with
                        // the same scaling.
                        value = (XmlConvert.toInt32(reader.getValue()) / 100.0F);
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    public SpacingPts(com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader reader) {
        readFrom(reader);
    }

    public SpacingPts() {
        resetState();
    }

    @Override
    protected void initAttributes() {
        value = Float.NaN;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initElements() {

    }

    @Override
    public void writeXml(String ns, com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        // Scaling by 100 and rounding to even restores the integer: 12.0 writes "1200" and 1.5
        // writes "150". Precision beyond hundredths is lost, so 1.234 becomes 123.
        writer.writeAttributeString("val", XmlConvert.toString(TypeHelper.castToInt32(MathUtils.roundToEven(value * 100), 14)));
        writer.writeEndElement();
    }

    public final float getValue() {
        return value;
    }

    public final void setValue(float value) {
        this.value = value;
    }
}
